package gui.components.trees.interactivetree;

import java.awt.event.MouseEvent;
import java.awt.Rectangle;

import javax.swing.JLabel;
import javax.swing.event.MouseInputAdapter;

/**
 * Passes the mouse input on an InteractiveTree to the node under the pointer, in the node's cell
 * coordinates. A right click opens the popup menu for the node instead, and moving over a node
 * shows its hint in the message line.
 */
public class InteractiveTreeListener extends MouseInputAdapter {

    private InteractiveTree _tree;

    private InteractiveTreePopupMenu _popupMenu;

    private JLabel _message;

    public InteractiveTreeListener(InteractiveTree tree) {
        _tree = tree;
        _message = new JLabel(" ");
    }

    public InteractiveTree getInteractiveTree() {
        return _tree;
    }

    public void setPopupMenu(InteractiveTreePopupMenu menu) {
        _popupMenu = menu;
    }

    /**
     * The hint line shown below the tree.
     */
    public JLabel getMessage() {
        return _message;
    }

    /**
     * The clicked row becomes the tree's last selected row before the click is passed on.
     */
    public void mouseClicked(MouseEvent event) {
        int row = _tree.getRowForLocation(event.getX(), event.getY());
        if (row < 0) {
            return;
        }
        _tree.setSelectionRow(row);
        InteractiveTreeNode node = getNode(row);
        if (event.getButton() == MouseEvent.BUTTON3) {
            if (_popupMenu != null) {
                _popupMenu.show(_tree, event.getX(), event.getY(), node);
            }
        } else {
            node.receiveMouseClick(adjust(row, event), event);
        }
    }

    public void mouseMoved(MouseEvent event) {
        int row = _tree.getRowForLocation(event.getX(), event.getY());
        if (row < 0) {
            _message.setText(" ");
            return;
        }
        InteractiveTreeNode node = getNode(row);
        buildMessageText(node);
        node.receiveMouseMotion(adjust(row, event), event);
    }

    /**
     * Sets the hint for the node under the pointer; subclasses say what a node offers.
     */
    public void buildMessageText(InteractiveTreeNode node) {
        _message.setText(" ");
    }

    private InteractiveTreeNode getNode(int row) {
        return (InteractiveTreeNode) _tree.getPathForRow(row).getLastPathComponent();
    }

    /**
     * The event's point relative to the row's cell.
     */
    private int[] adjust(int row, MouseEvent event) {
        Rectangle bounds = _tree.getRowBounds(row);
        return new int[] {event.getX() - bounds.x, event.getY() - bounds.y};
    }

    public void destroy() {
        if (_popupMenu != null) {
            _popupMenu.destroy();
        }
        _popupMenu = null;
        _tree = null;
        _message = null;
    }
}
