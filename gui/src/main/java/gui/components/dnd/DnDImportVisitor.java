package gui.components.dnd;

import javax.swing.JComponent;

/**
 * Base class for import-on-drop implementations.
 * <p/>
 * Subclasses handle the dropped data for a destination component and
 * set the status flag accordingly.
 */
public abstract class DnDImportVisitor extends DnDVisitor {

    private Object _importData;
    private boolean _statusFlag;

    /**
     * Constructor.
     *
     * @param dndHandler {@link TransferHandler} allowing communication
     * @see DnDTransferHandler
     */
    public DnDImportVisitor(DnDTransferHandler dndHandler) {
        super(dndHandler);
    }

    /**
     * Initiate performing any operation implicit in import constraints
     *
     * @param comp             - destination component.
     * @param importData - data object.
     * @return success status indicator.
     */
    public boolean performImport(final JComponent comp,
                                 final Object importData) {
        // The data is set before dispatch so the visit method can read it through getImportData.
        setImportData(importData);
        super.visit(comp);
        // The flag is not reset per call. A visit method that does not set it, or no matching
        // visit method, yields the previous result (false at first).
        return getStatusFlag();
    }

    /**
     * Query the success flag once set (or set to a default)
     *
     * @return <b>true</b> if data was set to successfully represent
     *         object state
     */
    protected boolean getStatusFlag() {
        return _statusFlag;
    }

    /**
     * Set the success flag
     *
     * @param statusFlag - flag to set.
     */
    protected void setStatusFlag(boolean statusFlag) {
        _statusFlag = statusFlag;
    }

    /**
     * Set the data being imported.
     *
     * @param expData - import data object.
     */
    protected void setImportData(Object expData) {
        _importData = expData;
    }

    /**
     * Get the data being imported.
     *
     * @return import data object.
     */
    protected Object getImportData() {
        return _importData;
    }

}
