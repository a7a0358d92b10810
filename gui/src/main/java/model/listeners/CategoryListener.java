package model.listeners;

/**
 * Abstract interface for a facility that is able to display changes in the
 * state of categories (category style, category contents)
 * <p/> Listening: The Category changed method is called when any aspects of a
 * category change, including category eyeball, contents and style changes.
 */
public interface CategoryListener {

    /**
     * The objects that implement this method will update themselves according
     * to the changes
     */
    public void categoryChanged(CategoryEvent categoryEvent);
}
