/*
 * An InteractiveTree that shows a Query as its root and its Conditions, nested to any depth, below
 * it. The constructor installs the listener, then the popup menu, then one shared
 * FeatureSelectionFrame, then the model. buildAndSetModel rebuilds the whole model from _rootQuery
 * each time the query's structure changes: it destroys the old QueryTreeModel, builds a new
 * QueryTreeNode for the query and for every condition, and keeps them in a map keyed by those
 * objects. The two frame methods place a selection frame next to the last selected row.
 */
package gui.components.trees.querytree;

import gui.components.trees.categorytree.CategoryTree;
import gui.components.trees.interactivetree.InteractiveTree;
import gui.components.trees.relativefeaturetree.RelativeFeatureTreeModel;

import java.awt.Rectangle;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.tree.TreeModel;

import model.datacollections.CategoryList;
import model.datacollections.ConditionList;
import model.datastructures.Condition;
import model.datastructures.Query;
import model.datastructures.QueryObject;

public class QueryTree extends InteractiveTree {

    private CategoryList _data;
    private Query _rootQuery;
    private FeatureSelectionFrame _featureFrame;

    public QueryTree(Query query, CategoryList data) {

        _data = data;
        _rootQuery = query;

        // createPopupMenu hands the popup to the listener set here, so this call must come first.
        super.setupInteractiveTreeListener(new QueryTreeListener(this));
        // make a popup menu
        createPopupMenu();
        _featureFrame = new FeatureSelectionFrame(new CategoryTree(_data));
        // The frame is added once, with 2 as the add constraint, and reused for every feature
        // selection.
        getContainer().add(_featureFrame, new Integer(2));
        // build and set model
        buildAndSetModel();
    }

    private void createPopupMenu() {

        QueryTreePopupMenu popup = new QueryTreePopupMenu(this);
        super.getInteractiveTreeListener().setPopupMenu(popup);
    }

    public void buildAndSetModel() {

        // The old model's nodes are destroyed first so they stop listening to the Query and
        // Condition objects before new nodes register on them.
        if (super.getModel() instanceof QueryTreeModel) {
            ((QueryTreeModel) super.getModel()).destroy();
        }
        super.setModel(produceModel(_rootQuery));
        // The tree listens to each new model, so this runs again on every rebuild.
        super.getModel().addTreeModelListener(this);
    }

    /**
     * Nodes are built depth first. For a query with conditions c1 (which holds c2) and c3, the map
     * ends up with entries for the query, c1, c2 and c3. Every cell reports property changes to
     * this tree.
     */
    private TreeModel produceModel(Query query) {

        Map nodes = new HashMap();
        QueryTreeNode rootNode = createNode(query);
        rootNode.getCell().addPropertyChangeListener(this);
        nodes.put(query, rootNode);
        produceModelForConditions(query.getConditions(), nodes);
        return createModel(rootNode, nodes);
    }

    /**
     * These factories are protected so a subclass can supply its own node or model types.
     */
    protected QueryTreeNode createNode(Query query) {
        return new QueryTreeNode(query, this);
    }

    protected QueryTreeNode createNode(Condition condition) {
        return new QueryTreeNode(condition, this);
    }

    protected TreeModel createModel(QueryTreeNode rootNode, Map nodes) {
        return new QueryTreeModel(rootNode, nodes);
    }

    /**
     * Recurses into each condition's nested conditions, so every condition at any depth gets a
     * node in the map.
     */
    private void produceModelForConditions(ConditionList conditionList, Map nodes) {

        Iterator conditions = conditionList.iterator();
        Condition nextCondition;
        QueryTreeNode nextNode;
        while (conditions.hasNext()) {
            nextCondition = (Condition) conditions.next();
            nextNode = createNode(nextCondition);
            nextNode.getCell().addPropertyChangeListener(this);
            nodes.put(nextCondition, nextNode);
            produceModelForConditions(nextCondition.getNestedConditions(), nodes);
        }
    }

    public Query getRootQuery() {
        return _rootQuery;
    }

    /**
     * x and y are offsets within the selected row. The frame is pulled back inside when it would
     * overflow, and its top is clamped to 0. For a row at (20, 300) with x=10 and y=5 the frame
     * goes to (30, 305). If the tree is 400 high, 305+150 exceeds it, so newY becomes the parent's
     * height minus 150, or 0 if that is negative.
     */
    public void createFeatureSelectionFrame(SelectQueryObjectButton button, int x, int y, QueryObject object) {

        // Needs a selected row, because JTree.getRowBounds returns null for a row of -1.
        Rectangle bounds = getRowBounds(super.getLastSelectedRow());
        int newX = x + (int) bounds.getX();
        int newY = y + (int) bounds.getY();
        if (newX + FeatureSelectionFrame.WIDTH > getWidth()) {
            newX = getParent().getWidth() - FeatureSelectionFrame.WIDTH;
        }
        if (newY + FeatureSelectionFrame.HEIGHT > getHeight()) {
            newY = getParent().getHeight() - FeatureSelectionFrame.HEIGHT;
        }
        if (newY < 0) {
            newY = 0;
        }
        _featureFrame.run(newX, newY, object);
    }

    /**
     * Uses the same placement as createFeatureSelectionFrame but makes a new
     * RelationSelectionFrame on each call. It adds the frame to the container before running it.
     */
    public void createRelationSelectionFrame(SelectQueryObjectButton button, int x, int y, QueryObject object) {

        Rectangle bounds = getRowBounds(super.getLastSelectedRow());
        int newX = x + (int) bounds.getX();
        int newY = y + (int) bounds.getY();
        if (newX + FeatureSelectionFrame.WIDTH > getWidth()) {
            newX = getParent().getWidth() - FeatureSelectionFrame.WIDTH;
        }
        if (newY + FeatureSelectionFrame.HEIGHT > getHeight()) {
            newY = getParent().getHeight() - FeatureSelectionFrame.HEIGHT;
        }
        if (newY < 0) {
            newY = 0;
        }
        RelationSelectionFrame relationFrame = new RelationSelectionFrame(newX, newY, object);
        getContainer().add(relationFrame, new Integer(2));
        relationFrame.run();
    }

    public JComponent getFeatureFrame() {
        return _featureFrame;
    }

    /**
     * The feature frame and the model are torn down before the fields are cleared and the base
     * class is destroyed.
     */
    public void destroy() {

        _featureFrame.destroy();
        // destroy the model
        if (super.getModel() instanceof QueryTreeModel) {
            ((QueryTreeModel) super.getModel()).destroy();
        } else if (super.getModel() instanceof RelativeFeatureTreeModel) {
            ((RelativeFeatureTreeModel) super.getModel()).destroy();
        }
        _data = null;
        _rootQuery = null;
        _featureFrame = null;
        super.destroy();
    }
}
