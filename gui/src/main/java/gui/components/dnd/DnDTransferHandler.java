package gui.components.dnd;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.InputEvent;
import java.io.IOException;
import java.util.Dictionary;
import java.util.Hashtable;

import javax.swing.JComponent;
import javax.swing.TransferHandler;

/**
 * DnD mechanics for the GUI.
 * <p/>
 * A utility that handles drag, drop and clipboard actions.
 * In addition to implementation of {@link TransferHandler} methods,
 * the class depends on callbacks to customized subclasses of
 * {@link DnDVisitor}' implementations.
 */

public class DnDTransferHandler extends TransferHandler {
    /**
     * All five are null until setDnDVisitors is called, and every transfer path dereferences them.
     */
    private DnDExportVisitor _DnDExportVisitor;
    private DnDImportVisitor _DnDImportVisitor;
    private DnDCanImportVisitor _DnDCanImportVisitor;
    private DnDExportDone _DnDExportDoneVisitor;

    private DnDDataHandler _dataHandler;

    private JComponent _dragSource;
    /**
     * Maps each registered component to its int array. Registering the same component again
     * replaces the array.
     */
    private Dictionary _registry;
    private boolean _importSuccessful;

    /**
     * Constructor.
     */
    public DnDTransferHandler() {
        super();
        // do not instantiate the visitors, or dependent upon them
        // for correct initialization.
        _registry = new Hashtable();
    }

    /**
     * Set the visitors.
     * <p/>
     * Methods {@link #createTransferable} and {@link #exportDone} in
     * the superclass can only be implemented in the dispatch/call back context.
     *
     * @param exportVisitor    - component specific export support.
     * @param importVisitor    - component specific drop support.
     * @param canImportVisitor - component specific "can be dropped" support.
     * @param exportDoneVisitor   - component specific "done" support.
     * @param dataHandler - parameter component data marshal/unmarshal
     *                         (for drop type).
     */

    public void setDnDVisitors(DnDExportVisitor exportVisitor,
                           DnDImportVisitor importVisitor,
                           DnDCanImportVisitor canImportVisitor,
                           DnDExportDone exportDoneVisitor,
                           DnDDataHandler dataHandler) {
        _DnDExportVisitor = exportVisitor;
        _DnDImportVisitor = importVisitor;
        _DnDCanImportVisitor = canImportVisitor;
        _DnDExportDoneVisitor = exportDoneVisitor;
        _dataHandler = dataHandler;
    }

    /**
     * Register components.
     *
     * @param comp            - component to be registered.
     * @param registrationInfo - identifying information.
     */
    public void register(JComponent comp, int[] registrationInfo) {
        _registry.put(comp, registrationInfo);
        // The component then routes all its drag, drop and clipboard calls through this handler.
        comp.setTransferHandler(this);
    }

    /* Produce the Transferable object for drag ops.  The data exported
     * by the export visitor is marshaled to a string and wrapped in a
     * StringSelection.
     *
     * @param comp - source component.
     *
     * @return the completed Transferable object.
     */
    protected Transferable createTransferable(JComponent comp) {
        final Object data =
                _DnDExportVisitor.performExport(comp);
        // Data crosses only as a string, so the data handler's marshal and unmarshal must
        // round-trip each other.
        final String tx = _dataHandler.marshal(data);
        return new StringSelection(tx);
    }

    /**
     * Return the source operations, copy or move.
     *
     * @param comp - the source component.
     * @return the operations implicit in basic DnD.
     */
    public int getSourceActions(JComponent comp) {
        // Both are offered; exportDone receives whichever one happened.
        return TransferHandler.COPY_OR_MOVE;
    }

    /**
     * Try to transfer this object to the target component.
     *
     * @param comp - the target component.
     * @param tsr  - the object to be returned on drop.
     */
    public boolean importData(JComponent comp,
                              Transferable tsr) {
        // The flavors are not checked here. A non-string transfer passes this test, then
        // convertToData returns null and the import reports false.
        if (canImport(comp, tsr.getTransferDataFlavors())) {

            Object o = convertToData(tsr);
            if (o != null) {
                return _DnDImportVisitor.performImport(comp, o);
            }
        }
        return false;
    }

    /**
     * Basic import test.
     * <p/>
     * The can-import visitor determines if the destination
     * can be dropped onto and sets the import flag.
     *
     * @param comp    - the destination component.
     * @param flavors - drag representation types.
     * @return <b>true</b> if the destination can import,
     *         otherwise <b>false</b>.
     */
    public boolean canImport(JComponent comp,
                             DataFlavor[] flavors) {
        final boolean importSuccess =
                _DnDCanImportVisitor.canImport(comp);
        // Records only the most recent check, which getImportSuccessful then reports.
        setImportSuccessful(importSuccess);
        return getImportSuccessful();
    }

    /* Clean up after the DnD gesture completes by passing the
     * transferred data and action to the export-done visitor.
     */
    protected void exportDone(final JComponent comp,
                              final Transferable tsr,
                              final int act) {
        super.exportDone(comp, tsr, act);
        // The visitor gets the object rebuilt from the transferred string, not the object the
        // export visitor produced.
        Object exportData = convertToData(tsr);

        _DnDExportDoneVisitor.performExportDone(comp,
                                                exportData,
                                                act);
    }

    /**
     * Reads the string flavor and unmarshals it. On an unsupported flavor or an I/O failure it
     * prints the trace and returns null, which callers treat as no data.
     */
    private Object convertToData(Transferable tsr) {
        try {
            final String importString =
                    (String) tsr.getTransferData(DataFlavor.stringFlavor);
            return _dataHandler.unmarshal(importString);

        } catch (UnsupportedFlavorException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Intercept calls to the TransferHandler to track the source.
     *
     * @param comp   - source component.
     * @param evt    - event causing the DnD drag.
     * @param action - export action as per the original
     *               {@link TransferHandler} interface.
     */
    public void exportAsDrag(JComponent comp,
                             InputEvent evt,
                             int action) {
        // The drag source is only recorded here, so clipboard transfers leave it at its last
        // value.
        setDragSource(comp);
        // signal that transfer has not yet been effected
        setImportSuccessful(false);
        super.exportAsDrag(comp, evt, action);
    }

    /**
     * Set the current drag transfer source.
     * <p/>
     * <b>Note:</b> this is set only when `exportAsDrag()` is called.
     *
     */
    protected void setDragSource(JComponent comp) {
        _dragSource = comp;
    }

    /**
     * Return the component causing a drag.
     */
    public JComponent getDragSource() {
        return _dragSource;
    }

    /**
     * Set the status for this transfer.
     *
     * @param success - <b>true</b> if the import is possible.
     */
    protected void setImportSuccessful(boolean success) {
        _importSuccessful = success;
    }

    /**
     * Return the status of the current transfer.
     *
     * @return <b>true</b> if the last import check succeeded,
     *         otherwise <b>false</b>.
     */
    public boolean getImportSuccessful() {
        return (_importSuccessful);
    }

    /**
     * Get the information designated when the component was registered.
     *
     * @param comp - a registered component.
     *
     * @return the array of identifying integers.
     */
    public int[] getRegistrationDetails(JComponent comp) {
        // Returns the very array stored by register, or null for a component never registered.
        return (int[]) _registry.get(comp);
    }

    /**
     * @return the data handler for DnD / cut-n-paste.
     */
    public DnDDataHandler getDataHandler() {
        return _dataHandler;
    }
}
