package gui.components.trees.relativefeaturetree;

import gui.components.trees.querytree.QueryTreeNode;

import model.datastructures.Condition;
import model.datastructures.Query;

/**
 * A node of a RelativeFeatureTree: the defining query, or one of its conditions.
 */
public class RelativeFeatureTreeNode extends QueryTreeNode {

    public RelativeFeatureTreeNode(Query query, RelativeFeatureTree tree) {
        super(query, tree);
    }

    public RelativeFeatureTreeNode(Condition condition, RelativeFeatureTree tree) {
        super(condition, tree);
    }
}
