package gui.components.dnd;

/**
 * Utility class for {@link DnDTransferHandler} instantiation.
 */
public abstract class DnDHandlerFactory {

    /**
     * Create a new DnD TransferHandler.
     *
     * @return the {@link DnDTransferHandler}.
     */
    public static DnDTransferHandler createDnDHandler() {
        // The handler has no visitors or data handler yet. setDnDVisitors must be called before
        // any drag, drop or import check.
        return new DnDTransferHandler();
    }

}
