/*
 * Stand-in for orbital's orbital.algorithm.template.TransitionModel (stubs/, see README): only its
 * Transition type is named by the project.
 */
package orbital.algorithm.template;

public interface TransitionModel {

    interface Transition {
    }
}
