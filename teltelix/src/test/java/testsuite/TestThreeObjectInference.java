/*
 * Checks that each consistency algorithm infers the relation between objects 1 and 3 from the
 * relations 1–2 and 2–3 it is given. setUp, which JUnit runs before every test, puts three fresh
 * objects into one object list. Each test fills a relation list, passes both lists to
 * makeRelationsConsistent and reads the results back from that same relation list with
 * getRelationBetween. Crisp RCC8 and AIA containers are checked by which types they hold and how
 * many, fuzzy ones by contains or by comparing membership grades.
 */
package testsuite;

import junit.framework.Assert;
import junit.framework.TestCase;

import teltelix.datacollections.ReasoningObjectList;
import teltelix.datacollections.ReasoningRelationList;
import teltelix.datastructures.AIARelation;
import teltelix.datastructures.AIARelationType;
import teltelix.datastructures.AIARelationTypeContainer;
import teltelix.datastructures.FuzzyAIARelation;
import teltelix.datastructures.FuzzyAIARelationTypeContainer;
import teltelix.datastructures.FuzzyMembershipGrade;
import teltelix.datastructures.FuzzyRCC8Relation;
import teltelix.datastructures.FuzzyRCC8RelationTypeContainer;
import teltelix.datastructures.RCC8Relation;
import teltelix.datastructures.RCC8RelationType;
import teltelix.datastructures.RCC8RelationTypeContainer;
import teltelix.datastructures.ReasoningObject;
import teltelix.utilities.AIAConsistencyAlgorithm;
import teltelix.utilities.FuzzyAIAConsistencyAlgorithm;
import teltelix.utilities.FuzzyRCC8ConsistencyAlgorithm;
import teltelix.utilities.RCC8ConsistencyAlgorithm;

/**
 * Inference over three objects, where the algorithms compose two given relations into a third.
 */
public class TestThreeObjectInference extends TestCase {

    /**
     * Rebuilt by setUp before every test, so no test sees the objects or relations of another.
     */
    ReasoningObject _object1;

    ReasoningObject _object2;

    ReasoningObject _object3;

    ReasoningObjectList _setOfObjects;

    public TestThreeObjectInference(String name) {
        super(name);
    }

    protected void setUp() throws Exception {
        super.setUp();
        _object1 = new ReasoningObject("Object_1");
        _object2 = new ReasoningObject("Object_2");
        _object3 = new ReasoningObject("Object_3");
        // Object 3 is in the list although no given relation pairs it with object 1: the tests
        // expect the 1–3 relation to be built from this list.
        _setOfObjects = new ReasoningObjectList();
        _setOfObjects.add(_object1);
        _setOfObjects.add(_object2);
        _setOfObjects.add(_object3);
    }

    /**
     * 1 contains 2 and 2 contains 3, both fully: 1 contains 3 fully (NTPPi at 1), and no other type.
     */
    public void test_fuzzyRCC8_NTPPi_NTPPi() {
        // Only 1–2 and 2–3 are added, so the 1–3 relation read after the run must come from the
        // algorithm, which works in place on this list.
        ReasoningRelationList relations = new ReasoningRelationList();
        relations.add(new FuzzyRCC8Relation(_object1, _object2,
                new FuzzyRCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.NTPPI})));
        relations.add(new FuzzyRCC8Relation(_object2, _object3,
                new FuzzyRCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.NTPPI})));

        new FuzzyRCC8ConsistencyAlgorithm().makeRelationsConsistent(_setOfObjects, relations);

        FuzzyRCC8Relation r1_3 = (FuzzyRCC8Relation) relations.getRelationBetween(_object1, _object3);
        // The inferred relation must run from 1 to 3; read the other way round, the containment
        // would be NTPP rather than NTPPi.
        Assert.assertSame(_object1, r1_3.getFirstObject());
        FuzzyRCC8RelationTypeContainer container = (FuzzyRCC8RelationTypeContainer) r1_3.getRelationTypesContainer();
        // A compare result of 0 counts as equal grades: NTPPi must be held fully (1.0), while DC
        // and the inverse NTPP stay at 0.0, so no other type was added.
        Assert.assertEquals(0, container.getMembershipGrade(RCC8RelationType.NTPPI).compare(new FuzzyMembershipGrade(1.0, "1")));
        Assert.assertEquals(0, container.getMembershipGrade(RCC8RelationType.DC).compare(new FuzzyMembershipGrade(0.0, "0")));
        Assert.assertEquals(0, container.getMembershipGrade(RCC8RelationType.NTPP).compare(new FuzzyMembershipGrade(0.0, "0")));
    }

    /**
     * 1 and 3 are the same region, each externally connected to 2: crisp RCC8 keeps all three
     * relations. Fuzzy: 1 overlaps 2 and 2 equals 3 gives 1 overlaps 3 fully, the given ones kept.
     */
    public void test_RCC8_equalRegions() {
        ReasoningRelationList relations = new ReasoningRelationList();
        // Crisp case: EC composed with EC allows EQ among other types, so a consistent run keeps
        // every given type and empties no container.
        relations.add(new RCC8Relation(_object1, _object2, new RCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.EC})));
        relations.add(new RCC8Relation(_object2, _object3, new RCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.EC})));
        relations.add(new RCC8Relation(_object1, _object3, new RCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.EQ})));
        new RCC8ConsistencyAlgorithm().makeRelationsConsistent(_setOfObjects, relations);
        Assert.assertTrue(((RCC8RelationTypeContainer) relations.getRelationBetween(_object1, _object2).getRelationTypesContainer()).contains(RCC8RelationType.EC));
        Assert.assertTrue(((RCC8RelationTypeContainer) relations.getRelationBetween(_object2, _object3).getRelationTypesContainer()).contains(RCC8RelationType.EC));
        Assert.assertTrue(((RCC8RelationTypeContainer) relations.getRelationBetween(_object1, _object3).getRelationTypesContainer()).contains(RCC8RelationType.EQ));

        // A fresh list, so the crisp results above take no part in the fuzzy run.
        relations = new ReasoningRelationList();
        // Fuzzy case: 1 overlaps 2 and 2 equals 3, so 1 must overlap 3 just as it overlaps 2; EQ,
        // given only for 2–3, must not carry over to 1–3.
        relations.add(new FuzzyRCC8Relation(_object1, _object2,
                new FuzzyRCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.PO})));
        relations.add(new FuzzyRCC8Relation(_object2, _object3,
                new FuzzyRCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.EQ})));
        new FuzzyRCC8ConsistencyAlgorithm().makeRelationsConsistent(_setOfObjects, relations);
        FuzzyRCC8RelationTypeContainer r1_3 = (FuzzyRCC8RelationTypeContainer) relations.getRelationBetween(_object1, _object3).getRelationTypesContainer();
        Assert.assertTrue(r1_3.contains(RCC8RelationType.PO));
        Assert.assertFalse(r1_3.contains(RCC8RelationType.EQ));
        Assert.assertTrue(((FuzzyRCC8RelationTypeContainer) relations.getRelationBetween(_object1, _object2).getRelationTypesContainer()).contains(RCC8RelationType.PO));
    }

    /**
     * 1 meets 2 and 2 is after 3: 1 ends after 3 ends, so 1 may contain 3 but is never during it.
     * Crisp: exactly contains, startedBy, overlappedBy, metBy, after. Fuzzy: contains is possible.
     */
    public void test_meets_after() {
        // Example: with 3 = [2,4], 2 = [5,8] and 1 = [0,5], 1 meets 2, 2 is after 3, and 1
        // contains 3; with 1 = [4.5,5] it is after 3. Either way 1 ends after 3 ends, which allows
        // only the five types asserted below.
        ReasoningRelationList relations = new ReasoningRelationList();
        relations.add(new AIARelation(_object1, _object2, new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getMeets()})));
        relations.add(new AIARelation(_object2, _object3, new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getAfter()})));
        new AIAConsistencyAlgorithm().makeRelationsConsistent(_setOfObjects, relations);

        AIARelationTypeContainer crisp = (AIARelationTypeContainer) relations.getRelationBetween(_object1, _object3).getRelationTypesContainer();
        // The count of 5 leaves no room for a type beside the five passed to contains.
        Assert.assertEquals(5, crisp.getTypeCount());
        Assert.assertTrue(crisp.contains(new AIARelationType[]{AIARelationType.getContains(), AIARelationType.getStartedBy(),
                AIARelationType.getOverlappedBy(), AIARelationType.getMetBy(), AIARelationType.getAfter()}));

        relations = new ReasoningRelationList();
        relations.add(new FuzzyAIARelation(_object1, _object2, new FuzzyAIARelationTypeContainer(new AIARelationType[]{AIARelationType.MEETS})));
        relations.add(new FuzzyAIARelation(_object2, _object3, new FuzzyAIARelationTypeContainer(new AIARelationType[]{AIARelationType.AFTER})));
        new FuzzyAIAConsistencyAlgorithm().makeRelationsConsistent(_setOfObjects, relations);

        // Only presence is checked here, not grades: contains must be there, and DURING, which
        // would need 1 to end before 3, must not.
        FuzzyAIARelationTypeContainer fuzzy = (FuzzyAIARelationTypeContainer) relations.getRelationBetween(_object1, _object3).getRelationTypesContainer();
        Assert.assertTrue(fuzzy.contains(AIARelationType.CONTAINS));
        Assert.assertFalse(fuzzy.contains(AIARelationType.DURING));
    }
}
