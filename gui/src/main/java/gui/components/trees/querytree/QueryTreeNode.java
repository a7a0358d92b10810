/*
 * Links one Query or Condition to a white JPanel cell made of labels and SelectQueryObjectButtons,
 * which the tree shows for that node. The node listens to its object: on queryChanged it rebuilds
 * the cell, and on queryChanged or conditionRemoved it refreshes the tree UI. The tree passes
 * mouse input as points relative to the cell. The node hit-tests each child's bounds and
 * dispatches a click, move or exit event to the matching button, and keeps the previous point to
 * detect exits. destroy stops listening and tears down the cell's buttons.
 */
package gui.components.trees.querytree;

import gui.components.trees.interactivetree.InteractiveTreeNode;
import gui.utilities.ComponentUtilities;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import model.datastructures.Condition;
import model.datastructures.Query;
import model.listeners.QueryEvent;
import model.listeners.QueryListener;

public class QueryTreeNode implements QueryListener, InteractiveTreeNode {

    private Object _userObject;
    private QueryTree _tree;
    private JPanel _cell;
    // remember most recent point
    private int[] _previousPoint;

    public QueryTreeNode(Query query, QueryTree tree) {

        super();
        initialise(query, tree);
    }

    public QueryTreeNode(Condition nextCondition, QueryTree tree) {

        super();
        initialise(nextCondition, tree);
    }

    /**
     * setUserObject must come first, since constructCell reads the user object to choose the cell
     * layout.
     */
    private void initialise(Object object, QueryTree tree) {

        _tree = tree;
        _previousPoint = new int[2];
        setUserObject(object);
        constructCell();
    }

    /**
     * The old cell is torn down first so its buttons release their listeners before replacements
     * are made.
     */
    private void constructCell() {

        destroyCell();
        Object value = getUserObject();
        if (value instanceof Query) {
            Query query = (Query) value;
            buildQueryCell(query);
        }
        else if (value instanceof Condition) {
            Condition condition = (Condition) value;
            buildConditionCell(condition);
        }
    }

    public void receiveMouseEvent(MouseEvent event) {

        Component[] children = _cell.getComponents();
        for (int i = 0; i < children.length; i++) {
            if (doesContain(children[i], event.getX(), event.getY())) {
                children[i].dispatchEvent(event);
            }
        }
    }

    /**
     * The bounds test is strict, so edge pixels don't count. A child at x=10 with width 20
     * contains x from 11 to 29.
     */
    private boolean doesContain(Component component, int x, int y) {

        if (component.getX() < x &&
            component.getX() + component.getWidth() > x &&
            component.getY() < y &&
            component.getY() + component.getHeight() > y) {
            return true;
        }
        return false;
    }

    /**
     * Builds the cell "The <subject> must be <relation> <object>". The default GridBagConstraints
     * place each added component to the right of the previous one.
     */
    private void buildConditionCell(Condition condition) {

        GridBagConstraints constraints = new GridBagConstraints();
        constraints.ipadx = 5;		                // add padding.
        constraints.ipady = 5;
        _cell = new JPanel();                       // use JPanel as cell
        _cell.setLayout(new GridBagLayout());       // display left->right
        _cell.setBackground(Color.WHITE);	        // use white as background colour
        JLabel labelA = new JLabel();
        labelA.setText("The ");
        QueryTreeButton subjectButton = new SelectQueryObjectButton(condition.getSubject(), _tree);
        JLabel labelB = new JLabel();
        labelB.setText(" must be");
        QueryTreeButton relationButton = new SelectQueryObjectButton(condition.getRelationship(), _tree);
        QueryTreeButton objectButton = new SelectQueryObjectButton(condition.getObject(), _tree);
        _cell.add(labelA, constraints);
        _cell.add(subjectButton, constraints);
        _cell.add(labelB, constraints);
        _cell.add(relationButton, constraints);
        _cell.add(objectButton, constraints);
    }

    private void adjustCellSize(JPanel cell) {
    }

    /**
     * Adds the trailing " with the following conditions" label only when the query already has
     * conditions when the cell is built.
     */
    private void buildQueryCell(Query query) {

        GridBagConstraints constraints = new GridBagConstraints();
        constraints.ipadx = 5;		                // add padding.
        constraints.ipady = 5;
        _cell = new JPanel();                       // use JPanel as cell
        _cell.setLayout(new GridBagLayout());       // display left->right
        _cell.setBackground(Color.WHITE);	        // use white as background colour
        if (query.getConditions().size() == 0) {
            JLabel labelA = new JLabel();
            labelA.setText("Find ");
            QueryTreeButton subjectButton = new SelectQueryObjectButton(query.getSubject(), _tree);
            _cell.add(labelA, constraints);
            _cell.add(subjectButton, constraints);
        }
        else {
            JLabel labelA = new JLabel();
            labelA.setText("Find ");
            QueryTreeButton subjectButton = new SelectQueryObjectButton(query.getSubject(), _tree);
            JLabel labelB = new JLabel();
            labelB.setText(" with the following conditions");
            _cell.add(labelA, constraints);
            _cell.add(subjectButton, constraints);
            _cell.add(labelB, constraints);
        }
    }

    public JComponent getCell() {
        return _cell;
    }

    /**
     * Moves listener registration from the old object to the new one, so the node hears events
     * only from its current object.
     */
    public void setUserObject(Object obj) {

        if (_userObject != null) {
            stopListeningTo(_userObject);
        }
        _userObject = obj;
        listenTo(_userObject);
    }

    private void listenTo(Object object) {

        if (object instanceof Query) {
            ((Query)object).addListener(this);
        }
        else if (object instanceof Condition) {
            ((Condition)object).addListener(this);
        }
    }

    private void stopListeningTo(Object object) {

        if (object instanceof Query) {
            ((Query)object).removeListener(this);
        }
        if (object instanceof Condition) {
            ((Condition)object).removeListener(this);
        }
    }

    public Object getUserObject() {
        return _userObject;
    }

    /**
     * Builds a new MOUSE_CLICKED event at the cell-relative point, with the clicked child as
     * source. It keeps the original time, modifiers, click count and popup-trigger flag.
     */
    public void receiveMouseClick(int[] adjustedPoint, MouseEvent originalEvent) {

        Component[] children = _cell.getComponents();
        for (int i = 0; i < children.length; i++) {
            if (doesContain(children[i], adjustedPoint[0], adjustedPoint[1])) {
                children[i].dispatchEvent(buildMouseEvent(MouseEvent.MOUSE_CLICKED, adjustedPoint, originalEvent, children[i]));
            }
        }
    }

    private AWTEvent buildMouseEvent(int mouse_event, int[] adjustedPoint, MouseEvent originalEvent, Component source) {

        return new MouseEvent(source, mouse_event, originalEvent.getWhen(), originalEvent.getModifiers(), adjustedPoint[0], adjustedPoint[1], originalEvent.getClickCount(), originalEvent.isPopupTrigger());
    }

    /**
     * The child under the point gets MOUSE_MOVED. A child that held the previous point but not
     * this one gets MOUSE_EXITED. For example, moving from (15,5) to (50,5) out of a button
     * spanning x 10 to 40 sends that button an exit.
     */
    public void receiveMouseMotion(int[] adjustedPoint, MouseEvent originalEvent) {

        Component[] children = _cell.getComponents();
        for (int i = 0; i < children.length; i++) {
            if (doesContain(children[i], adjustedPoint[0], adjustedPoint[1])) {
                children[i].dispatchEvent(buildMouseEvent(MouseEvent.MOUSE_MOVED, adjustedPoint, originalEvent, children[i]));
            }
            if (doesContain(children[i], _previousPoint[0], _previousPoint[1])) {
                if (!doesContain(children[i], adjustedPoint[0], adjustedPoint[1])) {
                    children[i].dispatchEvent(buildMouseEvent(MouseEvent.MOUSE_EXITED, adjustedPoint, originalEvent, children[i]));
                }
            }
        }
        // Saved for the next call. It starts at (0,0) from the new int[2].
        _previousPoint[0] = adjustedPoint[0];
        _previousPoint[1] = adjustedPoint[1];
    }

    public void conditionAdded(QueryEvent event) {
    }

    public void conditionRemoved(QueryEvent event) {
        // update the tree, using the node set up
        _tree.updateUI();
    }

    public void nestedConditionChanged(QueryEvent event) {
    }

    /**
     * The cell is rebuilt before updateUI so the refreshed tree shows the new panel.
     */
    public void queryChanged(QueryEvent event) {
        // build the cell again
        constructCell();
        _tree.updateUI();
    }

    /**
     * Listening stops first so a later query event can't reach a node whose fields are already
     * null.
     */
    public void destroy() {

        stopListeningTo(_userObject);
        destroyCell();
        _tree = null;
        _cell = null;
        _previousPoint = null;
        _userObject = null;
    }

    /**
     * A null cell is skipped. Otherwise each button releases its listeners, then the panel's own
     * listeners and children are removed and it is detached from its parent.
     */
    private void destroyCell() {

        if (_cell == null) {
            return;
        }
        Component[] components = _cell.getComponents();
        for (int i = 0; i < components.length; i++) {
            if (components[i] instanceof QueryTreeButton) {
                ((QueryTreeButton)components[i]).destroy();
            }
        }
        ComponentUtilities.removeAllListeners(_cell);
        _cell.removeAll();
        if (_cell.getParent() != null) {
            _cell.getParent().remove(_cell);
        }
    }

}
