package gui.components;

/**
 * Interface which implements a listener to send data to the
 * GUI and notify it when events have occurred.
 * 
 */
public interface ViewOptionsListener {
	/**
	 * Manages change in view options.
	 */
	public void fireViewOptionsChanged();
}
