/*
 * Stand-in for orbital's orbital.math.Real (stubs/, see README).
 */
package orbital.math;

public interface Real {

    double doubleValue();
}
