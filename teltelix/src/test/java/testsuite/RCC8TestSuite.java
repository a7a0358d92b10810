/*
 * JUnit 3 tests that pin down the behaviour of the RCC8 region-relation classes, from single
 * relation types up to the consistency algorithm. The early tests check one relation type at a
 * time: its symbol, its array index and its reverse. Later tests build type containers and check
 * counting, membership, reversal, intersection, union and containment. Relations between two
 * regions come next, then the composition lookup table, and last a three-region chain passed
 * through the consistency algorithm. Each test builds its own objects, so no state is shared and
 * the tests can run in any order.
 */
package testsuite;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.swingui.TestRunner;

import teltelix.datacollections.ReasoningObjectList;
import teltelix.datacollections.ReasoningRelationList;
import teltelix.datastructures.RCC8Relation;
import teltelix.datastructures.RCC8RelationType;
import teltelix.datastructures.RCC8RelationTypeContainer;
import teltelix.datastructures.ReasoningObject;
import teltelix.datastructures.ReasoningRelation;
import teltelix.datastructures.RelationType;
import teltelix.datastructures.RelationTypeContainer;
import teltelix.referencetables.RCC8RelationTable;
import teltelix.utilities.RCC8ConsistencyAlgorithm;

/**
 * JUnit 3 runs every public void method whose name starts with "test" as a separate case, each on
 * a fresh instance of this class, so new tests only need that prefix.
 */
public class RCC8TestSuite extends TestCase {

    /**
     * JUnit 3 passes the name of the test method to run here, and TestCase uses that name to pick
     * the method it invokes by reflection.
     */
    public RCC8TestSuite(String name) {
        super(name);
    }

    /**
     * Opens the Swing-based JUnit runner on this class, so the suite can be started from the
     * command line without a build tool.
     */
    public static void main(String args[]) {
        TestRunner.run(RCC8TestSuite.class);
    }

    /**
     * Adds no fixture of its own; every test creates the types, containers and regions it needs
     * inline.
     */
    protected void setUp() throws Exception {
        super.setUp();
    }

    /**
     * A type built from a raw index and the matching constant must give the same symbol, so either
     * form can be used wherever a symbol is printed; note that index 6 reads "NTPPi" with a
     * lower-case i, unlike the constant name NTPPI.
     */
    public void test_RCC8RelationType_getSymbol() {
        RelationType type = new RCC8RelationType(0);
        RelationType type_reference = RCC8RelationType.DC;

        Assert.assertEquals("DC", type.getSymbol());
        Assert.assertEquals("DC", type_reference.getSymbol());

        type = new RCC8RelationType(1);
        type_reference = RCC8RelationType.EC;

        Assert.assertEquals("EC", type.getSymbol());
        Assert.assertEquals("EC", type_reference.getSymbol());

        type = new RCC8RelationType(6);
        type_reference = RCC8RelationType.NTPPI;

        Assert.assertEquals("NTPPi", type.getSymbol());
        Assert.assertEquals("NTPPi", type_reference.getSymbol());
    }

    /**
     * The index given to the constructor must come back unchanged from getArrayIndex, and each
     * constant must carry the same index; this is what lets a fresh instance and a constant
     * address the same slot in an array.
     */
    public void test_RCC8RelationType_getArrayIndex() {
        RelationType type = new RCC8RelationType(0);
        RelationType type_reference = RCC8RelationType.DC;

        Assert.assertEquals(0, type.getArrayIndex());
        Assert.assertEquals(0, type_reference.getArrayIndex());

        type = new RCC8RelationType(1);
        type_reference = RCC8RelationType.EC;

        Assert.assertEquals(1, type.getArrayIndex());
        Assert.assertEquals(1, type_reference.getArrayIndex());

        type = new RCC8RelationType(6);
        type_reference = RCC8RelationType.NTPPI;

        Assert.assertEquals(6, type.getArrayIndex());
        Assert.assertEquals(6, type_reference.getArrayIndex());
    }

    /**
     * Reversal must swap the roles of the two regions: DC (index 0) maps to itself, TPP (index 3)
     * maps to TPPI, and NTPPI (index 6) maps back to NTPP. Both the index-built and the constant
     * form must reverse to a value equal to the constant.
     */
    public void test_RCC8RelationType_getReverseRelation() {
        RelationType type = new RCC8RelationType(0);
        RelationType type_reference = RCC8RelationType.DC;
        type = type.getReverseRelationType();
        type_reference = type_reference.getReverseRelationType();
        Assert.assertEquals(RCC8RelationType.DC, type);
        Assert.assertEquals(RCC8RelationType.DC, type_reference);

        type = new RCC8RelationType(3);
        type_reference = RCC8RelationType.TPP;
        type = type.getReverseRelationType();
        type_reference = type_reference.getReverseRelationType();
        Assert.assertEquals(RCC8RelationType.TPPI, type);
        Assert.assertEquals(RCC8RelationType.TPPI, type_reference);

        type = new RCC8RelationType(6);
        type_reference = RCC8RelationType.NTPPI;
        type = type.getReverseRelationType();
        type_reference = type_reference.getReverseRelationType();
        Assert.assertEquals(RCC8RelationType.NTPP, type);
        Assert.assertEquals(RCC8RelationType.NTPP, type_reference);
    }

    /**
     * A region object must return the exact name it was built with; the later tests tell regions
     * apart by these names.
     */
    public void test_ReasoningObject_name() {
        ReasoningObject reg1 = new ReasoningObject("Region_1");

        Assert.assertEquals("Region_1", reg1.getName());
    }

    /**
     * The no-argument constructor must give a container with no types, which later tests use as
     * the empty-set case.
     */
    public void test_RCC8RelationTypeContainer_empty() {
        RelationTypeContainer rtc = new RCC8RelationTypeContainer();
        Assert.assertEquals(0, rtc.getTypeCount());
    }

    /**
     * A container built from a one-element array must count exactly that one type.
     */
    public void test_RCC8RelationTypeContainer_oneRelationType() {
        RelationType[] types = new RCC8RelationType[]{RCC8RelationType.DC};

        RelationTypeContainer rtc = new RCC8RelationTypeContainer(types);
        Assert.assertEquals(1, rtc.getTypeCount());
    }

    /**
     * Two different types give a count of two; duplicates are not tried here, so this says nothing
     * about how repeats would be counted.
     */
    public void test_RCC8RelationTypeContainer_twoRelationTypes() {
        RelationType[] types = new RCC8RelationType[]{RCC8RelationType.DC, RCC8RelationType.TPPI};

        RelationTypeContainer rtc = new RCC8RelationTypeContainer(types);
        Assert.assertEquals(2, rtc.getTypeCount());
    }

    /**
     * getAllRelationTypes must return the eight base relations, and a container built from them
     * must count all eight.
     */
    public void test_RCC8RelationTypeContainer_allRelationTypes() {
        RelationType[] types = RCC8RelationType.getAllRelationTypes();

        RelationTypeContainer rtc = new RCC8RelationTypeContainer(types);
        Assert.assertEquals(8, rtc.getTypeCount());
    }

    /**
     * An empty container must report false for both index-built and constant types.
     */
    public void test_RCC8RelationTypeContainer_contains_empty() {
        RelationTypeContainer rtc = new RCC8RelationTypeContainer();
        Assert.assertTrue(!rtc.contains(new RCC8RelationType(0)));
        Assert.assertTrue(!rtc.contains(new RCC8RelationType(1)));
        Assert.assertTrue(!rtc.contains(RCC8RelationType.DC));
    }

    /**
     * A container built from the DC constant must also report a fresh instance with index 0 as
     * present, so membership has to match by value, not by reference; index 1 (EC) must be absent.
     */
    public void test_RCC8RelationTypeContainer_contains_oneRelation() {
        RelationType[] types = new RCC8RelationType[]{RCC8RelationType.DC};

        RelationTypeContainer rtc = new RCC8RelationTypeContainer(types);
        Assert.assertTrue(rtc.contains(new RCC8RelationType(0)));
        Assert.assertTrue(!rtc.contains(new RCC8RelationType(1)));
        Assert.assertTrue(rtc.contains(RCC8RelationType.DC));
    }

    /**
     * With DC and TPP inside, lookups by index 0 and 3 and by the two constants must all succeed,
     * while EC (index 1) stays absent.
     */
    public void test_RCC8RelationTypeContainer_contains_twoRelations() {
        RelationType[] types = new RCC8RelationType[]{RCC8RelationType.DC, RCC8RelationType.TPP};

        RelationTypeContainer rtc = new RCC8RelationTypeContainer(types);
        Assert.assertTrue(rtc.contains(new RCC8RelationType(3)));
        Assert.assertTrue(!rtc.contains(new RCC8RelationType(1)));
        Assert.assertTrue(rtc.contains(RCC8RelationType.TPP));
        Assert.assertTrue(rtc.contains(new RCC8RelationType(0)));
        Assert.assertTrue(!rtc.contains(new RCC8RelationType(1)));
        Assert.assertTrue(rtc.contains(RCC8RelationType.DC));
    }

    /**
     * The full set must contain every single type, and the array overload of contains must accept
     * the whole set at once. The NULL constant must not count as a member, so it lies outside the
     * eight base relations.
     */
    public void test_RCC8RelationTypeContainer_contains_allRelations() {
        RelationType[] types = RCC8RelationType.getAllRelationTypes();

        RelationTypeContainer rtc = new RCC8RelationTypeContainer(types);
        Assert.assertTrue(rtc.contains(new RCC8RelationType(3)));
        Assert.assertTrue(rtc.contains(new RCC8RelationType(1)));
        Assert.assertTrue(rtc.contains(RCC8RelationType.TPP));
        Assert.assertTrue(rtc.contains(new RCC8RelationType(0)));
        Assert.assertTrue(rtc.contains(new RCC8RelationType(1)));
        Assert.assertTrue(rtc.contains(RCC8RelationType.DC));
        Assert.assertTrue(rtc.contains(RCC8RelationType.getAllRelationTypes()));
        Assert.assertTrue(!rtc.contains(RCC8RelationType.NULL));
    }

    /**
     * Reversal works in place on the receiver: TPP is replaced by TPPI, the count stays at one,
     * and the old TPP is gone.
     */
    public void test_RCC8RelationTypeContainer_reverseRelationTypes_oneType() {
        RelationType[] types = new RCC8RelationType[]{RCC8RelationType.TPP};

        RelationTypeContainer rtc = new RCC8RelationTypeContainer(types);
        Assert.assertEquals(1, rtc.getTypeCount());
        Assert.assertTrue(rtc.contains(RCC8RelationType.TPP));

        rtc.reverseRelationTypes();
        Assert.assertEquals(1, rtc.getTypeCount());
        Assert.assertTrue(rtc.contains(RCC8RelationType.TPPI));
        Assert.assertTrue(!rtc.contains(RCC8RelationType.TPP));
    }

    /**
     * Reversing an empty container must leave it empty and must not fail.
     */
    public void test_RCC8RelationTypeContainer_reverseRelationTypes_noTypes() {
        RelationTypeContainer rtc = new RCC8RelationTypeContainer();
        Assert.assertEquals(0, rtc.getTypeCount());
        Assert.assertTrue(!rtc.contains(RCC8RelationType.TPP));

        rtc.reverseRelationTypes();
        Assert.assertEquals(0, rtc.getTypeCount());
        Assert.assertTrue(!rtc.contains(RCC8RelationType.TPP));
    }

    /**
     * Worked case: {TPP, EC, NTPPI} reversed gives {TPPI, EC, NTPP}. EC is its own reverse and
     * stays, while the other two are swapped for their inverses, so the count stays at three.
     */
    public void test_RCC8RelationTypeContainer_reverseRelationTypes_mixOfTypes() {
        RelationType[] types = new RCC8RelationType[]{RCC8RelationType.TPP, RCC8RelationType.EC, RCC8RelationType.NTPPI};

        RelationTypeContainer rtc = new RCC8RelationTypeContainer(types);
        Assert.assertEquals(3, rtc.getTypeCount());
        Assert.assertTrue(rtc.contains(RCC8RelationType.TPP));
        Assert.assertTrue(rtc.contains(RCC8RelationType.EC));
        Assert.assertTrue(rtc.contains(RCC8RelationType.NTPPI));
        Assert.assertTrue(!rtc.contains(RCC8RelationType.TPPI));
        Assert.assertTrue(!rtc.contains(RCC8RelationType.NTPP));

        rtc.reverseRelationTypes();
        Assert.assertEquals(3, rtc.getTypeCount());
        Assert.assertTrue(!rtc.contains(RCC8RelationType.TPP));
        Assert.assertTrue(rtc.contains(RCC8RelationType.EC));
        Assert.assertTrue(!rtc.contains(RCC8RelationType.NTPPI));
        Assert.assertTrue(rtc.contains(RCC8RelationType.TPPI));
        Assert.assertTrue(rtc.contains(RCC8RelationType.NTPP));
    }

    /**
     * The reverse of every base relation is itself a base relation, so reversing the full set must
     * give the same eight types back, with no type lost and none counted twice.
     */
    public void test_RCC8RelationTypeContainer_reverseRelationTypes_allTypes() {
        RelationType[] types = RCC8RelationType.getAllRelationTypes();

        RelationTypeContainer rtc = new RCC8RelationTypeContainer(types);
        Assert.assertEquals(8, rtc.getTypeCount());
        Assert.assertTrue(rtc.contains(RCC8RelationType.TPP));
        Assert.assertTrue(rtc.contains(RCC8RelationType.EC));
        Assert.assertTrue(rtc.contains(RCC8RelationType.NTPPI));
        Assert.assertTrue(rtc.contains(RCC8RelationType.TPPI));
        Assert.assertTrue(rtc.contains(RCC8RelationType.NTPP));

        rtc.reverseRelationTypes();
        Assert.assertEquals(8, rtc.getTypeCount());
        Assert.assertTrue(rtc.contains(RCC8RelationType.TPP));
        Assert.assertTrue(rtc.contains(RCC8RelationType.EC));
        Assert.assertTrue(rtc.contains(RCC8RelationType.NTPPI));
        Assert.assertTrue(rtc.contains(RCC8RelationType.TPPI));
        Assert.assertTrue(rtc.contains(RCC8RelationType.NTPP));
    }

    /**
     * Intersection changes rtcA in place and keeps only the types also found in the argument.
     * {TPP, EC, NTPPI} and {TPPI, DC, EQ} share nothing, so rtcA must end up empty.
     */
    public void test_RCC8RelationTypeContainer_intersect_noMatches() {
        RelationType[] typesA = new RCC8RelationType[]{RCC8RelationType.TPP, RCC8RelationType.EC, RCC8RelationType.NTPPI};
        RelationType[] typesB = new RCC8RelationType[]{RCC8RelationType.TPPI, RCC8RelationType.DC, RCC8RelationType.EQ};

        RelationTypeContainer rtcA = new RCC8RelationTypeContainer(typesA);
        RelationTypeContainer rtcB = new RCC8RelationTypeContainer(typesB);

        Assert.assertEquals(3, rtcA.getTypeCount());
        Assert.assertTrue(rtcA.contains(RCC8RelationType.TPP));
        Assert.assertTrue(rtcA.contains(RCC8RelationType.EC));
        Assert.assertTrue(rtcA.contains(RCC8RelationType.NTPPI));

        rtcA.intersect(rtcB);

        Assert.assertEquals(0, rtcA.getTypeCount());
        Assert.assertTrue(!rtcA.contains(RCC8RelationType.TPP));
        Assert.assertTrue(!rtcA.contains(RCC8RelationType.EC));
        Assert.assertTrue(!rtcA.contains(RCC8RelationType.NTPPI));
    }

    /**
     * Only EC is in both sets, so rtcA must shrink from three types to just EC.
     */
    public void test_RCC8RelationTypeContainer_intersect_oneMatch() {
        RelationType[] typesA = new RCC8RelationType[]{RCC8RelationType.TPP, RCC8RelationType.EC, RCC8RelationType.NTPPI};
        RelationType[] typesB = new RCC8RelationType[]{RCC8RelationType.TPPI, RCC8RelationType.DC, RCC8RelationType.EC};

        RelationTypeContainer rtcA = new RCC8RelationTypeContainer(typesA);
        RelationTypeContainer rtcB = new RCC8RelationTypeContainer(typesB);

        Assert.assertEquals(3, rtcA.getTypeCount());
        Assert.assertTrue(rtcA.contains(RCC8RelationType.TPP));
        Assert.assertTrue(rtcA.contains(RCC8RelationType.EC));
        Assert.assertTrue(rtcA.contains(RCC8RelationType.NTPPI));

        rtcA.intersect(rtcB);

        Assert.assertEquals(1, rtcA.getTypeCount());
        Assert.assertTrue(!rtcA.contains(RCC8RelationType.TPP));
        Assert.assertTrue(rtcA.contains(RCC8RelationType.EC));
        Assert.assertTrue(!rtcA.contains(RCC8RelationType.NTPPI));
    }

    /**
     * The two sets differ only in order, so intersecting must keep all three types; element order
     * must not affect the result.
     */
    public void test_RCC8RelationTypeContainer_intersect_containersAreEqual() {
        RelationType[] typesA = new RCC8RelationType[]{RCC8RelationType.TPP, RCC8RelationType.EC, RCC8RelationType.NTPPI};
        RelationType[] typesB = new RCC8RelationType[]{RCC8RelationType.EC, RCC8RelationType.TPP, RCC8RelationType.NTPPI};

        RelationTypeContainer rtcA = new RCC8RelationTypeContainer(typesA);
        RelationTypeContainer rtcB = new RCC8RelationTypeContainer(typesB);

        Assert.assertEquals(3, rtcA.getTypeCount());
        Assert.assertTrue(rtcA.contains(RCC8RelationType.TPP));
        Assert.assertTrue(rtcA.contains(RCC8RelationType.EC));
        Assert.assertTrue(rtcA.contains(RCC8RelationType.NTPPI));

        rtcA.intersect(rtcB);

        Assert.assertEquals(3, rtcA.getTypeCount());
        Assert.assertTrue(rtcA.contains(RCC8RelationType.TPP));
        Assert.assertTrue(rtcA.contains(RCC8RelationType.EC));
        Assert.assertTrue(rtcA.contains(RCC8RelationType.NTPPI));
    }

    /**
     * The argument is a superset of rtcA, so the intersection must leave rtcA exactly as it was:
     * the extra DC and TPPI in rtcB are not added.
     */
    public void test_RCC8RelationTypeContainer_intersect_secondContainerIsBigger() {
        RelationType[] typesA = new RCC8RelationType[]{RCC8RelationType.TPP, RCC8RelationType.EC, RCC8RelationType.NTPPI};
        RelationType[] typesB = new RCC8RelationType[]{RCC8RelationType.EC, RCC8RelationType.TPP, RCC8RelationType.NTPPI, RCC8RelationType.DC, RCC8RelationType.TPPI};

        RelationTypeContainer rtcA = new RCC8RelationTypeContainer(typesA);
        RelationTypeContainer rtcB = new RCC8RelationTypeContainer(typesB);

        Assert.assertEquals(3, rtcA.getTypeCount());
        Assert.assertTrue(rtcA.contains(RCC8RelationType.TPP));
        Assert.assertTrue(rtcA.contains(RCC8RelationType.EC));
        Assert.assertTrue(rtcA.contains(RCC8RelationType.NTPPI));

        rtcA.intersect(rtcB);

        Assert.assertEquals(3, rtcA.getTypeCount());
        Assert.assertTrue(rtcA.contains(RCC8RelationType.TPP));
        Assert.assertTrue(rtcA.contains(RCC8RelationType.EC));
        Assert.assertTrue(rtcA.contains(RCC8RelationType.NTPPI));
    }

    /**
     * Union changes rtcA in place. The two sets are disjoint with three types each, so the result
     * must have 3 + 3 = 6 types, while PO, which neither set holds, must stay absent.
     */
    public void test_RCC8RelationTypeContainer_unify_noInitialOverlap() {
        RelationType[] typesA = new RCC8RelationType[]{RCC8RelationType.TPP, RCC8RelationType.EC, RCC8RelationType.NTPPI};
        RelationType[] typesB = new RCC8RelationType[]{RCC8RelationType.TPPI, RCC8RelationType.DC, RCC8RelationType.EQ};

        RelationTypeContainer rtcA = new RCC8RelationTypeContainer(typesA);
        RelationTypeContainer rtcB = new RCC8RelationTypeContainer(typesB);

        Assert.assertEquals(3, rtcA.getTypeCount());
        Assert.assertTrue(rtcA.contains(RCC8RelationType.TPP));
        Assert.assertTrue(rtcA.contains(RCC8RelationType.EC));
        Assert.assertTrue(rtcA.contains(RCC8RelationType.NTPPI));

        rtcA.unify(rtcB);

        Assert.assertEquals(6, rtcA.getTypeCount());
        Assert.assertTrue(rtcA.contains(RCC8RelationType.TPP));
        Assert.assertTrue(rtcA.contains(RCC8RelationType.EC));
        Assert.assertTrue(rtcA.contains(RCC8RelationType.NTPPI));
        Assert.assertTrue(rtcA.contains(RCC8RelationType.TPPI));
        Assert.assertTrue(rtcA.contains(RCC8RelationType.EQ));
        Assert.assertTrue(rtcA.contains(RCC8RelationType.DC));
        Assert.assertTrue(!rtcA.contains(RCC8RelationType.PO));
    }

    /**
     * EC is in both sets, so the union must have 3 + 3 − 1 = 5 types; a shared type must not be
     * counted twice, and DC, which neither set holds, must stay absent.
     */
    public void test_RCC8RelationTypeContainer_unify_partialInitialOverlap() {
        RelationType[] typesA = new RCC8RelationType[]{RCC8RelationType.TPP, RCC8RelationType.EC, RCC8RelationType.NTPPI};
        RelationType[] typesB = new RCC8RelationType[]{RCC8RelationType.TPPI, RCC8RelationType.EC, RCC8RelationType.EQ};

        RelationTypeContainer rtcA = new RCC8RelationTypeContainer(typesA);
        RelationTypeContainer rtcB = new RCC8RelationTypeContainer(typesB);

        Assert.assertEquals(3, rtcA.getTypeCount());
        Assert.assertTrue(rtcA.contains(RCC8RelationType.TPP));
        Assert.assertTrue(rtcA.contains(RCC8RelationType.EC));
        Assert.assertTrue(rtcA.contains(RCC8RelationType.NTPPI));

        rtcA.unify(rtcB);

        Assert.assertEquals(5, rtcA.getTypeCount());
        Assert.assertTrue(rtcA.contains(RCC8RelationType.TPP));
        Assert.assertTrue(rtcA.contains(RCC8RelationType.EC));
        Assert.assertTrue(rtcA.contains(RCC8RelationType.NTPPI));
        Assert.assertTrue(rtcA.contains(RCC8RelationType.TPPI));
        Assert.assertTrue(rtcA.contains(RCC8RelationType.EQ));
        Assert.assertTrue(!rtcA.contains(RCC8RelationType.DC));
        Assert.assertTrue(!rtcA.contains(RCC8RelationType.PO));
    }

    /**
     * Uniting two equal sets, even in a different order, must leave the count at three, which
     * again shows that types present on both sides are not duplicated.
     */
    public void test_RCC8RelationTypeContainer_unify_containersInitiallyEqual() {
        RelationType[] typesA = new RCC8RelationType[]{RCC8RelationType.TPP, RCC8RelationType.EC, RCC8RelationType.NTPPI};
        RelationType[] typesB = new RCC8RelationType[]{RCC8RelationType.NTPPI, RCC8RelationType.TPP, RCC8RelationType.EC};

        RelationTypeContainer rtcA = new RCC8RelationTypeContainer(typesA);
        RelationTypeContainer rtcB = new RCC8RelationTypeContainer(typesB);

        Assert.assertEquals(3, rtcA.getTypeCount());
        Assert.assertTrue(rtcA.contains(RCC8RelationType.TPP));
        Assert.assertTrue(rtcA.contains(RCC8RelationType.EC));
        Assert.assertTrue(rtcA.contains(RCC8RelationType.NTPPI));

        rtcA.unify(rtcB);

        Assert.assertEquals(3, rtcA.getTypeCount());
        Assert.assertTrue(rtcA.contains(RCC8RelationType.TPP));
        Assert.assertTrue(rtcA.contains(RCC8RelationType.EC));
        Assert.assertTrue(rtcA.contains(RCC8RelationType.NTPPI));
        Assert.assertTrue(!rtcA.contains(RCC8RelationType.DC));
        Assert.assertTrue(!rtcA.contains(RCC8RelationType.PO));
    }

    /**
     * Container containment is a superset test: for disjoint sets it must fail in both directions.
     */
    public void test_RCC8RelationTypeContainer_containsCONTAINER_noMatches() {
        RelationType[] typesA = new RCC8RelationType[]{RCC8RelationType.TPP, RCC8RelationType.EC, RCC8RelationType.NTPPI};
        RelationType[] typesB = new RCC8RelationType[]{RCC8RelationType.TPPI, RCC8RelationType.DC, RCC8RelationType.EQ};

        RelationTypeContainer rtcA = new RCC8RelationTypeContainer(typesA);
        RelationTypeContainer rtcB = new RCC8RelationTypeContainer(typesB);

        Assert.assertTrue(!rtcA.contains(rtcB));
        Assert.assertTrue(!rtcB.contains(rtcA));
    }

    /**
     * Sharing just NTPPI is not enough; containment needs every type of the argument, so it must
     * fail both ways.
     */
    public void test_RCC8RelationTypeContainer_containsCONTAINER_partialOverlap() {
        RelationType[] typesA = new RCC8RelationType[]{RCC8RelationType.PO, RCC8RelationType.EC, RCC8RelationType.NTPPI};
        RelationType[] typesB = new RCC8RelationType[]{RCC8RelationType.NTPPI, RCC8RelationType.DC, RCC8RelationType.EQ};

        RelationTypeContainer rtcA = new RCC8RelationTypeContainer(typesA);
        RelationTypeContainer rtcB = new RCC8RelationTypeContainer(typesB);

        Assert.assertTrue(!rtcA.contains(rtcB));
        Assert.assertTrue(!rtcB.contains(rtcA));
    }

    /**
     * Sets with the same members in a different order must each contain the other.
     */
    public void test_RCC8RelationTypeContainer_containsCONTAINER_containersAreEqual() {
        RelationType[] typesA = new RCC8RelationType[]{RCC8RelationType.PO, RCC8RelationType.DC, RCC8RelationType.NTPPI};
        RelationType[] typesB = new RCC8RelationType[]{RCC8RelationType.NTPPI, RCC8RelationType.DC, RCC8RelationType.PO};

        RelationTypeContainer rtcA = new RCC8RelationTypeContainer(typesA);
        RelationTypeContainer rtcB = new RCC8RelationTypeContainer(typesB);

        Assert.assertTrue(rtcA.contains(rtcB));
        Assert.assertTrue(rtcB.contains(rtcA));
    }

    /**
     * A relation must keep the order of its two regions as given to the constructor: the first
     * argument is the first object, the second argument the second.
     */
    public void test_RCC8Relation_getObjects() {
        RelationType[] typesA = new RCC8RelationType[]{RCC8RelationType.PO, RCC8RelationType.DC, RCC8RelationType.NTPPI};
        RCC8RelationTypeContainer typeContainer = new RCC8RelationTypeContainer(typesA);

        ReasoningObject reg1 = new ReasoningObject("Region_1");
        ReasoningObject reg2 = new ReasoningObject("Region_2");

        ReasoningRelation r1_2 = new RCC8Relation(reg1, reg2, typeContainer);

        Assert.assertEquals(reg1, r1_2.getFirstObject());
        Assert.assertEquals(reg2, r1_2.getSecondObject());
    }

    /**
     * Worked case: the relation Region_1 → Region_2 holds {PO, DC, NTPPI}. Reversing its
     * orientation must swap the two regions and also reverse each type, giving {PO, DC, NTPP}. PO
     * and DC are their own reverses, NTPPI becomes NTPP, and the count stays at three.
     */
    public void test_RCC8Relation_reverseRelationTypes() {
        RelationType[] typesA = new RCC8RelationType[]{RCC8RelationType.PO, RCC8RelationType.DC, RCC8RelationType.NTPPI};
        RCC8RelationTypeContainer typeContainer = new RCC8RelationTypeContainer(typesA);

        ReasoningObject reg1 = new ReasoningObject("Region_1");
        ReasoningObject reg2 = new ReasoningObject("Region_2");

        ReasoningRelation r1_2 = new RCC8Relation(reg1, reg2, typeContainer);

        Assert.assertEquals(reg1, r1_2.getFirstObject());
        Assert.assertEquals(reg2, r1_2.getSecondObject());

        // The container is read from the relation itself, so these checks test the relation's
        // stored state and not just the local typeContainer.
        RelationTypeContainer containerFromRelation = r1_2.getRelationTypesContainer();
        Assert.assertEquals(3, containerFromRelation.getTypeCount());
        Assert.assertTrue(containerFromRelation.contains(RCC8RelationType.PO));
        Assert.assertTrue(containerFromRelation.contains(RCC8RelationType.DC));
        Assert.assertTrue(containerFromRelation.contains(RCC8RelationType.NTPPI));
        Assert.assertTrue(!containerFromRelation.contains(RCC8RelationType.NTPP));

        r1_2.reverseRelationOrientation();

        Assert.assertEquals(reg2, r1_2.getFirstObject());
        Assert.assertEquals(reg1, r1_2.getSecondObject());

        // The container is fetched again after the reversal, so the checks see whatever the
        // relation holds now, whether the old container was changed in place or replaced.
        containerFromRelation = r1_2.getRelationTypesContainer();
        Assert.assertEquals(3, containerFromRelation.getTypeCount());
        Assert.assertTrue(containerFromRelation.contains(RCC8RelationType.PO));
        Assert.assertTrue(containerFromRelation.contains(RCC8RelationType.DC));
        Assert.assertTrue(!containerFromRelation.contains(RCC8RelationType.NTPPI));
        Assert.assertTrue(containerFromRelation.contains(RCC8RelationType.NTPP));
    }

    /**
     * The table composes an A→B type with a B→C type into the possible A→C types. With A inside B
     * and B inside C, both non-tangentially, A must lie non-tangentially inside C, so NTPP
     * composed with NTPP must give NTPP alone.
     */
    public void test_lookUpTable_simpleLookup_ntpp() {
        RelationType[] typesA = new RCC8RelationType[]{RCC8RelationType.NTPP};
        RCC8RelationTypeContainer typeAContainer = new RCC8RelationTypeContainer(typesA);

        RelationType[] typesB = new RCC8RelationType[]{RCC8RelationType.NTPP};
        RCC8RelationTypeContainer typeBContainer = new RCC8RelationTypeContainer(typesB);

        RCC8RelationTable table = new RCC8RelationTable();

        RCC8RelationTypeContainer resultContainer = table.lookup(typeAContainer, typeBContainer);

        Assert.assertEquals(1, resultContainer.getTypeCount());
        Assert.assertTrue(resultContainer.contains(RCC8RelationType.NTPP));
        Assert.assertTrue(!resultContainer.contains(RCC8RelationType.EC));
        Assert.assertTrue(!resultContainer.contains(RCC8RelationType.PO));
    }

    /**
     * This is the inverse chain: A contains B and B contains C, both non-tangentially, so A must
     * contain C the same way; the result is NTPPI alone, and the NTPP of the previous case must
     * not appear.
     */
    public void test_lookUpTable_simpleLookup_ntppi() {
        RelationType[] typesA = new RCC8RelationType[]{RCC8RelationType.NTPPI};
        RCC8RelationTypeContainer typeAContainer = new RCC8RelationTypeContainer(typesA);

        RelationType[] typesB = new RCC8RelationType[]{RCC8RelationType.NTPPI};
        RCC8RelationTypeContainer typeBContainer = new RCC8RelationTypeContainer(typesB);

        RCC8RelationTable table = new RCC8RelationTable();

        RCC8RelationTypeContainer resultContainer = table.lookup(typeAContainer, typeBContainer);

        Assert.assertEquals(1, resultContainer.getTypeCount());
        Assert.assertTrue(resultContainer.contains(RCC8RelationType.NTPPI));
        Assert.assertTrue(!resultContainer.contains(RCC8RelationType.EC));
        Assert.assertTrue(!resultContainer.contains(RCC8RelationType.PO));
        Assert.assertTrue(!resultContainer.contains(RCC8RelationType.NTPP));
    }

    /**
     * With two types on the A side and one on the B side, lookup must compose each combination and
     * merge the results into one container; this is the set form that a consistency step needs.
     */
    public void test_lookUpTable_simpleLookup_combineResults() {
        RelationType[] typesA = new RCC8RelationType[]{RCC8RelationType.EC, RCC8RelationType.NTPPI};
        RCC8RelationTypeContainer typeAContainer = new RCC8RelationTypeContainer(typesA);

        RelationType[] typesB = new RCC8RelationType[]{RCC8RelationType.NTPPI};
        RCC8RelationTypeContainer typeBContainer = new RCC8RelationTypeContainer(typesB);

        RCC8RelationTable table = new RCC8RelationTable();

        RCC8RelationTypeContainer resultContainer = table.lookup(typeAContainer, typeBContainer);

        // EC+NTPPi results in DC
        // NTPPi+NTPPi results in NTPPi
        // Result should include both types, just not any others

        Assert.assertEquals(2, resultContainer.getTypeCount());
        // The four checks fix the result to exactly {DC, NTPPI}: the count of two leaves no room
        // for any other type.
        Assert.assertTrue(resultContainer.contains(RCC8RelationType.DC));
        Assert.assertTrue(resultContainer.contains(RCC8RelationType.NTPPI));
        Assert.assertTrue(!resultContainer.contains(RCC8RelationType.PO));
        Assert.assertTrue(!resultContainer.contains(RCC8RelationType.NTPP));
    }

    /**
     * Builds the chain A → B → C, where each step is NTPPI, and gives no relation between A and C.
     * The algorithm is then expected to derive that pair from the chain.
     */
    public void test_algorithm_simpleCase() {
        ReasoningObject regionA = new ReasoningObject("Region_A");
        ReasoningObject regionB = new ReasoningObject("Region_B");
        ReasoningObject regionC = new ReasoningObject("Region_C");

        RelationType[] typesA = new RCC8RelationType[]{RCC8RelationType.NTPPI};
        RelationType[] typesB = new RCC8RelationType[]{RCC8RelationType.NTPPI};

        RCC8RelationTypeContainer typeAContainer = new RCC8RelationTypeContainer(typesA);
        RCC8RelationTypeContainer typeBContainer = new RCC8RelationTypeContainer(typesB);

        RCC8Relation rA_B = new RCC8Relation(regionA, regionB, typeAContainer);
        RCC8Relation rB_C = new RCC8Relation(regionB, regionC, typeBContainer);

        // The relation list and the region list are passed together, so the algorithm can see all
        // three regions, including the pair A–C that has no relation yet.
        ReasoningRelationList relations = new ReasoningRelationList();

        relations.add(rA_B);
        relations.add(rB_C);

        ReasoningObjectList regions = new ReasoningObjectList();
        regions.add(regionA);
        regions.add(regionB);
        regions.add(regionC);

        RCC8ConsistencyAlgorithm algorithm = new RCC8ConsistencyAlgorithm();
        // The call changes the relations list in place; the result is read back from that same
        // list.
        algorithm.makeRelationsConsistent(regions, relations);

        // getRelationBetween returns the general relation type, so the cast is needed to reach the
        // RCC8 container; the test relies on a relation between A and C being found after the
        // algorithm has run.
        RCC8Relation resultRelation = (RCC8Relation)relations.getRelationBetween(regionA, regionC);
        RCC8RelationTypeContainer resultContainer = (RCC8RelationTypeContainer)resultRelation.getRelationTypesContainer();

        // NTPPi + NTPPi should result in NTPPi only
        Assert.assertEquals(1, resultContainer.getTypeCount());
        Assert.assertTrue(resultContainer.contains(RCC8RelationType.NTPPI));
        // The negative checks show that composing along the chain gave exactly one type and did
        // not leave other candidates such as EC, PO or the inverse NTPP.
        Assert.assertTrue(!resultContainer.contains(RCC8RelationType.EC));
        Assert.assertTrue(!resultContainer.contains(RCC8RelationType.PO));
        Assert.assertTrue(!resultContainer.contains(RCC8RelationType.NTPP));
    }
}
