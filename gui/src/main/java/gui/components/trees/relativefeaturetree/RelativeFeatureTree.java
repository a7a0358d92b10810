/*
 * Gives QueryTree the node and model classes for a relative feature's defining query. createNode
 * makes a RelativeFeatureTreeNode for both the query and each of its conditions, and createModel
 * wraps them in a RelativeFeatureTreeModel.
 */
package gui.components.trees.relativefeaturetree;

import gui.components.trees.querytree.QueryTree;
import gui.components.trees.querytree.QueryTreeNode;

import java.util.Map;

import javax.swing.tree.TreeModel;

import model.datacollections.CategoryList;
import model.datastructures.Condition;
import model.datastructures.Query;

/**
 * Shows the defining query of a relative feature. Features dropped on it become conditions of the
 * query.
 */
public class RelativeFeatureTree extends QueryTree {

    public RelativeFeatureTree(Query definingQuery, CategoryList data) {
        super(definingQuery, data);
    }

    protected QueryTreeNode createNode(Query query) {
        return new RelativeFeatureTreeNode(query, this);
    }

    protected QueryTreeNode createNode(Condition condition) {
        return new RelativeFeatureTreeNode(condition, this);
    }

    /**
     * The node map is handed on unchanged, and its raw type leaves the key and value types to
     * QueryTreeModel.
     */
    protected TreeModel createModel(QueryTreeNode rootNode, Map nodes) {
        return new RelativeFeatureTreeModel(rootNode, nodes);
    }
}
