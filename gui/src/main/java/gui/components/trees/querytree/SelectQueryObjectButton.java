package gui.components.trees.querytree;

import java.awt.Color;
import java.awt.event.MouseEvent;

import model.datastructures.QueryObject;

/**
 * Shows a QueryObject by its name. Clicked, it opens the relation selection frame for a relation,
 * or the feature selection frame for a category or feature, at the click.
 */
public class SelectQueryObjectButton extends QueryTreeButton {

    public SelectQueryObjectButton(QueryObject object, QueryTree tree) {
        super(object, tree);
        setText(object.getName());
        setDefaultColour(Color.BLUE);
        addMouseListener(this);
    }

    /**
     * The event's point is in the coordinates of the node's cell.
     */
    public void mouseClicked(MouseEvent event) {
        QueryObject object = (QueryObject) getObject();
        if (object.isQueryRelation()) {
            getQueryTree().createRelationSelectionFrame(this, event.getX(), event.getY(), object);
        }
        else {
            getQueryTree().createFeatureSelectionFrame(this, event.getX(), event.getY(), object);
        }
    }
}
