package testsuite.model_testsuite;

import junit.framework.Assert;
import junit.framework.TestCase;

import model.exceptions.ValueOutOfRangeException;

/** Test case for testing the
 * {@link model.exceptions.ValueOutOfRangeException}
 * class.
 * @see model.exceptions.ValueOutOfRangeException
 */
public class TestValueOutOfRangeException extends TestCase{
    /** Tests the constructor of the 
    * {@link model.exceptions.ValueOutOfRangeException}
    * class - the constructor accepts double values representing the lower and
    * upper bounds of the range. 
    * <p>
    * <UL>
    * <LI> Pre-condition- None
    * <LI> Post-condition- None
    * </UL>
    */
    public void testConstructor(){
        // The arguments are the lower bound, then the upper bound: 0.0 and 1.0 here.
        ValueOutOfRangeException testVOORE = new ValueOutOfRangeException(0.0, 1.0);
    }
    
    /** Tests the
    * {@link model.exceptions.ValueOutOfRangeException}
    * class by ensuring it is throwable.  
    * <p>
    * <UL>
    * <LI> Pre-condition- None
    * <LI> Post-condition- The
    * {@link model.exceptions.ValueOutOfRangeException}
    * class can be thrown and caught. 
    * </UL>
    */
    public void testThrowException() {
        try{
            // The throw is unconditional. Reaching the catch shows the type is an Exception
            // subclass.
            throw new ValueOutOfRangeException(0.0, 1.0);
        }
        catch(Exception ex){
        	Assert.assertTrue(true);
        }
    }
    
	
    /** Runs the tests in this class.
    */
    public static void main(String[] args) {
        junit.textui.TestRunner.run(TestValueOutOfRangeException.class);
    }
}
