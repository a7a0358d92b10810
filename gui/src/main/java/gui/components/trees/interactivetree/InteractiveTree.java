package gui.components.trees.interactivetree;

import gui.GUIConstants;
import gui.utilities.ComponentUtilities;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JLayeredPane;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.MouseInputAdapter;
import javax.swing.event.MouseInputListener;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;

/**
 * A tree whose rows are the cells of InteractiveTreeNodes: panels of labels and buttons that react
 * to the mouse. The tree sits in a layered pane, so that frames can be shown over it, above the
 * listener's message line.
 */
public abstract class InteractiveTree extends JTree implements TreeModelListener, PropertyChangeListener {

    private JScrollPane _scrollPane;

    private JLayeredPane _container;

    private InteractiveTreeListener _listener;

    /**
     * Shared by the buttons of every cell: colours the button under the mouse.
     */
    private MouseInputListener _highlighter;

    public InteractiveTree() {
        super((TreeModel) null);
        // Cells differ in height, so each row takes its cell's own height.
        setRowHeight(0);
        setCellRenderer((tree, value, selected, expanded, leaf, row, focus) -> ((InteractiveTreeNode) value).getCell());
        _highlighter = new MouseInputAdapter() {
            private Component _highlighted;

            private Color _previousColour;

            public void mouseMoved(MouseEvent event) {
                if (_highlighted != event.getComponent()) {
                    mouseExited(null);
                    _highlighted = event.getComponent();
                    _previousColour = _highlighted.getForeground();
                    _highlighted.setForeground(GUIConstants.HIGHLIGHT_COLOUR);
                    repaint();
                }
            }

            public void mouseExited(MouseEvent event) {
                if (_highlighted != null && (event == null || _highlighted == event.getComponent())) {
                    _highlighted.setForeground(_previousColour);
                    _highlighted = null;
                    repaint();
                }
            }
        };
        _scrollPane = new JScrollPane(this);
        _container = new JLayeredPane() {
            public void doLayout() {
                int messageHeight = _listener == null ? 0 : _listener.getMessage().getPreferredSize().height;
                _scrollPane.setBounds(0, 0, getWidth(), getHeight() - messageHeight);
                if (_listener != null) {
                    _listener.getMessage().setBounds(0, getHeight() - messageHeight, getWidth(), messageHeight);
                }
            }

            public Dimension getPreferredSize() {
                return _scrollPane.getPreferredSize();
            }
        };
        _container.add(_scrollPane, JLayeredPane.DEFAULT_LAYER);
    }

    /**
     * Rebuilds the model from the tree's data and installs it.
     */
    public abstract void buildAndSetModel();

    /**
     * The pane that holds the tree; frames added to it at a higher layer show over the tree.
     */
    public JLayeredPane getContainer() {
        return _container;
    }

    public void setupInteractiveTreeListener(InteractiveTreeListener listener) {
        _listener = listener;
        addMouseListener(listener);
        addMouseMotionListener(listener);
        _container.add(listener.getMessage(), JLayeredPane.DEFAULT_LAYER);
    }

    public InteractiveTreeListener getInteractiveTreeListener() {
        return _listener;
    }

    /**
     * The row that was clicked last.
     */
    public int getLastSelectedRow() {
        return getLeadSelectionRow();
    }

    public MouseInputListener getHighlighter() {
        return _highlighter;
    }

    /**
     * A cell changed: its row is measured and painted again. Painting itself takes each cell in
     * and out of the renderer pane, which fires "ancestor" and "graphicsConfiguration"; those are
     * passed over, or every paint would ask for the next one.
     */
    public void propertyChange(PropertyChangeEvent event) {
        if (!"ancestor".equals(event.getPropertyName()) && !"graphicsConfiguration".equals(event.getPropertyName())) {
            treeDidChange();
        }
    }

    public void treeNodesChanged(TreeModelEvent event) {
        validate();
        repaint();
    }

    public void treeNodesInserted(TreeModelEvent event) {
        validate();
        repaint();
    }

    public void treeNodesRemoved(TreeModelEvent event) {
        validate();
        repaint();
    }

    public void treeStructureChanged(TreeModelEvent event) {
        validate();
        repaint();
    }

    /**
     * Frees the listener, its popup menu, the container and the model. Subclasses destroy their
     * own model first.
     */
    public void destroy() {
        ComponentUtilities.removeAllListeners(this);
        if (_listener != null) {
            _listener.destroy();
        }
        _scrollPane.removeAll();
        _container.removeAll();
        if (_container.getParent() != null) {
            _container.getParent().remove(_container);
        }
        super.setModel(null);
        _listener = null;
        _highlighter = null;
        _scrollPane = null;
        _container = null;
    }
}
