package model.listeners;

/**
 * Encapsulates data about a category-related event,
 * and is sent to each CategoryListener, via its "categoryChanged" method.
 */
public class CategoryEvent {
    
}
