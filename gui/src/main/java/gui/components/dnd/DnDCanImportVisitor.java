package gui.components.dnd;

import javax.swing.JComponent;

/**
 * Base class for all DnD import validity checks.
 * <p/>
 * Concrete subclasses are used by implementations of TransferHandler so
 * they can implement/inherit the canImport(...)  interface
 * method.
 */
public abstract class DnDCanImportVisitor extends DnDVisitor {
    private boolean _canImportFlag;

    /**
     * Constructor
     *
     * @param dndHandler {@link TransferHandler} allowing communication
     * @see DnDTransferHandler
     */
    public DnDCanImportVisitor(DnDTransferHandler dndHandler) {
        super(dndHandler);
    }

    /**
     * Set the import flag for a destination component's validity.
     * <p/>
     * Return the flag once set.
     *
     * @param comp - destination {@link JComponent}.
     */
    public boolean canImport(JComponent comp) {
        // The subclass visit method must call setCanImportFlag. The flag is never reset, so with
        // no matching visit method the previous answer is returned (false at first).
        super.visit(comp);
        return getCanImportFlag();
    }

    /**
     * Return the status flag
     *
     * @return <b>true</b> if the current destination component can import
     *         dropped data
     */
    protected boolean getCanImportFlag() {
        return _canImportFlag;
    }

    /**
     * Set the status flag.
     *
     * @param canImportFlag - <b>true</b> if the current destination
     *                      component can import dragged data
     */
    protected void setCanImportFlag(boolean canImportFlag) {
        _canImportFlag = canImportFlag;
    }

}
