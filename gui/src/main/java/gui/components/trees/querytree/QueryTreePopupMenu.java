/*
 * Context menu for query tree nodes. It always offers to add a condition, and offers to remove a
 * condition only on a Condition node. Each action changes the Query and Condition objects directly
 * and then has the tree rebuild its whole model, because the model serves only nodes built when it
 * was made.
 */
package gui.components.trees.querytree;

import gui.components.trees.interactivetree.InteractiveTreeNode;
import gui.components.trees.interactivetree.InteractiveTreePopupMenu;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

import model.datastructures.Condition;
import model.datastructures.Query;

public class QueryTreePopupMenu extends InteractiveTreePopupMenu implements ActionListener {

    private JMenuItem _addCondition;
    private JMenuItem _removeCondition;

    public QueryTreePopupMenu(QueryTree tree) {
        super(tree);
    }

    /**
     * The items are created once here and added again on each show.
     */
    public void buildMenuItems() {

        _addCondition = new JMenuItem("Add New Condition");
        _addCondition.addActionListener(this);
        _removeCondition = new JMenuItem("Remove This Condition");
        _removeCondition.addActionListener(this);
    }

    public void show(Component invoker, int x, int y, InteractiveTreeNode selectedNode) {

        // Clearing first keeps the items from piling up over repeated shows. The root Query never
        // gets the remove item.
        removeAll();
        setSelectedNode(selectedNode);
        add(_addCondition);
        if (getSelectedNode().getUserObject() instanceof Condition) {
            add(_removeCondition);
        }
        super.show(invoker, x, y);
    }

    public void actionPerformed(ActionEvent event) {

        Object object = getSelectedNode().getUserObject();
        if (event.getSource() == _addCondition) {
            // A condition added under the query takes the query's subject. One added under a
            // condition takes that condition's object, so for "The person must be owner-of house"
            // the nested condition starts "The house".
            Condition newCondition = new Condition();
            if (object instanceof Query) {
                Query parentQuery = (Query) getSelectedNode().getUserObject();
                newCondition.setSubject(parentQuery.getSubject());
                parentQuery.addCondition(newCondition);
            }
            else if (object instanceof Condition) {
                Condition parentCondition = (Condition) object;
                newCondition.setSubject(parentCondition.getObject());
                parentCondition.addNestedCondition(newCondition);
            }
            super.getInteractiveTree().buildAndSetModel();
        }
        else if (event.getSource() == _removeCondition) {
            Condition condition = (Condition) getSelectedNode().getUserObject();
            // The condition is detached from its parent before it is destroyed, and the model
            // rebuild then drops its node.
            condition.getParent().removeCondition(condition);
            condition.destroy();
            // rebuild the tree
            super.getInteractiveTree().buildAndSetModel();
        }
    }

    /**
     * Unhooks this menu from both items before clearing them and destroying the base menu.
     */
    public void destroy() {

        _addCondition.removeActionListener(this);
        _removeCondition.removeActionListener(this);
        _addCondition = null;
        _removeCondition = null;
        super.destroy();
    }
}
