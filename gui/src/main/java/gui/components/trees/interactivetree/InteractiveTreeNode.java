package gui.components.trees.interactivetree;

import java.awt.event.MouseEvent;

import javax.swing.JComponent;

/**
 * A node of an InteractiveTree: it wraps a user object and the cell that shows it. The tree's
 * listener forwards mouse input to the node, with the point in cell coordinates.
 */
public interface InteractiveTreeNode {

    public Object getUserObject();

    public JComponent getCell();

    public void receiveMouseClick(int[] adjustedPoint, MouseEvent originalEvent);

    public void receiveMouseMotion(int[] adjustedPoint, MouseEvent originalEvent);
}
