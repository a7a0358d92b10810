/*
 * Stand-in for orbital's orbital.logic.functor.Function (stubs/, see README).
 */
package orbital.logic.functor;

public interface Function {

    Object apply(Object argument);
}
