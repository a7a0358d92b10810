/*
 * A small palette-style internal frame that shows a CategoryTree so the user can pick a value for
 * one QueryObject. QueryTree calls run to place and show the frame and to name the QueryObject to
 * fill. Selecting a node writes that node into the QueryObject and hides the frame. Closing the
 * frame or letting the tree lose focus also only hides it, so one instance is reused across calls
 * until destroy tears it down.
 */
package gui.components.trees.querytree;

import gui.components.trees.categorytree.CategoryTree;
import gui.utilities.ComponentUtilities;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.beans.PropertyVetoException;

import javax.swing.JInternalFrame;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

import model.datastructures.QueryObject;

public class FeatureSelectionFrame extends JInternalFrame implements InternalFrameListener, FocusListener, TreeSelectionListener {

    public static final int WIDTH = 150;
    public static final int HEIGHT = 150;
    private CategoryTree _tree;
    private QueryObject _object;
    /**
     * True only while run clears the selection, so valueChanged ignores the selection event that
     * clearing causes.
     */
    private boolean _notListening;

    public FeatureSelectionFrame(CategoryTree tree) {

        // Title is empty; the frame is resizable and closable but neither maximizable nor
        // iconifiable.
        super("", true, true,
                false, false);

        // Look and feels that honour this client property draw the frame in palette style.
        this.putClientProperty("JInternalFrame.isPalette", Boolean.TRUE);

        _tree = tree;
        _tree.addTreeSelectionListener(this);

        setContentPane(_tree.getJScrollPaneContainer());
        // Closing goes only through internalFrameClosing, which hides rather than disposes, so
        // later run calls can show the same frame again.
        setDefaultCloseOperation(JInternalFrame.DO_NOTHING_ON_CLOSE);
        addInternalFrameListener(this);

        _tree.setFocusable(true);
        _tree.addFocusListener(this);

        setVisible(false);
    }

    public void internalFrameClosing(InternalFrameEvent event) {

        setVisible(false);
        _tree.repaint();
    }

    public void internalFrameOpened(InternalFrameEvent event) {
    }

    public void internalFrameClosed(InternalFrameEvent event) {
    }

    public void internalFrameIconified(InternalFrameEvent event) {
    }

    public void internalFrameDeiconified(InternalFrameEvent event) {
    }

    public void internalFrameActivated(InternalFrameEvent event) {
    }

    public void internalFrameDeactivated(InternalFrameEvent event) {
    }

    /**
     * Clearing the selection first means that choosing the same category as last time still counts
     * as a change. The listener is muted so the clear neither writes into the previous QueryObject
     * nor hides the frame.
     */
    public void run(int x, int y, QueryObject objectToChange) {

        _notListening = true;
        _tree.setSelectionRow(-1);
        _notListening = false;

        setBounds(x, y, FeatureSelectionFrame.WIDTH, FeatureSelectionFrame.HEIGHT);
        // Must be set before the frame is shown, because valueChanged dereferences _object as soon
        // as the user selects a node.
        _object = objectToChange;

        setVisible(true);
        try {
            // Activating the frame gives it focus. A veto is only printed, and the frame stays
            // visible.
            setSelected(true);
        } catch (PropertyVetoException e) {
            e.printStackTrace();
        }
    }

    public void focusGained(FocusEvent event) {
    }

    /**
     * Clicking anywhere outside the tree dismisses the frame.
     */
    public void focusLost(FocusEvent event) {

        setVisible(false);
        _tree.repaint();
    }

    public void valueChanged(TreeSelectionEvent event) {

        if (_notListening) {
            return;
        }
        // The last path component is the selected node object as supplied by CategoryTree's model,
        // stored as is.
        _object.setObject(event.getPath().getLastPathComponent());
        setVisible(false);
        _tree.repaint();
    }

    /**
     * Listeners are detached before the tree is destroyed, and the fields are cleared last. After
     * this call run and valueChanged can no longer work, since _tree and _object are null.
     */
    public void destroy() {

       ComponentUtilities.removeAllListeners(this);
       ComponentUtilities.removeListeners(this, InternalFrameListener.class);
       _tree.removeTreeSelectionListener(this);
       _tree.removeFocusListener(this);
       super.removeAll();
       _tree.destroy();
       super.dispose();
       if (super.getParent() != null) {
          super.getParent().remove(this);
       }
       _tree = null;
       _object = null;
    }
}
