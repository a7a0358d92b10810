/*
 * A TreeModel that reads its shape live from the Query and Condition objects. Child counts and
 * order come from getConditions and getNestedConditions, and each child object is turned into its
 * prebuilt QueryTreeNode through the _nodes map. A condition without an entry in the map comes
 * back as a null child, so structural changes need a fresh model (QueryTree.buildAndSetModel). The
 * only event the model sends is a structure change at the root.
 */
package gui.components.trees.querytree;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import model.datastructures.Condition;
import model.datastructures.Query;

public class QueryTreeModel implements TreeModel {

    private List _treeModelListeners;
    private Query _query;
    private QueryTreeNode _rootNode;
    // collection of linked nodes for the model.  Maps from an object to a node
    // in the model
    private Map _nodes;

    public QueryTreeModel(QueryTreeNode rootNode, Map nodes) {

        _treeModelListeners = new ArrayList();
        _rootNode = rootNode;
        // The root node must hold a Query; any other user object fails this cast.
        _query = (Query) _rootNode.getUserObject();
        _nodes = nodes;
    }

    /**
     * The only event raised by this model is TreeStructureChanged with the
     * root as path, i.e. the whole tree has changed.
     */
    protected void fireTreeStructureChanged() {

        int len = _treeModelListeners.size();
        TreeModelEvent e = new TreeModelEvent(this, new Object[]{_rootNode});
        for (int i = 0; i < len; i++) {
            ((TreeModelListener) _treeModelListeners.get(i)).treeStructureChanged(e);
        }
    }

    public Object getRoot() { return _rootNode; }

    /**
     * The count is read from the live lists on each call, not cached.
     */
    public int getChildCount(Object node) {

        // node is either a query object or a condition object, within a query
        // tree node
        Object object = ((QueryTreeNode)node).getUserObject();
        if (object instanceof Query) {
            Query query = (Query) object;
            return query.getConditions().size();
        }
        else if (object instanceof Condition) {
            Condition condition = (Condition) object;
            return condition.getNestedConditions().size();
        }
        return -1;
    }

    public boolean isLeaf(Object node) {

        Object object = ((QueryTreeNode)node).getUserObject();
        if (object instanceof Query) {
            Query query = (Query) object;
            if (query.getConditions().size() == 0) {
                return true;
            }
            return false;
        }
        else if (object instanceof Condition) {
            Condition condition = (Condition) object;
            if (condition.getNestedConditions().size() == 0) {
                return true;
            }
            return false;
        }
        return true;
    }

    public void addTreeModelListener(TreeModelListener listener) {
        _treeModelListeners.add(listener);
    }

    public void removeTreeModelListener(TreeModelListener listener) {
        if (_treeModelListeners != null) {
            _treeModelListeners.remove(listener);
        }
    }

    /**
     * Indexes the live list and then looks the object up in the map. For a query with conditions
     * [c1, c2], index 1 gives c2's node.
     */
    public Object getChild(Object node, int index) {

        QueryTreeNode queryNode = (QueryTreeNode) node;
        Object object = queryNode.getUserObject();
        if (object instanceof Query) {
            Query query = (Query) object;
            return _nodes.get(query.getConditions().get(index));
        }
        else if (object instanceof Condition) {
            Condition condition = (Condition) object;
            return _nodes.get(condition.getNestedConditions().get(index));
        }
        return null;
    }

    /**
     * Compares the user objects, not the nodes, through List.indexOf. It gives -1 when the child
     * is not in the list.
     */
    public int getIndexOfChild(Object node, Object childNode) {

        QueryTreeNode queryNode = (QueryTreeNode) node;
        QueryTreeNode queryChildNode = (QueryTreeNode) childNode;
        Object object = queryNode.getUserObject();
        Object child = queryChildNode.getUserObject();
        if (object instanceof Query) {
            Query query = (Query) object;
            return query.getConditions().indexOf(child);
        }
        else if (object instanceof Condition) {
            Condition condition = (Condition) object;
            return condition.getNestedConditions().indexOf(child);
        }
        return -1;
    }

    /**
     * Any edit is reported as a change to the whole tree, and newValue is ignored.
     */
    public void valueForPathChanged(TreePath path, Object newValue) {
        fireTreeStructureChanged();
    }

    /**
     * Every node in the map is destroyed, including the root, which produceModel put in the map.
     * After this the model can't be used. removeTreeModelListener still tolerates the null list.
     */
    public void destroy() {

        _treeModelListeners.clear();
        Iterator nodeKeys = _nodes.keySet().iterator();
        while (nodeKeys.hasNext()) {
            ((QueryTreeNode)_nodes.get(nodeKeys.next())).destroy();
        }
        _nodes.clear();
        _treeModelListeners = null;
        _rootNode = null;
        _nodes = null;
        _query = null;
    }
}
