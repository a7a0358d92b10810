/*
 * Stand-in for orbital's orbital.math.Values (stubs/, see README): makes Real numbers.
 */
package orbital.math;

public class Values {

    private static final Values DEFAULT_INSTANCE = new Values();

    public static Values getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public Real valueOf(double value) {
        return () -> value;
    }
}
