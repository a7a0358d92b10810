package gui.components.map;

import gui.GUIConstants;
import gui.components.CustomTabbedOptionsPanel;
import gui.components.NavigationPanel;
import gui.components.ViewOptionsListener;
import gui.components.ViewOptionsPanel;
import gui.components.trees.querytree.QueryTree;
import gui.utilities.ComponentUtilities;
import gui.utilities.RelevanceExpression;
import gui.utilities.StyleUtilities;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.geom.Rectangle2D;
import java.util.Iterator;

import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;

import model.Constants;
import model.datacollections.CategoryList;
import model.datastructures.Category;
import model.datastructures.RelativeCategory;
import model.datastructures.View;
import model.listeners.ViewEvent;
import model.listeners.ViewListener;

import org.geotools.feature.FeatureCollection;
import org.geotools.map.DefaultMapContext;
import org.geotools.map.DefaultMapLayer;
import org.geotools.map.MapContext;
import org.geotools.map.MapLayer;
import org.geotools.styling.Style;

/**
 * Top level class for the map internal frame window used by the GUI.
 * Implements a map of the view window with all its components.
 *
 */
public class ViewMap extends JInternalFrame implements ViewListener, ViewOptionsListener {

    /* the number of view windows created so far */
    private static int _frameCount = 0;

    /* x start position */
    private static final int START_X = 100;

    /* y start position */
    private static final int START_Y = 100;

    /* frame width */
    private static final int WIDTH = 700;

    /* frame height */
    private static final int HEIGHT = 500;

    /* gap between different frames */
    private static final int GAP = 10;

    /* the view that this map works with */
    private View _view;

    /* a reference to the query tree associated with this map window */
    private QueryTree _queryTree;

    /* a reference to the map pane this map window uses */
    private ControllableMapPane _mapPane;



    /* a reference to the StyleUtilities object used for combining relevance with category style */
    private StyleUtilities _utilities;

    /* a reference to the relevance expression combined with the category styles */
    private RelevanceExpression _relevanceExpression;

    /* a reference to the utility class used to combine styles */
    private QueryStyleVisitor _queryStyleVisitor;

    /* a reference to the interaction control for qualitative features */
    private RFInteractionControl _qualitativeFeatureControl;

    /* a reference to the container that holds this view map */
    private Container _parent;

    /* the options panel associated with this map */
    private CustomTabbedOptionsPanel _optionsPanel;

    /* the view options panel used with this map */
    private ViewOptionsPanel _viewPanel;



    private NavigationPanel _navigationPanel;

    /**
     * Builds the map window: the map pane together with the navigation,
     * find and options tabs.
     */
    public ViewMap(Container parent, View view) throws Exception {
	// The counter goes up before the title is built, so the first window is "View 1". It is never
	// decreased, so numbers are not reused.
	super("View " + ++ _frameCount, true, true, true, true);

	_view = view;

	_viewPanel = new ViewOptionsPanel();
        _utilities = new StyleUtilities();

	_relevanceExpression = new RelevanceExpression(_view.getQueryProcessor().getRelevanceMap(), _viewPanel);

	_queryStyleVisitor = new QueryStyleVisitor(_relevanceExpression);

	MapContext map = buildMap(_view.getData());

	_mapPane = buildMapPane(map);

	_navigationPanel = new NavigationPanel(_mapPane);

	_parent = parent;

	_queryTree = new QueryTree(view.getQuery(), view.getData());







	_optionsPanel = new CustomTabbedOptionsPanel(JTabbedPane.TOP);
	_optionsPanel.addPanelTab("Navigation",_navigationPanel);
	_optionsPanel.addPanelTab("Find", _queryTree.getContainer());
	_optionsPanel.addPanelTab("Options", _viewPanel);



	JSplitPane splitPane = buildSplitPane(_mapPane.createScrollPane(), _optionsPanel);

	setContentPane(splitPane);

	// Windows cascade by 10 pixels and wrap every five. For example, the seventh window has 7 % 5
	// = 2 and opens at (120, 120).
	setBounds(START_X + GAP * (_frameCount % 5), START_Y + GAP * (_frameCount % 5), WIDTH, HEIGHT);

	setFrameIcon(GUIConstants.VIEW_ICON);


	_parent.add(this);





	// Closing the frame does not dispose it directly. The frame listener destroys the view
	// instead.
	setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
	addInternalFrameListener(new MapInternalFrameListener(this));



	_viewPanel.addViewOptionsListener(this);

	setupQFInteractionControl();





	setVisible(true);
	setSelected(true);

	// The view listener is registered last, so view events cannot trigger a rebuild before every
	// field is set.
	_view.addListener(this);
    }

    /**
     * This runs only when a category named QUALITATIVE_CATEGORY_NAME exists, and the cast requires it
     * to be a RelativeCategory. The 20 pixel range is wider than the default of 8.
     */
    private void setupQFInteractionControl() {
	RelativeCategory qualitativeCategory = (RelativeCategory)_view.getData().getCategoryByName(Constants.QUALITATIVE_CATEGORY_NAME);
	if(qualitativeCategory == null)
	    return;
	_qualitativeFeatureControl = new RFInteractionControl(this,qualitativeCategory);
	SelectMapAction selectAction = new SelectMapAction(_mapPane,_qualitativeFeatureControl);
	selectAction.setPixelRange(GUIConstants.SELECTION_PIXEL_RANGE);
	_mapPane.addMouseListener(selectAction);
	_mapPane.addMouseMotionListener(selectAction);
    }

    private void constructMapPane() throws Exception {
	MapContext map = buildMap(_view.getData());
    }

    private JSplitPane buildSplitPane(JComponent componentA, Container componentB) {
	JSplitPane splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, componentA, componentB);
	splitPane.setOneTouchExpandable(true);
	// The divider at 500 leaves the map most of the 700 pixel frame width.
	splitPane.setDividerLocation(500);
	Dimension minimumSize = new Dimension(100, 50);
	componentA.setMinimumSize(minimumSize);
	componentB.setMinimumSize(minimumSize);
	splitPane.setPreferredSize(new Dimension(400, 200));
	return splitPane;
    }


    private ControllableMapPane buildMapPane(MapContext map) throws Exception {
	ControllableMapPane mapPane = new ControllableMapPane();

	mapPane.setMapContext(map);

	return mapPane;
    }

    public static class MapInternalFrameListener extends InternalFrameAdapter {
	private final ViewMap viewMap;

	public MapInternalFrameListener(ViewMap map) {
	    viewMap = map;
	}

	public void internalFrameClosing(InternalFrameEvent e){
	    // Only the view is destroyed here. The frame itself is not touched.
	    viewMap.getView().destroy();
	}
    }

    private View getView() {
	return _view;
    }

    private MapContext buildMap(CategoryList data) {
	MapContext context = new DefaultMapContext();

	// Create a context containing only the categories to display to the user.
	for (Iterator categories = data.iterator();
	     categories.hasNext();
	     ) {

	    Category nextCategory = (Category)categories.next();

	    // Relative categories get no layer here. Qualitative layers are added separately through
	    // the interaction control after a rebuild.
	    if (nextCategory instanceof RelativeCategory) {
		continue;
	    }

	    MapLayer nextLayer = buildLayer(nextCategory);

	    context.addLayer(nextLayer);
	}

	return context;
    }

    public MapLayer buildLayer(Category nextCategory) {

	Style style = nextCategory.getCategoryStyle().getStyle();

	// Work on a copy of the category style, so the query rule is applied
	// to the copy and not to the category's own style.
	Style newStyle = _utilities.produceDuplicateStyle(style);

	_utilities.implementQueryRule(newStyle, _relevanceExpression, _queryStyleVisitor);

	FeatureCollection features = _utilities.includeShadowFeatureIfNeeded(nextCategory.getFeatureCollection());
	MapLayer nextLayer = new DefaultMapLayer(features,newStyle);
	// The title is the category id as a string.
	nextLayer.setTitle(nextCategory.getID() + "");
	return nextLayer;
    }

    public void close() {
	destroy();
    }

    public void viewDestroyed(ViewEvent event) {
	close();
    }

    private void rebuildMap() {
	try {
	    // The visible area is captured before the layers are cleared and restored after the new
	    // context is set, so a rebuild keeps the user's zoom.
	    Rectangle2D zoomArea = _mapPane.getVisibleArea();
	    if (_mapPane.getMapContext() != null) {
		destroyMap(_mapPane.getMapContext());
	    }
	    _mapPane.setMapContext(buildMap(_view.getData()));
	    if(_qualitativeFeatureControl != null)
		_qualitativeFeatureControl.buildQualitativeFeatureLayers();
	    else
		setupQFInteractionControl();
	    _mapPane.setVisibleArea(zoomArea);
	}
	catch (Exception e) {
	    e.printStackTrace();
	    // A failed rebuild is reported; the application and its open work stay.
	    JOptionPane.showMessageDialog(this, "The map could not be rebuilt: " + e, getTitle(), JOptionPane.ERROR_MESSAGE);
	}
    }

    private void destroyMap(MapContext mapContext) {
	mapContext.clearLayerList();
    }

    public void viewChanged(ViewEvent event) {
	rebuildMap();
    }

    public void fireViewOptionsChanged() {
	rebuildMap();
    }

    public ControllableMapPane getMapPane() {
	return _mapPane;
    }

    public void destroy() {

	// Listeners are removed first so that no view or options event can rebuild the map during
	// teardown.
	ComponentUtilities.removeAllListeners(this);
	ComponentUtilities.removeListeners(this, InternalFrameListener.class);

	_view.removeListener(this);
	_viewPanel.removeViewOptionsListener(this);

	super.removeAll();
	_queryTree.destroy();
	_mapPane.destroy();
	_relevanceExpression.destroy();
	_queryStyleVisitor.destroy();
	if(_qualitativeFeatureControl != null)
	    _qualitativeFeatureControl.destroy();
	_optionsPanel.destroy();
	_viewPanel.destroy();
	_navigationPanel.destroy();
	super.dispose();
	// The frame must still be inside a container here, or getParent returns null.
	super.getParent().remove(this);

	// Fields are cleared at the end, so calling destroy a second time fails on the cleared
	// references. Call it only once.
	_view = null;
	_queryTree = null;
	_mapPane = null;
	_utilities = null;
	_relevanceExpression = null;
	_queryStyleVisitor = null;
	_qualitativeFeatureControl = null;
	_parent = null;
	_optionsPanel = null;
	_viewPanel = null;
	_navigationPanel = null;
    }



}
