/*
 * Callbacks for a View being destroyed or changed; each ViewEvent carries that View as its source.
 */
package model.listeners;

public interface ViewListener {
    public void viewDestroyed(ViewEvent viewEvent);
    public void viewChanged(ViewEvent viewEvent);
    
}
