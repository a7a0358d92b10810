/*
 * Stand-in for orbital's orbital.logic.functor.MutableFunction (stubs/, see README): a function
 * whose value for an argument can be set.
 */
package orbital.logic.functor;

public interface MutableFunction extends Function {

    /** Sets the value for the argument; returns the old value. */
    Object set(Object argument, Object value);
}
