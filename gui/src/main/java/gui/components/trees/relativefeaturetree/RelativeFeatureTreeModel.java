package gui.components.trees.relativefeaturetree;

import gui.components.trees.querytree.QueryTreeModel;
import gui.components.trees.querytree.QueryTreeNode;

import java.util.Map;

/**
 * The model of a RelativeFeatureTree, built from RelativeFeatureTreeNodes.
 */
public class RelativeFeatureTreeModel extends QueryTreeModel {

    public RelativeFeatureTreeModel(QueryTreeNode rootNode, Map nodes) {
        super(rootNode, nodes);
    }
}
