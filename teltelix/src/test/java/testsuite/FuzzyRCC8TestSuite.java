/*
 * Exercises the fuzzy RCC8 reasoning types with JUnit 3 tests covering three areas: set-like
 * operations on FuzzyRCC8RelationTypeContainer, orientation handling in FuzzyRCC8Relation, and one
 * run of FuzzyRCC8ConsistencyAlgorithm. Each test builds its own containers from arrays of
 * RCC8RelationType, applies one operation, and reads the result only through contains or
 * getMembershipGrade, so tests share no state. The tests expect intersect, unify and
 * reverseRelationTypes to change the receiver in place, and contains with a container argument to
 * act as a subset test. The final test wires objects, a relation and a relation list together,
 * then reads the algorithm's output back through the container it started with.
 */
package testsuite;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.swingui.TestRunner;

import teltelix.datacollections.ReasoningObjectList;
import teltelix.datacollections.ReasoningRelationList;
import teltelix.datastructures.FuzzyMembershipGrade;
import teltelix.datastructures.FuzzyRCC8Relation;
import teltelix.datastructures.FuzzyRCC8RelationTypeContainer;
import teltelix.datastructures.FuzzyRelationTypeContainer;
import teltelix.datastructures.RCC8RelationType;
import teltelix.datastructures.ReasoningObject;
import teltelix.datastructures.ReasoningRelation;
import teltelix.datastructures.RelationTypeContainer;
import teltelix.utilities.FuzzyRCC8ConsistencyAlgorithm;

/**
 * JUnit 3 finds tests by reflection on public void methods whose names start with test, so
 * renaming a method without that prefix silently drops it from the run.
 */
public class FuzzyRCC8TestSuite extends TestCase {

    /**
     * JUnit 3 creates one instance per test method and passes that method's name here; the name
     * decides which method the instance runs.
     */
    public FuzzyRCC8TestSuite(String name) {
        super(name);
    }

    /**
     * Only checks that the no-argument constructor completes without throwing; the container is
     * never read afterwards.
     */
    public void test_FuzzyRCC8RelationTypeContainer_constructor() {
        FuzzyRCC8RelationTypeContainer container = new FuzzyRCC8RelationTypeContainer();
    }


    /**
     * A container from the no-argument constructor is expected to start empty; only four of the
     * eight types are probed, so emptiness is inferred from that sample.
     */
    public void test_FuzzyRCC8RelationTypeContainer_contains_emptyContainer() {
        RelationTypeContainer container = new FuzzyRCC8RelationTypeContainer();

        Assert.assertTrue(container.contains(RCC8RelationType.DC) == false);
        Assert.assertTrue(container.contains(RCC8RelationType.EC) == false);
        Assert.assertTrue(container.contains(RCC8RelationType.PO) == false);
        Assert.assertTrue(container.contains(RCC8RelationType.NTPPI) == false);
    }

    /**
     * Builds three single-type containers in turn and checks that each reports exactly its own
     * type among the four probed.
     */
    public void test_FuzzyRCC8RelationTypeContainer_contains_containsOneType() {
        RelationTypeContainer container = new FuzzyRCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.DC});

        Assert.assertTrue(container.contains(RCC8RelationType.DC));
        Assert.assertTrue(container.contains(RCC8RelationType.EC) == false);
        Assert.assertTrue(container.contains(RCC8RelationType.PO) == false);
        Assert.assertTrue(container.contains(RCC8RelationType.NTPPI) == false);

        // Reassigning the variable gives a fresh container, so nothing from the DC case carries
        // into the PO case.
        container = new FuzzyRCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.PO});

        Assert.assertTrue(container.contains(RCC8RelationType.DC) == false);
        Assert.assertTrue(container.contains(RCC8RelationType.EC) == false);
        Assert.assertTrue(container.contains(RCC8RelationType.PO));
        Assert.assertTrue(container.contains(RCC8RelationType.NTPPI) == false);

        container = new FuzzyRCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.NTPPI});

        Assert.assertTrue(container.contains(RCC8RelationType.DC) == false);
        Assert.assertTrue(container.contains(RCC8RelationType.EC) == false);
        Assert.assertTrue(container.contains(RCC8RelationType.PO) == false);
        Assert.assertTrue(container.contains(RCC8RelationType.NTPPI));
    }

    /**
     * Both types given in one constructor array must be kept; TPP is probed first, although DC
     * came first in the array, showing the lookup does not depend on array order.
     */
    public void test_FuzzyRCC8RelationTypeContainer_contains_containsTwoTypes() {
        RelationTypeContainer container =
                new FuzzyRCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.DC, RCC8RelationType.TPP});

        Assert.assertTrue(container.contains(RCC8RelationType.TPP));
        Assert.assertTrue(container.contains(RCC8RelationType.DC));
        Assert.assertTrue(container.contains(RCC8RelationType.EC) == false);
        Assert.assertTrue(container.contains(RCC8RelationType.PO) == false);
        Assert.assertTrue(container.contains(RCC8RelationType.NTPPI) == false);
    }

    /**
     * Every one of the eight types is asserted present, so getAllRelationTypes must yield all
     * eight and the constructor must keep each of them.
     */
    public void test_FuzzyRCC8RelationTypeContainer_contains_containsAllTypes() {
        RelationTypeContainer container =
                new FuzzyRCC8RelationTypeContainer(RCC8RelationType.getAllRelationTypes());

        Assert.assertTrue(container.contains(RCC8RelationType.TPP));
        Assert.assertTrue(container.contains(RCC8RelationType.DC));
        Assert.assertTrue(container.contains(RCC8RelationType.EC));
        Assert.assertTrue(container.contains(RCC8RelationType.PO));
        Assert.assertTrue(container.contains(RCC8RelationType.NTPPI));
        Assert.assertTrue(container.contains(RCC8RelationType.NTPP));
        Assert.assertTrue(container.contains(RCC8RelationType.TPPI));
        Assert.assertTrue(container.contains(RCC8RelationType.EQ));
    }

    /**
     * With disjoint sets {DC, TPPI} and {EQ, NTPP}, neither container holds the other, so the
     * subset check is false in both directions.
     */
    public void test_FuzzyRCC8RelationTypeContainer_contains_nonMatchingContainer() {
        RelationTypeContainer containerA =
                new FuzzyRCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.DC, RCC8RelationType.TPPI});
        RelationTypeContainer containerB =
                new FuzzyRCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.EQ, RCC8RelationType.NTPP});

        // Check both directions for good measure
        Assert.assertTrue(containerA.contains(containerB) == false);
        Assert.assertTrue(containerB.contains(containerA) == false);
    }

    /**
     * Sharing one member, EQ, is not enough: A = {DC, TPPI, EQ} and B = {EQ, NTPP} each lack a
     * type of the other, so both subset checks are false.
     */
    public void test_FuzzyRCC8RelationTypeContainer_contains_partiallyOverlappingContainer() {
        RelationTypeContainer containerA =
                new FuzzyRCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.DC, RCC8RelationType.TPPI,
                        RCC8RelationType.EQ});
        RelationTypeContainer containerB =
                new FuzzyRCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.EQ, RCC8RelationType.NTPP});

        // Check both directions for good measure
        Assert.assertTrue(containerA.contains(containerB) == false);
        Assert.assertTrue(containerB.contains(containerA) == false);
    }

    /**
     * The same three types given in different orders make equal sets, so the subset check holds
     * both ways; comparison must not depend on insertion order.
     */
    public void test_FuzzyRCC8RelationTypeContainer_contains_equivalentContainer() {
        RelationTypeContainer containerA =
                new FuzzyRCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.PO, RCC8RelationType.TPPI,
                        RCC8RelationType.EQ});
        RelationTypeContainer containerB =
                new FuzzyRCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.EQ, RCC8RelationType.PO,
                        RCC8RelationType.TPPI});

        // Check both directions for good measure
        Assert.assertTrue(containerA.contains(containerB));
        Assert.assertTrue(containerB.contains(containerA));
    }

    /**
     * B = {TPP, EQ, PO, TPPI, NTPPI} holds every type of A = {PO, TPPI, EQ}, but A lacks TPP and
     * NTPPI, so only B.contains(A) is true and the direction of the call matters.
     */
    public void test_FuzzyRCC8RelationTypeContainer_contains_supersetContainer() {
        RelationTypeContainer containerA =
                new FuzzyRCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.PO, RCC8RelationType.TPPI,
                        RCC8RelationType.EQ});
        RelationTypeContainer containerB =
                new FuzzyRCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.TPP, RCC8RelationType.EQ,
                        RCC8RelationType.PO, RCC8RelationType.TPPI, RCC8RelationType.NTPPI});

        // Check both directions for good measure
        Assert.assertTrue(containerA.contains(containerB) == false);
        Assert.assertTrue(containerB.contains(containerA));
    }

    /**
     * intersect changes the receiver in place; {PO, TPPI, EQ} and {TPP, NTPPI} share no type, so
     * containerA must end up empty.
     */
    public void test_FuzzyRCC8RelationTypeContainer_intersect_nonMatchingContainer() {
        FuzzyRelationTypeContainer containerA =
                new FuzzyRCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.PO,
                        RCC8RelationType.TPPI, RCC8RelationType.EQ});

        FuzzyRelationTypeContainer containerB =
                new FuzzyRCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.TPP,
                        RCC8RelationType.NTPPI});

        containerA.intersect(containerB);
        // The result should be the empty set
        Assert.assertTrue(containerA.contains(RCC8RelationType.TPP) == false);
        Assert.assertTrue(containerA.contains(RCC8RelationType.EQ) == false);
        Assert.assertTrue(containerA.contains(RCC8RelationType.TPPI) == false);
        // DC and EC were in neither set; checking them guards against intersect adding types that
        // neither side held.
        Assert.assertTrue(containerA.contains(RCC8RelationType.DC) == false);
        Assert.assertTrue(containerA.contains(RCC8RelationType.EC) == false);
        Assert.assertTrue(containerA.contains(RCC8RelationType.PO) == false);
        Assert.assertTrue(containerA.contains(RCC8RelationType.NTPPI) == false);
    }

    /**
     * {PO, TPPI, EQ} intersected with {TPP, EQ, NTPPI} keeps only EQ: PO and TPPI must be removed
     * from the receiver, and TPP and NTPPI from the argument must not leak in.
     */
    public void test_FuzzyRCC8RelationTypeContainer_intersect_partiallyOverlappingContainer() {
        FuzzyRelationTypeContainer containerA =
                new FuzzyRCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.PO,
                        RCC8RelationType.TPPI, RCC8RelationType.EQ});

        FuzzyRelationTypeContainer containerB =
                new FuzzyRCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.TPP,
                        RCC8RelationType.EQ, RCC8RelationType.NTPPI});

        containerA.intersect(containerB);
        // The result should be the set containing only EQ
        Assert.assertTrue(containerA.contains(RCC8RelationType.TPP) == false);
        Assert.assertTrue(containerA.contains(RCC8RelationType.EQ));
        Assert.assertTrue(containerA.contains(RCC8RelationType.TPPI) == false);
        Assert.assertTrue(containerA.contains(RCC8RelationType.DC) == false);
        Assert.assertTrue(containerA.contains(RCC8RelationType.EC) == false);
        Assert.assertTrue(containerA.contains(RCC8RelationType.PO) == false);
        Assert.assertTrue(containerA.contains(RCC8RelationType.NTPPI) == false);
    }

    /**
     * Intersecting two equal sets must leave the receiver unchanged at {PO, TPPI, EQ}, whatever
     * order either array listed them in.
     */
    public void test_FuzzyRCC8RelationTypeContainer_intersect_equivalentContainer() {
        FuzzyRelationTypeContainer containerA =
                new FuzzyRCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.PO,
                        RCC8RelationType.TPPI, RCC8RelationType.EQ});

        FuzzyRelationTypeContainer containerB =
                new FuzzyRCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.EQ,
                        RCC8RelationType.TPPI, RCC8RelationType.PO});

        containerA.intersect(containerB);

        // The result should be the EQ, PO, and TPPI set
        Assert.assertTrue(containerA.contains(RCC8RelationType.TPP) == false);
        Assert.assertTrue(containerA.contains(RCC8RelationType.EQ));
        Assert.assertTrue(containerA.contains(RCC8RelationType.TPPI));
        Assert.assertTrue(containerA.contains(RCC8RelationType.DC) == false);
        Assert.assertTrue(containerA.contains(RCC8RelationType.EC) == false);
        Assert.assertTrue(containerA.contains(RCC8RelationType.PO));
        Assert.assertTrue(containerA.contains(RCC8RelationType.NTPPI) == false);

    }

    /**
     * Receiver {PO, TPPI, EQ, NTPP, DC} intersected with its subset {EQ, TPPI, PO} drops NTPP and
     * DC, leaving exactly the argument's three types.
     */
    public void test_FuzzyRCC8RelationTypeContainer_intersect_subsetContainer() {
        FuzzyRelationTypeContainer containerA =
                new FuzzyRCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.PO,
                        RCC8RelationType.TPPI, RCC8RelationType.EQ, RCC8RelationType.NTPP, RCC8RelationType.DC});

        FuzzyRelationTypeContainer containerB =
                new FuzzyRCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.EQ,
                        RCC8RelationType.TPPI, RCC8RelationType.PO});

        containerA.intersect(containerB);

        // The result should be the EQ, PO, and TPPI set
        Assert.assertTrue(containerA.contains(RCC8RelationType.TPP) == false);
        Assert.assertTrue(containerA.contains(RCC8RelationType.EQ));
        Assert.assertTrue(containerA.contains(RCC8RelationType.TPPI));
        Assert.assertTrue(containerA.contains(RCC8RelationType.DC) == false);
        Assert.assertTrue(containerA.contains(RCC8RelationType.EC) == false);
        Assert.assertTrue(containerA.contains(RCC8RelationType.PO));
        // NTPP is probed because it was in the receiver before the call and must have been removed
        // by it.
        Assert.assertTrue(containerA.contains(RCC8RelationType.NTPP) == false);
        Assert.assertTrue(containerA.contains(RCC8RelationType.NTPPI) == false);
    }

    /**
     * Same two sets as the subset test, with receiver and argument swapped; containerB must keep
     * all three of its own types and gain neither NTPP nor DC from containerA.
     */
    public void test_FuzzyRCC8RelationTypeContainer_intersect_supersetContainer() {
        FuzzyRelationTypeContainer containerA =
                new FuzzyRCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.PO,
                        RCC8RelationType.TPPI, RCC8RelationType.EQ, RCC8RelationType.NTPP, RCC8RelationType.DC});

        FuzzyRelationTypeContainer containerB =
                new FuzzyRCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.EQ,
                        RCC8RelationType.TPPI, RCC8RelationType.PO});

        // Invoke intersect() in the reverse order from
        // test_FuzzyRCC8RelationTypeContainer_intersect_subsetContainer() above
        containerB.intersect(containerA);

        // The result should be the EQ, PO, and TPPI set
        Assert.assertTrue(containerB.contains(RCC8RelationType.TPP) == false);
        Assert.assertTrue(containerB.contains(RCC8RelationType.EQ));
        Assert.assertTrue(containerB.contains(RCC8RelationType.TPPI));
        Assert.assertTrue(containerB.contains(RCC8RelationType.DC) == false);
        Assert.assertTrue(containerB.contains(RCC8RelationType.EC) == false);
        Assert.assertTrue(containerB.contains(RCC8RelationType.PO));
        Assert.assertTrue(containerB.contains(RCC8RelationType.NTPP) == false);
        Assert.assertTrue(containerB.contains(RCC8RelationType.NTPPI) == false);
    }

    /**
     * unify also changes the receiver in place and acts as a set union: {PO, TPPI} with {EQ, EC}
     * gives the four-type set {PO, TPPI, EQ, EC}.
     */
    public void test_FuzzyRCC8RelationTypeContainer_unify_nonMatchingContainer() {
        FuzzyRelationTypeContainer containerA =
                new FuzzyRCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.PO,
                        RCC8RelationType.TPPI});

        FuzzyRelationTypeContainer containerB =
                new FuzzyRCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.EQ,
                        RCC8RelationType.EC});

        containerA.unify(containerB);

        // The result should be the EC, EQ, PO, and TPPI set
        Assert.assertTrue(containerA.contains(RCC8RelationType.TPP) == false);
        Assert.assertTrue(containerA.contains(RCC8RelationType.EQ));
        Assert.assertTrue(containerA.contains(RCC8RelationType.TPPI));
        Assert.assertTrue(containerA.contains(RCC8RelationType.DC) == false);
        Assert.assertTrue(containerA.contains(RCC8RelationType.EC));
        Assert.assertTrue(containerA.contains(RCC8RelationType.PO));
        Assert.assertTrue(containerA.contains(RCC8RelationType.NTPP) == false);
        Assert.assertTrue(containerA.contains(RCC8RelationType.NTPPI) == false);
    }

    /**
     * The shared PO stays and everything else from both sides is added, so the result matches the
     * non-matching case, {PO, TPPI, EQ, EC}.
     */
    public void test_FuzzyRCC8RelationTypeContainer_unify_partiallyOverlappingContainer() {
        FuzzyRelationTypeContainer containerA =
                new FuzzyRCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.PO,
                        RCC8RelationType.TPPI});

        FuzzyRelationTypeContainer containerB =
                new FuzzyRCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.EQ,
                        RCC8RelationType.EC, RCC8RelationType.PO});

        containerA.unify(containerB);

        // The result should be the EC, EQ, PO, and TPPI set
        Assert.assertTrue(containerA.contains(RCC8RelationType.TPP) == false);
        Assert.assertTrue(containerA.contains(RCC8RelationType.EQ));
        Assert.assertTrue(containerA.contains(RCC8RelationType.TPPI));
        Assert.assertTrue(containerA.contains(RCC8RelationType.DC) == false);
        Assert.assertTrue(containerA.contains(RCC8RelationType.EC));
        Assert.assertTrue(containerA.contains(RCC8RelationType.PO));
        Assert.assertTrue(containerA.contains(RCC8RelationType.NTPP) == false);
        Assert.assertTrue(containerA.contains(RCC8RelationType.NTPPI) == false);
    }

    /**
     * Uniting a set with an equal set leaves it as {PO, TPPI}; EQ and EC are checked false to show
     * nothing extra appears.
     */
    public void test_FuzzyRCC8RelationTypeContainer_unify_equivalentContainer() {
        FuzzyRelationTypeContainer containerA =
                new FuzzyRCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.PO,
                        RCC8RelationType.TPPI});

        FuzzyRelationTypeContainer containerB =
                new FuzzyRCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.PO,
                        RCC8RelationType.TPPI});

        containerA.unify(containerB);

        // The result should be the PO and TPPI set
        Assert.assertTrue(containerA.contains(RCC8RelationType.TPP) == false);
        Assert.assertTrue(containerA.contains(RCC8RelationType.EQ) == false);
        Assert.assertTrue(containerA.contains(RCC8RelationType.TPPI));
        Assert.assertTrue(containerA.contains(RCC8RelationType.DC) == false);
        Assert.assertTrue(containerA.contains(RCC8RelationType.EC) == false);
        Assert.assertTrue(containerA.contains(RCC8RelationType.PO));
        Assert.assertTrue(containerA.contains(RCC8RelationType.NTPP) == false);
        Assert.assertTrue(containerA.contains(RCC8RelationType.NTPPI) == false);
    }

    /**
     * Receiver {PO, TPPI} united with the superset {PO, TPPI, EC} gains only EC.
     */
    public void test_FuzzyRCC8RelationTypeContainer_unify_subsetContainer() {
        FuzzyRelationTypeContainer containerA =
                new FuzzyRCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.PO,
                        RCC8RelationType.TPPI});

        FuzzyRelationTypeContainer containerB =
                new FuzzyRCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.PO,
                        RCC8RelationType.TPPI, RCC8RelationType.EC});

        containerA.unify(containerB);

        // The result should be the EC, PO, and TPPI set
        Assert.assertTrue(containerA.contains(RCC8RelationType.TPP) == false);
        Assert.assertTrue(containerA.contains(RCC8RelationType.EQ) == false);
        Assert.assertTrue(containerA.contains(RCC8RelationType.TPPI));
        Assert.assertTrue(containerA.contains(RCC8RelationType.DC) == false);
        Assert.assertTrue(containerA.contains(RCC8RelationType.EC));
        Assert.assertTrue(containerA.contains(RCC8RelationType.PO));
        Assert.assertTrue(containerA.contains(RCC8RelationType.NTPP) == false);
        Assert.assertTrue(containerA.contains(RCC8RelationType.NTPPI) == false);
    }

    /**
     * Roles are swapped from the subset case: containerB, already {PO, TPPI, EC}, is united with
     * its subset and must come out unchanged.
     */
    public void test_FuzzyRCC8RelationTypeContainer_unify_supersetContainer() {
        FuzzyRelationTypeContainer containerA =
                new FuzzyRCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.PO,
                        RCC8RelationType.TPPI});

        FuzzyRelationTypeContainer containerB =
                new FuzzyRCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.PO,
                        RCC8RelationType.TPPI, RCC8RelationType.EC});

        containerB.unify(containerA);

        // The result should be the EC, PO, and TPPI set
        Assert.assertTrue(containerB.contains(RCC8RelationType.TPP) == false);
        Assert.assertTrue(containerB.contains(RCC8RelationType.EQ) == false);
        Assert.assertTrue(containerB.contains(RCC8RelationType.TPPI));
        Assert.assertTrue(containerB.contains(RCC8RelationType.DC) == false);
        Assert.assertTrue((containerB.contains(RCC8RelationType.EC)));
        Assert.assertTrue(containerB.contains(RCC8RelationType.PO));
        Assert.assertTrue(containerB.contains(RCC8RelationType.NTPP) == false);
        Assert.assertTrue(containerB.contains(RCC8RelationType.NTPPI) == false);
    }

    /**
     * The first block pins down the starting state, so the second block shows what
     * reverseRelationTypes changed rather than what the constructor built.
     */
    public void test_FuzzyRCC8RelationTypeContainer_reverse_basicCase() {
        FuzzyRelationTypeContainer containerA =
                new FuzzyRCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.PO,
                        RCC8RelationType.TPPI});

        Assert.assertTrue(containerA.contains(RCC8RelationType.PO));
        Assert.assertTrue(containerA.contains(RCC8RelationType.TPPI));
        Assert.assertTrue(containerA.contains(RCC8RelationType.EC) == false);
        Assert.assertTrue(containerA.contains(RCC8RelationType.DC) == false);
        Assert.assertTrue(containerA.contains(RCC8RelationType.TPP) == false);

        // Reversing replaces each type with its converse in place: TPPI becomes TPP while PO, its
        // own converse, stays, so {PO, TPPI} turns into {PO, TPP}.
        containerA.reverseRelationTypes();

        Assert.assertTrue(containerA.contains(RCC8RelationType.PO));
        Assert.assertTrue(containerA.contains(RCC8RelationType.TPPI) == false);
        Assert.assertTrue(containerA.contains(RCC8RelationType.EC) == false);
        Assert.assertTrue(containerA.contains(RCC8RelationType.DC) == false);
        Assert.assertTrue(containerA.contains(RCC8RelationType.TPP));
    }

    /**
     * Only checks that a relation can be built from two named objects and an empty container
     * without throwing.
     */
    public void test_FuzzyRCC8Relation_BasicCase() {
        ReasoningObject region1 = new ReasoningObject("Region_1");
        ReasoningObject region2 = new ReasoningObject("Region_2");

        FuzzyRCC8RelationTypeContainer fuzzyContainer = new FuzzyRCC8RelationTypeContainer();
        FuzzyRCC8Relation fuzzyRelation = new FuzzyRCC8Relation(region1, region2, fuzzyContainer);
    }

    /**
     * getFirstObject and getSecondObject must return the objects in the order the constructor
     * received them; the assertions compare against the very instances passed in.
     */
    public void test_FuzzyRCC8Relation_getRegions() {
        ReasoningObject region1 = new ReasoningObject("Region_1");
        ReasoningObject region2 = new ReasoningObject("Region_2");

        FuzzyRCC8RelationTypeContainer fuzzyContainer = new FuzzyRCC8RelationTypeContainer();
        // Typed as ReasoningRelation so the accessors are exercised through the base type rather
        // than the fuzzy subclass.
        ReasoningRelation relation = new FuzzyRCC8Relation(region1, region2, fuzzyContainer);

        Assert.assertEquals(region1, relation.getFirstObject());
        Assert.assertEquals(region2, relation.getSecondObject());
    }

    /**
     * reverseRelationOrientation must both swap the two objects and convert the types to their
     * converses, so the relation states the same fact from the other side: region1 {PO, TPPI}
     * region2 becomes region2 {PO, TPP} region1.
     */
    public void test_FuzzyRCC8Relation_reverseRelation() {
        ReasoningObject region1 = new ReasoningObject("Region_1");
        ReasoningObject region2 = new ReasoningObject("Region_2");

        FuzzyRCC8RelationTypeContainer fuzzyContainer =
                new FuzzyRCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.PO, RCC8RelationType.TPPI});
        ReasoningRelation relation = new FuzzyRCC8Relation(region1, region2, fuzzyContainer);

        Assert.assertEquals(region1, relation.getFirstObject());
        Assert.assertEquals(region2, relation.getSecondObject());

        // The first check pins the types before reversal, so a later TPP can only come from
        // reverseRelationOrientation.
        RelationTypeContainer results = relation.getRelationTypesContainer();
        Assert.assertTrue(results.contains(RCC8RelationType.PO));
        Assert.assertTrue(results.contains(RCC8RelationType.TPPI));
        Assert.assertTrue(results.contains(RCC8RelationType.TPP) == false);

        relation.reverseRelationOrientation();

        Assert.assertEquals(region2, relation.getFirstObject());
        Assert.assertEquals(region1, relation.getSecondObject());

        // The container is fetched again after reversing rather than reusing results, so the test
        // holds whether the relation returns the same container object or a new one.
        results = relation.getRelationTypesContainer();
        Assert.assertTrue(results.contains(RCC8RelationType.PO));
        Assert.assertTrue(results.contains(RCC8RelationType.TPPI) == false);
        Assert.assertTrue(results.contains(RCC8RelationType.TPP));
    }

    /**
     * Runs the consistency algorithm on the smallest possible network, two regions linked by one
     * relation {PO, TPPI}, and checks the membership grade it leaves for each of the eight RCC8
     * types.
     */
    public void test_FuzzyRCC8Algorithm_BasicCase() {
        FuzzyRCC8RelationTypeContainer fuzzyContainer;
        ReasoningObject region1 = new ReasoningObject("Region_1");
        ReasoningObject region2 = new ReasoningObject("Region_2");
        // The algorithm receives objects and relations as separate lists, so both regions are
        // added here as well as being referenced by the relation.
        ReasoningObjectList reasoningObjects = new ReasoningObjectList();
        reasoningObjects.add(region1);
        reasoningObjects.add(region2);

        fuzzyContainer =
                new FuzzyRCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.PO, RCC8RelationType.TPPI});
        ReasoningRelation relation = new FuzzyRCC8Relation(region1, region2, fuzzyContainer);

        // Create a set of relations over our regions
        ReasoningRelationList setOfRelations = new ReasoningRelationList();
        setOfRelations.add(relation);

        FuzzyRCC8ConsistencyAlgorithm consistencyAlgorithm = new FuzzyRCC8ConsistencyAlgorithm();
        // makeRelationsConsistent returns nothing used here; its results are read back from
        // fuzzyContainer, so the assertions see them only if the relation holds this same
        // container instance rather than a copy.
        consistencyAlgorithm.makeRelationsConsistent(reasoningObjects, setOfRelations);

        // A compare result of 0 is taken as a match between the grade the algorithm produced and
        // the expected grade built here.
        FuzzyMembershipGrade expectedValue = new FuzzyMembershipGrade(0.66, "alpha_2");
        Assert.assertEquals(fuzzyContainer.getMembershipGrade(RCC8RelationType.DC).compare(expectedValue), 0);

        expectedValue = new FuzzyMembershipGrade(0.83, "alpha_1");
        Assert.assertEquals(fuzzyContainer.getMembershipGrade(RCC8RelationType.EC).compare(expectedValue), 0);

        // PO and TPPI, the two types the relation was built with, are both expected at the full
        // grade 1.0.
        expectedValue = new FuzzyMembershipGrade(1.0, "1");
        Assert.assertEquals(fuzzyContainer.getMembershipGrade(RCC8RelationType.PO).compare(expectedValue), 0);

        expectedValue = new FuzzyMembershipGrade(1.0, "1");
        Assert.assertEquals(fuzzyContainer.getMembershipGrade(RCC8RelationType.TPPI).compare(expectedValue), 0);

        // TPP was absent from the constructor array yet is expected at 0.83, so getMembershipGrade
        // must return a grade for every type after the run, not only for the initial ones; a
        // missing grade would fail on the compare call.
        expectedValue = new FuzzyMembershipGrade(0.83, "TPP");
        Assert.assertEquals(fuzzyContainer.getMembershipGrade(RCC8RelationType.TPP).compare(expectedValue), 0);

        expectedValue = new FuzzyMembershipGrade(0.83, "NTPP");
        Assert.assertEquals(fuzzyContainer.getMembershipGrade(RCC8RelationType.NTPP).compare(expectedValue), 0);

        // NTPPI and DC are expected at 0.66, below the 0.83 expected for EC, TPP, NTPP and EQ, so
        // the algorithm must assign different grades to different absent types.
        expectedValue = new FuzzyMembershipGrade(0.66, "NTPPI");
        Assert.assertEquals(fuzzyContainer.getMembershipGrade(RCC8RelationType.NTPPI).compare(expectedValue), 0);

        expectedValue = new FuzzyMembershipGrade(0.83, "EQ");
        Assert.assertEquals(fuzzyContainer.getMembershipGrade(RCC8RelationType.EQ).compare(expectedValue), 0);
    }

    /**
     * Starts the Swing-based JUnit 3 runner on this class, so the suite can also be launched as a
     * plain Java application.
     */
    public static void main(String[] args) {
        TestRunner.run(FuzzyRCC8TestSuite.class);
    }
}
