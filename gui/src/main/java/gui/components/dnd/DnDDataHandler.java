package gui.components.dnd;

/**
 * Interface for handling data transfer between parameter components.  Each
 * can have its own set data model.  Hence implementations may range from
 * marshaling specifically for a given component to handling some generic
 * {@link Object}'s.
 * <p/>
 * <b>Note:</b> data classes for at least the source and destination
 * components must be able at least to unmarshal/marshal string info.
 */
public interface DnDDataHandler {

    /**
     * Convert a transfer object to its string representation.
     *
     * @param obj - data object.
     * @return the string representation of the object.
     */
    String marshal(Object obj);

    /**
     * Return a data object from its string representation.
     *
     * @param inStr a string representation.
     * @return the data object.
     */
    Object unmarshal(String inStr);

}
