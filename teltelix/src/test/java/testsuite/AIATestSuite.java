/*
 * Checks a crisp and a fuzzy interval-relation consistency algorithm against hand-worked
 * compositions of relations. Each test builds a chain of relations between consecutive objects
 * from setUp and puts them in a ReasoningRelationList. It runs makeRelationsConsistent over the
 * shared four-object list, then reads every pair back from the relation list. Both the expected
 * relation types and their exact count are checked, so a missing type and an extra leftover type
 * both fail. The crisp path goes through the SpatioTemporalConsistencyAlgorithm interface, while
 * the fuzzy check calls FuzzyAIAConsistencyAlgorithm directly.
 */
package testsuite;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.swingui.TestRunner;

import teltelix.datacollections.ReasoningObjectList;
import teltelix.datacollections.ReasoningRelationList;
import teltelix.datastructures.AIARelation;
import teltelix.datastructures.AIARelationType;
import teltelix.datastructures.AIARelationTypeContainer;
import teltelix.datastructures.FuzzyAIARelation;
import teltelix.datastructures.FuzzyAIARelationTypeContainer;
import teltelix.datastructures.ReasoningObject;
import teltelix.utilities.AIAConsistencyAlgorithm;
import teltelix.utilities.FuzzyAIAConsistencyAlgorithm;
import teltelix.utilities.SpatioTemporalConsistencyAlgorithm;

/**
 * JUnit 3 style test case: every public void method whose name starts with "test" is found by
 * reflection and run with a fresh fixture, so the tests share no state.
 */
public class AIATestSuite extends TestCase
{
    /**
     * The four fixture objects are rebuilt by setUp before every test method, so changes one test
     * makes to relations between them cannot reach another test.
     */
    ReasoningObject _object1;
    ReasoningObject _object2;
    ReasoningObject _object3;
    ReasoningObject _object4;
    /**
     * Holds all four objects, and every test passes it as the object list to
     * makeRelationsConsistent, even the three-object cases, which never query any pair involving
     * _object4.
     */
    ReasoningObjectList _setOfObjects;

    /**
     * The name is the test method JUnit 3 runs for this instance, so it must stay and be passed to
     * super.
     */
    public AIATestSuite(String name)
    {
        super(name);
    }

    /**
     * Opens the JUnit 3 Swing runner on this class so the suite can be run by hand outside a build
     * tool.
     */
    public static void main(String[] args)
    {
        TestRunner.run(AIATestSuite.class);
    }


    /**
     * super.setUp() is called first to keep the TestCase lifecycle intact. The objects are then
     * created with distinct labels so failure messages can tell them apart.
     */
    protected void setUp() throws Exception
    {
        super.setUp();
        _object1 = new ReasoningObject("Object_1");
        _object2 = new ReasoningObject("Object_2");
        _object3 = new ReasoningObject("Object_3");
        _object4 = new ReasoningObject("Object_4");

        // Insertion order puts Object_1 first and Object_4 last, matching the chain order the
        // tests use for their relations.
        _setOfObjects = new ReasoningObjectList();
        _setOfObjects.add(_object1);
        _setOfObjects.add(_object2);
        _setOfObjects.add(_object3);
        _setOfObjects.add(_object4);
    }

    /**
     * Builds 1 before 2 and then flips it in place. The test expects the two objects to swap and
     * the type to turn into its converse, so before becomes after. It does not call the
     * consistency algorithm.
     */
    public void test_reverseRelation()
    {
        AIARelation r1_2 = createRelation(_object1, _object2, new AIARelationType[]{AIARelationType.getBefore()});

        Assert.assertEquals(_object1, r1_2.getFirstObject());
        Assert.assertEquals(_object2, r1_2.getSecondObject());
        Assert.assertTrue(((AIARelationTypeContainer)r1_2.getRelationTypesContainer()).contains(AIARelationType.getBefore()));

        // The call changes r1_2 itself, so the following assertions read the same instance rather
        // than a returned copy.
        r1_2.reverseRelationOrientation();

        Assert.assertEquals(_object2, r1_2.getFirstObject());
        Assert.assertEquals(_object1, r1_2.getSecondObject());
        // Only containment of after is checked here, not the type count, so this test alone would
        // not catch a leftover before.
        Assert.assertTrue(((AIARelationTypeContainer)r1_2.getRelationTypesContainer()).contains(AIARelationType.getAfter()));
    }

    /**
     * Simplest composition: before followed by before can only be before, so the derived 1-3 pair
     * must hold exactly one type.
     */
    public void testBasicCase_Before_Before()
    {
        // Case:
        //          r1_2 :   b
        //          r2_3:                 b
        //                  -----------------------------
        //          r_1_3:                b
        AIARelation r1_2 = createRelation(_object1, _object2, new AIARelationType[]{AIARelationType.getBefore()});
        AIARelation r2_3 = createRelation(_object2, _object3, new AIARelationType[]{AIARelationType.getBefore()});

        ReasoningRelationList setOfRelations = new ReasoningRelationList();
        setOfRelations.add(r1_2);
        setOfRelations.add(r2_3);

        // The algorithm is held through the interface type, so these tests exercise the same entry
        // point any caller using the interface would.
        SpatioTemporalConsistencyAlgorithm algorithm = new AIAConsistencyAlgorithm();

        // The algorithm is expected to add relations for pairs that had none. The 1-3 relation is
        // never created by the test, yet it is read back below.
        algorithm.makeRelationsConsistent(_setOfObjects, setOfRelations);

        // The locals are reassigned from the list rather than reused, so the assertions check what
        // the list holds after the run, even if the algorithm replaced the original relation
        // objects.
        r1_2 = (AIARelation)setOfRelations.getRelationBetween(_object1, _object2);
        r2_3 = (AIARelation)setOfRelations.getRelationBetween(_object2, _object3);
        // If the algorithm did not add a 1-3 relation, this lookup's result is dereferenced below
        // and the test fails there. The casts fail as well if a container of another class was
        // stored.
        AIARelation r1_3 = (AIARelation)setOfRelations.getRelationBetween(_object1, _object3);

        Assert.assertTrue(((AIARelationTypeContainer)r1_2.getRelationTypesContainer()).contains(AIARelationType.getBefore()));
        Assert.assertTrue(((AIARelationTypeContainer)r2_3.getRelationTypesContainer()).contains(AIARelationType.getBefore()));
        Assert.assertTrue(((AIARelationTypeContainer)r1_3.getRelationTypesContainer()).contains(AIARelationType.getBefore()));

        // Type counts pin the result exactly. contains alone would still pass if the algorithm
        // left extra types on a relation.
        Assert.assertEquals(1, ((AIARelationTypeContainer) r1_2.getRelationTypesContainer()).getTypeCount());
        Assert.assertEquals(1, ((AIARelationTypeContainer) r2_3.getRelationTypesContainer()).getTypeCount());
        Assert.assertEquals(1, ((AIARelationTypeContainer) r1_3.getRelationTypesContainer()).getTypeCount());
    }

    /**
     * Composing a disjunction: before with before gives before, and meets with before also gives
     * before. The union for 1-3 is therefore just before, while the input r1_2 must keep both of
     * its types.
     */
    public void testBasicCase_BeforeANDMeets_Before()
    {
        // Case:
        //          r1_2 :   b,m
        //          r2_3:                 b
        //                  -----------------------------
        //          r_1_3:                b
        AIARelation r1_2 = createRelation(_object1, _object2,
                                          new AIARelationType[]{AIARelationType.getBefore(),AIARelationType.getMeets()});
        AIARelation r2_3 = createRelation(_object2, _object3, new AIARelationType[]{AIARelationType.getBefore()});

        ReasoningRelationList setOfRelations = new ReasoningRelationList();
        setOfRelations.add(r1_2);
        setOfRelations.add(r2_3);

        SpatioTemporalConsistencyAlgorithm algorithm = new AIAConsistencyAlgorithm();

        algorithm.makeRelationsConsistent(_setOfObjects, setOfRelations);

        r1_2 = (AIARelation)setOfRelations.getRelationBetween(_object1, _object2);
        r2_3 = (AIARelation)setOfRelations.getRelationBetween(_object2, _object3);
        AIARelation r1_3 = (AIARelation)setOfRelations.getRelationBetween(_object1, _object3);

        Assert.assertTrue(((AIARelationTypeContainer)r1_2.getRelationTypesContainer()).contains(AIARelationType.getBefore()));
        Assert.assertTrue(((AIARelationTypeContainer)r1_2.getRelationTypesContainer()).contains(AIARelationType.getMeets()));
        Assert.assertTrue(((AIARelationTypeContainer)r2_3.getRelationTypesContainer()).contains(AIARelationType.getBefore()));
        Assert.assertTrue(((AIARelationTypeContainer)r1_3.getRelationTypesContainer()).contains(AIARelationType.getBefore()));

        // r1_2 must still hold two types: the 1-3 result does not narrow the 1-2 relation, so
        // nothing here may be dropped.
        Assert.assertEquals(2, ((AIARelationTypeContainer) r1_2.getRelationTypesContainer()).getTypeCount());
        Assert.assertEquals(1, ((AIARelationTypeContainer) r2_3.getRelationTypesContainer()).getTypeCount());
        Assert.assertEquals(1, ((AIARelationTypeContainer) r1_3.getRelationTypesContainer()).getTypeCount());
    }

    /**
     * Object 1 comes after 2 and 3 comes after 2, so the positions of 1 and 3 are unconstrained.
     * Every one of the 13 basic types must be possible for 1-3.
     */
    public void testBasicCase_After_Before()
    {
        // Case:
        //          r1_2 :   a
        //          r2_3:                 b
        //                  -----------------------------
        //          r_1_3:                All
        AIARelation r1_2 = createRelation(_object1, _object2, new AIARelationType[]{AIARelationType.getAfter()});
        AIARelation r2_3 = createRelation(_object2, _object3, new AIARelationType[]{AIARelationType.getBefore()});

        ReasoningRelationList setOfRelations = new ReasoningRelationList();
        setOfRelations.add(r1_2);
        setOfRelations.add(r2_3);

        SpatioTemporalConsistencyAlgorithm algorithm = new AIAConsistencyAlgorithm();

        algorithm.makeRelationsConsistent(_setOfObjects, setOfRelations);

        r1_2 = (AIARelation)setOfRelations.getRelationBetween(_object1, _object2);
        r2_3 = (AIARelation)setOfRelations.getRelationBetween(_object2, _object3);
        AIARelation r1_3 = (AIARelation)setOfRelations.getRelationBetween(_object1, _object3);

        Assert.assertTrue(((AIARelationTypeContainer)r1_2.getRelationTypesContainer()).contains(AIARelationType.getAfter()));
        Assert.assertTrue(((AIARelationTypeContainer)r2_3.getRelationTypesContainer()).contains(AIARelationType.getBefore()));
        // The argument here is whatever getAllRelationTypes returns, not a single named type. This
        // assertion relies on the container's contains accepting that value.
        Assert.assertTrue(((AIARelationTypeContainer)r1_3.getRelationTypesContainer()).contains(AIARelationType.getAllRelationTypes()));

        Assert.assertEquals(1, ((AIARelationTypeContainer) r1_2.getRelationTypesContainer()).getTypeCount());
        Assert.assertEquals(1, ((AIARelationTypeContainer) r2_3.getRelationTypesContainer()).getTypeCount());
        // 13 is the full set of basic types, which is the check that no type was wrongly pruned
        // from the unconstrained pair.
        Assert.assertEquals(13, ((AIARelationTypeContainer) r1_3.getRelationTypesContainer()).getTypeCount());
    }

    /**
     * Worked trace: 1 lies inside 2, and 3 ends with 2 but starts later. Depending on where 1 sits
     * against 3's start, 1 can be before, meet, overlap, start or be during 3.
     */
    public void testBasicCase_During_finishedBy()
    {
        // Case:
        //          r1_2 :   d
        //          r2_3:                 fi
        //                  -----------------------------
        //          r_1_3:                b,m,o,s,d
        AIARelation r1_2 = createRelation(_object1, _object2, new AIARelationType[]{AIARelationType.getDuring()});
        AIARelation r2_3 = createRelation(_object2, _object3, new AIARelationType[]{AIARelationType.getFinishedBy()});

        ReasoningRelationList setOfRelations = new ReasoningRelationList();
        setOfRelations.add(r1_2);
        setOfRelations.add(r2_3);

        SpatioTemporalConsistencyAlgorithm algorithm = new AIAConsistencyAlgorithm();

        algorithm.makeRelationsConsistent(_setOfObjects, setOfRelations);

        r1_2 = (AIARelation)setOfRelations.getRelationBetween(_object1, _object2);
        r2_3 = (AIARelation)setOfRelations.getRelationBetween(_object2, _object3);
        AIARelation r1_3 = (AIARelation)setOfRelations.getRelationBetween(_object1, _object3);

        Assert.assertTrue(((AIARelationTypeContainer)r1_2.getRelationTypesContainer()).contains(AIARelationType.getDuring()));
        Assert.assertTrue(((AIARelationTypeContainer)r2_3.getRelationTypesContainer()).contains(AIARelationType.getFinishedBy()));
        Assert.assertTrue(((AIARelationTypeContainer)r1_3.getRelationTypesContainer()).contains(AIARelationType.getBefore()));
        Assert.assertTrue(((AIARelationTypeContainer)r1_3.getRelationTypesContainer()).contains(AIARelationType.getMeets()));
        Assert.assertTrue(((AIARelationTypeContainer)r1_3.getRelationTypesContainer()).contains(AIARelationType.getOverlaps()));
        Assert.assertTrue(((AIARelationTypeContainer)r1_3.getRelationTypesContainer()).contains(AIARelationType.getStarts()));
        Assert.assertTrue(((AIARelationTypeContainer)r1_3.getRelationTypesContainer()).contains(AIARelationType.getDuring()));

        Assert.assertEquals(1, ((AIARelationTypeContainer) r1_2.getRelationTypesContainer()).getTypeCount());
        Assert.assertEquals(1, ((AIARelationTypeContainer) r2_3.getRelationTypesContainer()).getTypeCount());
        // Five types for 1-3, matching the trace above. Finishes, equals and every type where 1
        // ends after 3 ends are excluded because 1 ends strictly inside 2.
        Assert.assertEquals(5, ((AIARelationTypeContainer) r1_3.getRelationTypesContainer()).getTypeCount());
    }

    /**
     * Worked trace: 2 ends with 1 but starts later, and 2 lies inside 3. So 1 ends strictly inside
     * 3 while its start may lie before, at or after 3's start, giving overlaps, starts or during.
     */
    public void testBasicCase_FinishedBy_During()
    {
        // Case:

        //          r1_2 :   fi
        //          r2_3:                 d
        //                  -----------------------------
        //          r_1_3:                o,s,d

        AIARelation r1_2 = createRelation(_object1, _object2, new AIARelationType[]{AIARelationType.getFinishedBy()});
        AIARelation r2_3 = createRelation(_object2, _object3, new AIARelationType[]{AIARelationType.getDuring()});

        ReasoningRelationList setOfRelations = new ReasoningRelationList();
        setOfRelations.add(r1_2);
        setOfRelations.add(r2_3);

        SpatioTemporalConsistencyAlgorithm algorithm = new AIAConsistencyAlgorithm();

        algorithm.makeRelationsConsistent(_setOfObjects, setOfRelations);

        r1_2 = (AIARelation)setOfRelations.getRelationBetween(_object1, _object2);
        r2_3 = (AIARelation)setOfRelations.getRelationBetween(_object2, _object3);
        AIARelation r1_3 = (AIARelation)setOfRelations.getRelationBetween(_object1, _object3);

        Assert.assertTrue(((AIARelationTypeContainer)r1_2.getRelationTypesContainer()).contains(AIARelationType.getFinishedBy()));
        Assert.assertTrue(((AIARelationTypeContainer)r2_3.getRelationTypesContainer()).contains(AIARelationType.getDuring()));
        Assert.assertTrue(((AIARelationTypeContainer)r1_3.getRelationTypesContainer()).contains(AIARelationType.getOverlaps()));
        Assert.assertTrue(((AIARelationTypeContainer)r1_3.getRelationTypesContainer()).contains(AIARelationType.getStarts()));
        Assert.assertTrue(((AIARelationTypeContainer)r1_3.getRelationTypesContainer()).contains(AIARelationType.getDuring()));

        Assert.assertEquals(1, ((AIARelationTypeContainer) r1_2.getRelationTypesContainer()).getTypeCount());
        Assert.assertEquals(1, ((AIARelationTypeContainer) r2_3.getRelationTypesContainer()).getTypeCount());
        // Three types for 1-3. Before and meets are impossible because 1 ends where 2 ends, which
        // is strictly inside 3.
        Assert.assertEquals(3, ((AIARelationTypeContainer) r1_3.getRelationTypesContainer()).getTypeCount());
    }

    /**
     * Four objects check that derived relations are fed back in. 1-4 and 2-4 follow only by
     * combining a derived relation such as 1-3 with 3-4, so a single pass over the given pairs
     * would not produce them.
     */
    public void test_moreThan3Objects()
    {
        // Case:
        //          r1_2 :   b
        //          r2_3:                 b
        //          r3_4:                              b
        //                  -----------------------------
        //          r_1_3:                b
        //          r_1_4:                b
        //          r_2_4:                              b

        AIARelation r1_2 = createRelation(_object1, _object2, new AIARelationType[]{AIARelationType.getBefore()});
        AIARelation r2_3 = createRelation(_object2, _object3, new AIARelationType[]{AIARelationType.getBefore()});
        AIARelation r3_4 = createRelation(_object3, _object4, new AIARelationType[]{AIARelationType.getBefore()});

        ReasoningRelationList setOfRelations = new ReasoningRelationList();
        setOfRelations.add(r1_2);
        setOfRelations.add(r2_3);
        setOfRelations.add(r3_4);

        SpatioTemporalConsistencyAlgorithm algorithm = new AIAConsistencyAlgorithm();

        // The three input relations cover only consecutive pairs. The three other pairs, 1-3, 1-4
        // and 2-4, must all be created by this call.
        algorithm.makeRelationsConsistent(_setOfObjects, setOfRelations);

        r1_2 = (AIARelation)setOfRelations.getRelationBetween(_object1, _object2);
        r2_3 = (AIARelation)setOfRelations.getRelationBetween(_object2, _object3);
        r3_4 = (AIARelation)setOfRelations.getRelationBetween(_object3, _object4);
        AIARelation r1_3 = (AIARelation)setOfRelations.getRelationBetween(_object1, _object3);
        AIARelation r1_4 = (AIARelation)setOfRelations.getRelationBetween(_object1, _object4);
        // Each pair is looked up in the same direction it was built in. The expected types below
        // are stated for that orientation, so swapping the arguments would mean checking converse
        // types.
        AIARelation r2_4 = (AIARelation)setOfRelations.getRelationBetween(_object2, _object4);

        Assert.assertTrue(((AIARelationTypeContainer)r1_2.getRelationTypesContainer()).contains(AIARelationType.getBefore()));
        Assert.assertTrue(((AIARelationTypeContainer)r1_3.getRelationTypesContainer()).contains(AIARelationType.getBefore()));
        Assert.assertTrue(((AIARelationTypeContainer)r1_4.getRelationTypesContainer()).contains(AIARelationType.getBefore()));
        Assert.assertTrue(((AIARelationTypeContainer)r2_3.getRelationTypesContainer()).contains(AIARelationType.getBefore()));
        Assert.assertTrue(((AIARelationTypeContainer)r2_4.getRelationTypesContainer()).contains(AIARelationType.getBefore()));
        Assert.assertTrue(((AIARelationTypeContainer)r3_4.getRelationTypesContainer()).contains(AIARelationType.getBefore()));

        // Every pair must narrow to exactly one type, since before is closed under composition
        // along the chain.
        Assert.assertEquals(1, ((AIARelationTypeContainer) r1_2.getRelationTypesContainer()).getTypeCount());
        Assert.assertEquals(1, ((AIARelationTypeContainer) r1_3.getRelationTypesContainer()).getTypeCount());
        Assert.assertEquals(1, ((AIARelationTypeContainer) r1_4.getRelationTypesContainer()).getTypeCount());
        Assert.assertEquals(1, ((AIARelationTypeContainer) r2_3.getRelationTypesContainer()).getTypeCount());
        Assert.assertEquals(1, ((AIARelationTypeContainer) r2_4.getRelationTypesContainer()).getTypeCount());
        Assert.assertEquals(1, ((AIARelationTypeContainer) r3_4.getRelationTypesContainer()).getTypeCount());
    }

    /**
     * Contains composes with itself to contains, so every derived pair, including the two-step
     * 1-4, must hold exactly that single type.
     */
    public void test_moreThan3Objects_allContains()
    {
        // Case:
        //          r1_2 :   lc
        //          r2_3:                 lc
        //          r3_4:                              lc
        //                  -----------------------------
        //          r_1_3:                lc
        //          r_1_4:                lc
        //          r_2_4:                              lc

        AIARelation r1_2 = createRelation(_object1, _object2, new AIARelationType[]{AIARelationType.getContains()});
        AIARelation r2_3 = createRelation(_object2, _object3, new AIARelationType[]{AIARelationType.getContains()});
        AIARelation r3_4 = createRelation(_object3, _object4, new AIARelationType[]{AIARelationType.getContains()});

        ReasoningRelationList setOfRelations = new ReasoningRelationList();
        setOfRelations.add(r1_2);
        setOfRelations.add(r2_3);
        setOfRelations.add(r3_4);

        SpatioTemporalConsistencyAlgorithm algorithm = new AIAConsistencyAlgorithm();

        algorithm.makeRelationsConsistent(_setOfObjects, setOfRelations);

        r1_2 = (AIARelation)setOfRelations.getRelationBetween(_object1, _object2);
        r2_3 = (AIARelation)setOfRelations.getRelationBetween(_object2, _object3);
        r3_4 = (AIARelation)setOfRelations.getRelationBetween(_object3, _object4);
        AIARelation r1_3 = (AIARelation)setOfRelations.getRelationBetween(_object1, _object3);
        AIARelation r1_4 = (AIARelation)setOfRelations.getRelationBetween(_object1, _object4);
        AIARelation r2_4 = (AIARelation)setOfRelations.getRelationBetween(_object2, _object4);

        Assert.assertTrue(((AIARelationTypeContainer)r1_2.getRelationTypesContainer()).contains(AIARelationType.getContains()));
        Assert.assertTrue(((AIARelationTypeContainer)r1_3.getRelationTypesContainer()).contains(AIARelationType.getContains()));
        Assert.assertTrue(((AIARelationTypeContainer)r1_4.getRelationTypesContainer()).contains(AIARelationType.getContains()));
        Assert.assertTrue(((AIARelationTypeContainer)r2_3.getRelationTypesContainer()).contains(AIARelationType.getContains()));
        Assert.assertTrue(((AIARelationTypeContainer)r2_4.getRelationTypesContainer()).contains(AIARelationType.getContains()));
        Assert.assertTrue(((AIARelationTypeContainer)r3_4.getRelationTypesContainer()).contains(AIARelationType.getContains()));

        Assert.assertEquals(1, ((AIARelationTypeContainer) r1_2.getRelationTypesContainer()).getTypeCount());
        Assert.assertEquals(1, ((AIARelationTypeContainer) r1_3.getRelationTypesContainer()).getTypeCount());
        Assert.assertEquals(1, ((AIARelationTypeContainer) r1_4.getRelationTypesContainer()).getTypeCount());
        Assert.assertEquals(1, ((AIARelationTypeContainer) r2_3.getRelationTypesContainer()).getTypeCount());
        Assert.assertEquals(1, ((AIARelationTypeContainer) r2_4.getRelationTypesContainer()).getTypeCount());
        Assert.assertEquals(1, ((AIARelationTypeContainer) r3_4.getRelationTypesContainer()).getTypeCount());
    }

    /**
     * Worked trace: meets composed with during gives overlaps, starts or during for 1-3. Composing
     * each of those with overlaps for 3-4 gives b,m,o from o and from s, and b,m,o,s,d from d, so
     * 1-4 is their union of five types. 2-4 is during composed with overlaps, which is the same
     * five types.
     */
    public void test_moreThan3Objects_allStarts()
    {
        // Case:
        //          r1_2 :   m
        //          r2_3:                 d
        //          r3_4:                              o
        //                  -----------------------------
        //          r_1_3:                o, s, d
        //          r_1_4:                b, m, o, s, d
        //          r_2_4:                              b, m, o, s, d

        AIARelation r1_2 = createRelation(_object1, _object2, new AIARelationType[]{AIARelationType.getMeets()});
        AIARelation r2_3 = createRelation(_object2, _object3, new AIARelationType[]{AIARelationType.getDuring()});
        AIARelation r3_4 = createRelation(_object3, _object4, new AIARelationType[]{AIARelationType.getOverlaps()});

        ReasoningRelationList setOfRelations = new ReasoningRelationList();
        setOfRelations.add(r1_2);
        setOfRelations.add(r2_3);
        setOfRelations.add(r3_4);

        SpatioTemporalConsistencyAlgorithm algorithm = new AIAConsistencyAlgorithm();

        algorithm.makeRelationsConsistent(_setOfObjects, setOfRelations);

        r1_2 = (AIARelation)setOfRelations.getRelationBetween(_object1, _object2);
        r2_3 = (AIARelation)setOfRelations.getRelationBetween(_object2, _object3);
        r3_4 = (AIARelation)setOfRelations.getRelationBetween(_object3, _object4);
        AIARelation r1_3 = (AIARelation)setOfRelations.getRelationBetween(_object1, _object3);
        AIARelation r1_4 = (AIARelation)setOfRelations.getRelationBetween(_object1, _object4);
        AIARelation r2_4 = (AIARelation)setOfRelations.getRelationBetween(_object2, _object4);

        Assert.assertTrue(((AIARelationTypeContainer)r1_2.getRelationTypesContainer()).contains(AIARelationType.getMeets()));
        Assert.assertTrue(((AIARelationTypeContainer)r2_3.getRelationTypesContainer()).contains(AIARelationType.getDuring()));
        Assert.assertTrue(((AIARelationTypeContainer)r3_4.getRelationTypesContainer()).contains(AIARelationType.getOverlaps()));

        // The derived 1-3 types are checked separately from the input relations above, so a
        // failure shows whether the inputs were disturbed or the composition was wrong.
        Assert.assertTrue(((AIARelationTypeContainer)r1_3.getRelationTypesContainer()).contains(AIARelationType.getOverlaps()));
        Assert.assertTrue(((AIARelationTypeContainer)r1_3.getRelationTypesContainer()).contains(AIARelationType.getStarts()));
        Assert.assertTrue(((AIARelationTypeContainer)r1_3.getRelationTypesContainer()).contains(AIARelationType.getDuring()));

        // 1-4 depends on 1-3 having been derived first. A wrong or missing 1-3 shows up here as
        // missing or extra types.
        Assert.assertTrue(((AIARelationTypeContainer)r1_4.getRelationTypesContainer()).contains(AIARelationType.getBefore()));
        Assert.assertTrue(((AIARelationTypeContainer)r1_4.getRelationTypesContainer()).contains(AIARelationType.getMeets()));
        Assert.assertTrue(((AIARelationTypeContainer)r1_4.getRelationTypesContainer()).contains(AIARelationType.getOverlaps()));
        Assert.assertTrue(((AIARelationTypeContainer)r1_4.getRelationTypesContainer()).contains(AIARelationType.getStarts()));
        Assert.assertTrue(((AIARelationTypeContainer)r1_4.getRelationTypesContainer()).contains(AIARelationType.getDuring()));

        // 2-4 is reached directly through 3 and also through other paths; all of them must agree
        // on the same five types.
        Assert.assertTrue(((AIARelationTypeContainer)r2_4.getRelationTypesContainer()).contains(AIARelationType.getBefore()));
        Assert.assertTrue(((AIARelationTypeContainer)r2_4.getRelationTypesContainer()).contains(AIARelationType.getMeets()));
        Assert.assertTrue(((AIARelationTypeContainer)r2_4.getRelationTypesContainer()).contains(AIARelationType.getOverlaps()));
        Assert.assertTrue(((AIARelationTypeContainer)r2_4.getRelationTypesContainer()).contains(AIARelationType.getStarts()));
        Assert.assertTrue(((AIARelationTypeContainer)r2_4.getRelationTypesContainer()).contains(AIARelationType.getDuring()));

        Assert.assertEquals(1, ((AIARelationTypeContainer) r1_2.getRelationTypesContainer()).getTypeCount());
        Assert.assertEquals(3, ((AIARelationTypeContainer) r1_3.getRelationTypesContainer()).getTypeCount());
        Assert.assertEquals(5, ((AIARelationTypeContainer) r1_4.getRelationTypesContainer()).getTypeCount());
        Assert.assertEquals(1, ((AIARelationTypeContainer) r2_3.getRelationTypesContainer()).getTypeCount());
        Assert.assertEquals(5, ((AIARelationTypeContainer) r2_4.getRelationTypesContainer()).getTypeCount());
        Assert.assertEquals(1, ((AIARelationTypeContainer) r3_4.getRelationTypesContainer()).getTypeCount());
    }

    /**
     * A chain of equals over four intervals: every pair ends as equals, crisp and fuzzy. Such chains
     * once recursed without end on fresh relations that belonged to no caller.
     */
    public void test_moreThan3Objects_allEquals()
    {
        // Two separate lists, because the crisp and fuzzy algorithms each refine their own
        // relations and the two results are compared against the same expected type.
        ReasoningRelationList crisp = new ReasoningRelationList();
        ReasoningRelationList fuzzy = new ReasoningRelationList();
        ReasoningObject[] chain = {_object1, _object2, _object3, _object4};
        // i runs from 0 to 2, building the three consecutive pairs 1-2, 2-3 and 3-4. i + 1 stays
        // within the four-element chain.
        for (int i = 0; i < 3; i++) {
            crisp.add(createRelation(chain[i], chain[i + 1], new AIARelationType[]{AIARelationType.EQUALS}));
            // The fuzzy relation is built directly with its own container class, not through
            // createRelation, which only makes crisp containers.
            fuzzy.add(new FuzzyAIARelation(chain[i], chain[i + 1], new FuzzyAIARelationTypeContainer(new AIARelationType[]{AIARelationType.EQUALS})));
        }
        // Each algorithm runs on the same object list but on its own relation list, so neither run
        // sees the other's relations.
        new AIAConsistencyAlgorithm().makeRelationsConsistent(_setOfObjects, crisp);
        new FuzzyAIAConsistencyAlgorithm().makeRelationsConsistent(_setOfObjects, fuzzy);

        // Only 1-4 is checked, as it is the pair reached through the longest chain of derived
        // equals relations.
        AIARelationTypeContainer r1_4 = (AIARelationTypeContainer) crisp.getRelationBetween(_object1, _object4).getRelationTypesContainer();
        Assert.assertEquals(1, r1_4.getTypeCount());
        Assert.assertTrue(r1_4.contains(AIARelationType.EQUALS));
        // Unlike the crisp check there is no type count here. The fuzzy result is only required to
        // include equals and to exclude before.
        FuzzyAIARelationTypeContainer fuzzy1_4 = (FuzzyAIARelationTypeContainer) fuzzy.getRelationBetween(_object1, _object4).getRelationTypesContainer();
        Assert.assertTrue(fuzzy1_4.contains(AIARelationType.EQUALS));
        // Excluding before shows that the fuzzy composition did not widen equals into an unrelated
        // ordering.
        Assert.assertFalse(fuzzy1_4.contains(AIARelationType.BEFORE));
    }

    /**
     * Builds a crisp relation from obj1 to obj2 holding the given types. The array order sets
     * nothing; the tests only query membership and count.
     */
    private AIARelation createRelation(ReasoningObject obj1,ReasoningObject obj2, AIARelationType[] types)
    {
        // A new container per call, so no two relations share one; a refinement of one relation's
        // types cannot change another's.
        AIARelationTypeContainer container = new AIARelationTypeContainer(types);
        return new AIARelation(obj1, obj2, container);
    }
}
