package gui.components.dnd;

import javax.swing.JComponent;

/**
 * Base class for {@link DnDTransferHandler}'s {@link javax.swing.TransferHandler} export handling.  Concrete
 * subclasses are used by {@link DnDTransferHandler} in supplying
 * data for dragging from a source {@link JComponent}.
 */
public abstract class DnDExportVisitor extends DnDVisitor {

    private Object _exportData;

    /**
     * Constructor.
     *
     * @param dndHandler {@link TransferHandler} allowing communication
     * @see DnDTransferHandler
     */
    public DnDExportVisitor(DnDTransferHandler dndHandler) {
        super(dndHandler);
    }

    /**
     * Dispatch to the subclass <b>visit</b> method for the source component
     * and return the data it set for export.
     *
     * @param comp - source component
     * @return - output of application <b>visit</b> method, i.e
     *         the export data object.
     */
    public Object performExport(JComponent comp) {
        // The subclass visit method must call setExportData. Otherwise the previous export's data
        // (null at first) is returned and passed on to marshal.
        super.visit(comp);
        return getExportData();
    }

    /**
     * Get the data for the current export transaction.
     *
     * @return data object.
     */
    protected Object getExportData() {
        return _exportData;
    }

    /**
     * Set the component-specific data to be exported.
     *
     * @param data - for source component.
     */
    protected void setExportData(Object data) {
        _exportData = data;
    }

}
