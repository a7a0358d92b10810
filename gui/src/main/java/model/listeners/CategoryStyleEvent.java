package model.listeners;

/**
 * Encapsulates data about a category style-related event,
 * and is sent to each CategoryStyleListener, via its "categoryStyleChanged" method.
 *
 */
public class CategoryStyleEvent {

}
