/*
 * Stand-in for orbital's orbital.algorithm.template.GeneralSearchProblem (stubs/, see README): the
 * members the project's hill climbing calls.
 */
package orbital.algorithm.template;

import java.util.Iterator;

public interface GeneralSearchProblem {

    Object getInitialState();

    boolean isSolution(Object state);

    /** The actions applicable in a state. */
    Iterator actions(Object state);

    /** The states an action leads to from a state. */
    Iterator states(Object action, Object state);
}
