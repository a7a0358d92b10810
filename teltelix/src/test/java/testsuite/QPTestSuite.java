/*
 * Unit tests for the proximity types and for the fuzzy function that maps a numeric distance to a
 * qualitative proximity category. Several tests only construct objects and make no assertions, so
 * they pass as long as nothing throws. The function tests first call calculateAndSetNearnessFactor
 * with a reference distance. They then check which category transformProximityValue returns for
 * distances around that reference, pinning down the band edges.
 */
package testsuite;

import junit.framework.Assert;
import junit.framework.TestCase;

import teltelix.datastructures.QPRelation;
import teltelix.datastructures.QPRelationType;
import teltelix.datastructures.QPRelationTypeContainer;
import teltelix.datastructures.ReasoningObject;
import teltelix.utilities.QPFuzzyFunction;

public class QPTestSuite extends TestCase
{
    /**
     * Name shared by the reasoning-object tests.
     */
    private String _id1 = "1";

    /**
     * Numeric id passed straight to the QPRelationType constructor.
     */
    private int _numericId = 1;

    public QPTestSuite( String name )
    {
        super( name );
    }

    /**
     * No assertion: checks only that both the no-argument and the named constructor complete
     * without an exception.
     */
    public void testProximityObjectConstructor()
    {
        ReasoningObject ro1 = new ReasoningObject();
        ReasoningObject ro2 = new ReasoningObject( _id1 );
    }

    public void testGetSetNameReasoningObject()
    {
        ReasoningObject ro1 = new ReasoningObject();
        ro1.setName( _id1 );
        Assert.assertEquals( _id1, ro1.getName() );
    }

    /**
     * Each assignment only confirms that the named constants exist and are of type QPRelationType;
     * relationType1 and relationType2 are never checked.
     */
    public void testProximityRelationTypeConstructor()
    {
        QPRelationType relationType1 = new QPRelationType( _numericId );
        QPRelationType relationType2;
        relationType2 = QPRelationType.VERY_NEAR;
        relationType2 = QPRelationType.NEAR;
        relationType2 = QPRelationType.MODERATELY_NEAR;
        relationType2 = QPRelationType.MODERATELY_FAR;
        relationType2 = QPRelationType.FAR;
        relationType2 = QPRelationType.VERY_FAR;
    }

    /**
     * NEAR must report the short symbol "n" and VERY_FAR the symbol "vf".
     */
    public void testGetSymbolProximityRelationTypeConstructor()
    {
        QPRelationType relationType2;
        String symbol1 = "n";
        String symbol2 = "vf";
        relationType2 = QPRelationType.NEAR;
        Assert.assertEquals( symbol1, relationType2.getSymbol() );
        relationType2 = QPRelationType.VERY_FAR;
        Assert.assertEquals( symbol2, relationType2.getSymbol() );
    }

    public void testProximityRelationTypeContainerConstructor()
    {
        QPRelationTypeContainer relationTypeContainer1 = new QPRelationTypeContainer();
        QPRelationTypeContainer relationTypeContainer2 = new QPRelationTypeContainer( new QPRelationType[]
                { QPRelationType.NEAR } );
    }

    public void testProximityRelationConstructor()
    {
        ReasoningObject objectA = new ReasoningObject( "A" );
        ReasoningObject objectB = new ReasoningObject( "B" );
        // Uses the static getters rather than the constants, and shows that one container may hold
        // several non-adjacent types for a single relation.
        QPRelationTypeContainer typeContainer = new QPRelationTypeContainer( new QPRelationType[]
                { QPRelationType.getVeryFar(), QPRelationType.getFar(),
                        QPRelationType.getModeratelyNear() } );
        QPRelation relation1 = new QPRelation( objectA, objectB, typeContainer );
    }

    /**
     * Only checks that the setter runs; the stored factor is not read back here.
     */
    public void testSetNearnessFactorProximityFunction()
    {
        QPFuzzyFunction fuzzyFunction = new QPFuzzyFunction();
        fuzzyFunction.setNearnessFactor( 5.0 );
    }

    public void testProximityFunction()
    {
        QPFuzzyFunction fuzzyFunction = new QPFuzzyFunction();
        // With a reference distance of 20, the expected bands are: 0 gives EQUALS, 17 to 20 give
        // NEAR, 22 to 24 give MODERATELY_NEAR, 28 to 30 give MODERATELY_FAR, and 80 and 999 give
        // VERY_FAR.
        fuzzyFunction.calculateAndSetNearnessFactor( 20 );
        // Only a distance of exactly zero maps to EQUALS; any positive distance falls into one of
        // the nearness bands.
        Assert.assertEquals( QPRelationType.EQUALS, fuzzyFunction.transformProximityValue( 0.0 ) );
        // Recomputing with the same reference distance is expected to leave the mapping unchanged
        // for the checks that follow.
        fuzzyFunction.calculateAndSetNearnessFactor( 20 );
        Assert.assertEquals( QPRelationType.NEAR, fuzzyFunction.transformProximityValue( 20.0 ) );
        Assert.assertEquals( QPRelationType.NEAR, fuzzyFunction.transformProximityValue( 18.0 ) );
        Assert.assertEquals( QPRelationType.NEAR, fuzzyFunction.transformProximityValue( 17.0 ) );
        Assert.assertEquals( QPRelationType.MODERATELY_NEAR, fuzzyFunction
                .transformProximityValue( 22.0 ) );
        Assert.assertEquals( QPRelationType.MODERATELY_NEAR, fuzzyFunction
                .transformProximityValue( 24.0 ) );
        Assert.assertEquals( QPRelationType.MODERATELY_FAR, fuzzyFunction
                .transformProximityValue( 28.0 ) );
        Assert.assertEquals( QPRelationType.MODERATELY_FAR, fuzzyFunction
                .transformProximityValue( 30.0 ) );
        Assert.assertEquals( QPRelationType.VERY_FAR, fuzzyFunction.transformProximityValue( 999.0 ) );
        Assert.assertEquals( QPRelationType.VERY_FAR, fuzzyFunction.transformProximityValue( 80.0 ) );
    }

    public void testPreciseProximityFunction()
    {
        QPFuzzyFunction fuzzyFunction = new QPFuzzyFunction();
        // Same mapping with a fractional reference of about one third, which checks the band edges
        // at fine resolution. The edges lie between 0.21 and 0.22 (VERY_NEAR to NEAR), 0.3333 and
        // 0.34, 0.455 and 0.46, 0.605 and 0.61, and 0.83 and 0.84 (FAR to VERY_FAR).
        fuzzyFunction.calculateAndSetNearnessFactor( 0.333333333333333 );
        Assert
                .assertEquals( QPRelationType.EQUALS, fuzzyFunction.transformProximityValue( 0.0 ) );
        // A tiny positive distance such as 0.01 is already VERY_NEAR, not EQUALS.
        Assert.assertEquals( QPRelationType.VERY_NEAR, fuzzyFunction.transformProximityValue( 0.01 ) );
        Assert
                .assertEquals( QPRelationType.VERY_NEAR, fuzzyFunction
                        .transformProximityValue( 0.05 ) );
        Assert.assertEquals( QPRelationType.VERY_NEAR, fuzzyFunction
                .transformProximityValue( 0.100000 ) );
        Assert.assertEquals( QPRelationType.VERY_NEAR, fuzzyFunction
                .transformProximityValue( 0.159 ) );
        Assert.assertEquals( QPRelationType.VERY_NEAR, fuzzyFunction
                .transformProximityValue( 0.21 ) );
        Assert.assertEquals( QPRelationType.NEAR, fuzzyFunction.transformProximityValue( 0.22 ) );
        Assert.assertEquals( QPRelationType.NEAR, fuzzyFunction
                .transformProximityValue( 0.250000 ) );
        Assert.assertEquals( QPRelationType.NEAR, fuzzyFunction.transformProximityValue( 0.300000 ) );
        Assert.assertEquals( QPRelationType.NEAR, fuzzyFunction.transformProximityValue( 0.320000 ) );
        // The reference value itself is still classed NEAR, while 0.34 is MODERATELY_NEAR, so the
        // NEAR band reaches at least up to the reference distance.
        Assert.assertEquals( QPRelationType.NEAR, fuzzyFunction
                .transformProximityValue( 0.333333333333333 ) );
        Assert.assertEquals( QPRelationType.MODERATELY_NEAR, fuzzyFunction
                .transformProximityValue( 0.34 ) );
        Assert.assertEquals( QPRelationType.MODERATELY_NEAR, fuzzyFunction
                .transformProximityValue( 0.400000 ) );
        Assert.assertEquals( QPRelationType.MODERATELY_NEAR, fuzzyFunction
                .transformProximityValue( 0.450000 ) );
        Assert.assertEquals( QPRelationType.MODERATELY_NEAR, fuzzyFunction
                .transformProximityValue( 0.455000 ) );
        Assert.assertEquals( QPRelationType.MODERATELY_FAR, fuzzyFunction
                .transformProximityValue( 0.460000 ) );
        Assert.assertEquals( QPRelationType.MODERATELY_FAR, fuzzyFunction
                .transformProximityValue( 0.500010 ) );
        Assert.assertEquals( QPRelationType.MODERATELY_FAR, fuzzyFunction
                .transformProximityValue( 0.600000 ) );
        Assert.assertEquals( QPRelationType.MODERATELY_FAR, fuzzyFunction
                .transformProximityValue( 0.605000 ) );
        Assert.assertEquals( QPRelationType.FAR, fuzzyFunction.transformProximityValue( 0.610000 ) );
        Assert.assertEquals( QPRelationType.FAR, fuzzyFunction
                .transformProximityValue( 0.671000 ) );
        Assert.assertEquals( QPRelationType.FAR, fuzzyFunction.transformProximityValue( 0.750000 ) );
        Assert.assertEquals( QPRelationType.FAR, fuzzyFunction.transformProximityValue( 0.830000 ) );
        Assert.assertEquals( QPRelationType.VERY_FAR, fuzzyFunction
                .transformProximityValue( 0.840000 ) );
        Assert.assertEquals( QPRelationType.VERY_FAR, fuzzyFunction
                .transformProximityValue( 0.900000 ) );
        Assert.assertEquals( QPRelationType.VERY_FAR, fuzzyFunction
                .transformProximityValue( 0.950000 ) );
        Assert.assertEquals( QPRelationType.VERY_FAR, fuzzyFunction.transformProximityValue( 1.000000 ) );
        // Distances beyond 1.0, well past the reference, stay in VERY_FAR, which has no upper
        // limit.
        Assert.assertEquals( QPRelationType.VERY_FAR, fuzzyFunction.transformProximityValue( 1.500000 ) );
    }

    /**
     * Runs the tests in the Swing JUnit runner.
     */
    public static void main( String[] args )
    {
        junit.swingui.TestRunner.run( QPTestSuite.class );
    }
}
