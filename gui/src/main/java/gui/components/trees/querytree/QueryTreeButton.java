/*
 * Abstract base for the buttons placed inside query tree cells. Each button holds one piece of a
 * query and its owning QueryTree. It is drawn without a border or its own background, and it feeds
 * its mouse events to the tree's highlighter. The mouse callbacks are empty so subclasses override
 * only the ones they need.
 */
package gui.components.trees.querytree;

import gui.utilities.ComponentUtilities;

import java.awt.Color;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JButton;

public abstract class QueryTreeButton extends JButton implements MouseListener, MouseMotionListener {

    private Object _object;
    private Color _defaultColour;
    private QueryTree _tree;

    public QueryTreeButton(Object object, QueryTree tree) {

        _object = object;
        _tree = tree;
        // A null background makes the button use its parent's background, which is the white cell
        // panel.
        setBackground(null);
        setBorder(null);
        // The same highlighter object is registered for both plain mouse events and mouse motion
        // events.
        addMouseListener(_tree.getHighlighter());
        addMouseMotionListener(_tree.getHighlighter());
    }

    public Object getObject() { return _object; }

    /**
     * The colour is applied to the foreground straight away as well as being stored.
     */
    public void setDefaultColour(Color colour) {

        _defaultColour = colour;
        setForeground(getDefaultColour());
    }

    public Color getDefaultColour() { return _defaultColour; }

    public void mousePressed(MouseEvent event) {
    }

    public void mouseReleased(MouseEvent event) {
    }

    public void mouseEntered(MouseEvent event) {
    }

    public void mouseExited(MouseEvent event) {
    }

    public void mouseDragged(MouseEvent event) {
    }

    public void mouseMoved(MouseEvent event) {
    }

    public QueryTree getQueryTree() {
        return _tree;
    }

    /**
     * Removes the highlighter and any ActionListeners, then clears the fields, so getObject and
     * getQueryTree return null afterwards.
     */
    public void destroy() {

        ComponentUtilities.removeAllListeners(this);
        ComponentUtilities.removeListeners(this, ActionListener.class);
        _tree = null;
        _object = null;
        _defaultColour = null;
    }

}
