package gui.components.dnd;

import javax.swing.JComponent;

/**
 * Base class for all implementations serving as handlers
 * for the {@link TransferHandler#exportDone(JComponent,Transferable,int)}
 * interface method.
 * <p/>
 * The need for the implementations can be very application specific,
 * so concrete implementations are always required.
 */
public abstract class DnDExportDone extends DnDVisitor {

    /**
     * Both hold the values from the last performExportDone call only.
     */
    private int _action;
    private Object _exportedData;

    /**
     * Constructor;
     *
     * @param dndHandler {@link TransferHandler} allowing communication
     * @see DnDTransferHandler
     */
    public DnDExportDone(DnDTransferHandler dndHandler) {
        super(dndHandler);
    }

    /**
     * Initiate performing any operation implicit in export being done.
     *
     * @param comp             - source component.
     * @param expData          - data object paralleling
     *                         {@link TransferHandler#exportDone(JComponent,
     *                         Transferable,int)} parameter.
     * @param act              - single user implied action.
     */
    public void performExportDone(JComponent comp,
                                  Object expData,
                                  int act) {
        // Action and data are stored before dispatch so the subclass visit method can read them
        // through the getters.
        setAction(act);
        setExportedData(expData);
        // If no visit method matches the component's class, nothing is done and no error is
        // raised.
        super.visit(comp);
    }

    /**
     * Set the data that was exported.
     *
     * @param data - data object.
     */
    protected void setExportedData(Object data) {
        _exportedData = data;
    }

    /**
     * Return the data that was exported.
     *
     * @return data object.
     */
    protected Object getExportedData() {
        return _exportedData;
    }

    /**
     * Set the user action that caused the export.
     *
     * @param act - action implied by a user gesture.
     */
    protected void setAction(int act) {
        _action = act;
    }

    /**
     * Get the action requested by the last user gesture causing the export.
     *
     * @return the single action implied by the export.
     */
    protected int getAction() {
        return _action;
    }

}
