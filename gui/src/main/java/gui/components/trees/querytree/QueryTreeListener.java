/*
 * Tree listener for QueryTree. It hides the feature selection frame on every click before the
 * normal click handling runs. It replaces the status message with a hint that fits whether the
 * node holds a Query or a Condition.
 */
package gui.components.trees.querytree;

import gui.components.trees.interactivetree.InteractiveTreeListener;
import gui.components.trees.interactivetree.InteractiveTreeNode;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import model.datastructures.Condition;
import model.datastructures.Query;

public class QueryTreeListener extends InteractiveTreeListener implements MouseListener, MouseMotionListener {

    public QueryTreeListener(QueryTree tree) {
        super(tree);
    }

    /**
     * Hiding first means a click anywhere in the tree dismisses an open selection palette.
     */
    public void mouseClicked(MouseEvent event) {

        ((QueryTree)super.getInteractiveTree()).getFeatureFrame().setVisible(false);
        super.mouseClicked(event);
    }

    /**
     * The base class builds its text first, and this method overwrites it only for a Query or a
     * Condition. For a query whose subject is named Person, the text reads "Right click to add a
     * condition to the Person."
     */
    public void buildMessageText(InteractiveTreeNode node) {

        super.buildMessageText(node);
        Object object = node.getUserObject();
        if (object instanceof Query) {
            Query query = (Query) object;
            super.getMessage().setText(new StringBuffer("Right click to add a condition to the ").append(query.getSubject().getName()).append(".").toString());
        }
        else if (object instanceof Condition) {
            Condition condition = (Condition) object;
            super.getMessage().setText(new StringBuffer("Right click to add a condition to the ").append(condition.getSubject().getName()).append(", or to remove this condition.").toString());
        }
    }
}
