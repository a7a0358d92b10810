package testsuite.model_testsuite;

import junit.framework.Assert;
import junit.framework.TestCase;

import model.datastructures.Relevance;
import model.exceptions.ValueOutOfRangeException;

/** Test case for testing the
 * {@link model.datastructures.Relevance}
 * class.
 * @see model.datastructures.Relevance
 */
public class TestRelevanceClass extends TestCase{
    /** Tests the constructor of the
	* {@link model.datastructures.Relevance}
	* class.
	* <p>
	* <UL>
	* <LI> Pre-condition- None
	* <LI> Post-condition- None
	* </UL>
	*/
    public void testRelevanceConstructor()
    	throws ValueOutOfRangeException
    {
        Relevance testRelevance = new Relevance();
        // The double constructor declares ValueOutOfRangeException. 0.5 is used as a value it
        // accepts.
        testRelevance = new Relevance(0.5);
    }

    /** Tests assigning and retrieving a value to / from a Relevance object.
    * <p>
    * <UL>
    * <LI> Pre-condition- None
    * <LI> Post-condition- A value set to a Relevance object can be
    * retrieved accurately.
    * </UL>
    */
    public void testGetSetValue()
    	throws ValueOutOfRangeException
    {
        Relevance testRelevance = new Relevance();
        double aValue = 0.5;

        testRelevance.setValue(aValue);
        // An exact == comparison on doubles: the getter must return the very value that was set,
        // with no rounding.
        Assert.assertTrue(aValue == testRelevance.getValue());
    }

    /** Test for setting an out of range value to the
    * {@link model.datastructures.Relevance#setValue
    * 	Relevance.setValue()}
    * method. Currently only a Relevance object is created.
    * <p>
    * <UL>
    * <LI> Pre-condition- None
    * <LI> Post-condition- None
    * </UL>
    */
    public void testSetOutOfRangeValue()
        throws ValueOutOfRangeException
    {
        Relevance testRelevance = new Relevance();
    }

    /** Runs the tests in this class.
    */
    public static void main(String[] args) {
        junit.textui.TestRunner.run(TestRelevanceClass.class);
    }
    
}
