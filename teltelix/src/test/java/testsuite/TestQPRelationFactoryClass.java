/*
 * Checks that QPRelationFactory can be subclassed anonymously by supplying only distance. Neither
 * test calls distance or asserts anything, so each passes when the instance is created without an
 * exception.
 */
package testsuite;

import junit.framework.TestCase;

import teltelix.datastructures.ReasoningObject;
import teltelix.factories.QPRelationFactory;

public class TestQPRelationFactoryClass extends TestCase
{

    public TestQPRelationFactoryClass( String name )
    {
        super( name );

    }

    public void testQPRelationFactoryConstructor()
    {
        QPRelationFactory rf = new QPRelationFactory()
        {
            public double distance( ReasoningObject objectA, ReasoningObject objectB )
            {
                return 0;
            }
        };
    }

    public void testDistanceAbstractMethod()
    {
        // The returned constant differs from the first test only to show that an override can
        // return any value.
        QPRelationFactory rf = new QPRelationFactory()
        {
            public double distance( ReasoningObject objectA, ReasoningObject objectB )
            {
                return 1;
            }
        };
    }

    public static void main( String[] args )
    {
        // Uses the text-based JUnit runner, unlike the Swing runner used by the other suites.
        junit.textui.TestRunner.run( TestQPRelationFactoryClass.class );
    }
}
