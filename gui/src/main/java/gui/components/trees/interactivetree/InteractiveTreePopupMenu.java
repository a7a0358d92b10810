/*
 * Holds an InteractiveTree's popup menu and the node it was last opened for. Subclasses add their
 * items in buildMenuItems and record the node through setSelectedNode in their own show, which the
 * tree's listener calls on a right click.
 */
package gui.components.trees.interactivetree;

import java.awt.Component;

import javax.swing.JPopupMenu;

/**
 * The popup menu of an InteractiveTree, shown by its listener for the node that was right-clicked.
 */
public abstract class InteractiveTreePopupMenu extends JPopupMenu {

    private InteractiveTree _tree;

    private InteractiveTreeNode _selectedNode;

    public InteractiveTreePopupMenu(InteractiveTree tree) {
        _tree = tree;
        // This runs inside the superclass constructor, so a subclass's own fields are not yet
        // initialised when buildMenuItems runs.
        buildMenuItems();
    }

    public abstract void buildMenuItems();

    public abstract void show(Component invoker, int x, int y, InteractiveTreeNode selectedNode);

    public InteractiveTree getInteractiveTree() {
        return _tree;
    }

    public void setSelectedNode(InteractiveTreeNode node) {
        _selectedNode = node;
    }

    public InteractiveTreeNode getSelectedNode() {
        return _selectedNode;
    }

    public void destroy() {
        removeAll();
        _tree = null;
        _selectedNode = null;
    }
}
