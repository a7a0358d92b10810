/*
 * Opens a map view over the parks and cafes categories and drives its pan and zoom controls, Find
 * and Reveal options, query tree and close action. It checks the map's layers, visible area and
 * per-feature opacity. Swing state is read and changed through onEdt, and where the view updates
 * later the tests poll with waitUntil. Opacity comes from the point symbolizer of the map's second
 * layer, evaluated for one feature. Relevance comes from the view's query processor, so the tests
 * can check that the map shows each cafe's relevance as its opacity.
 */
package testsuite.application_testsuite;

import gui.components.map.ControllableMapPane;
import gui.components.map.ViewMap;
import gui.components.trees.categorytree.CategoryTree;
import gui.components.trees.querytree.FeatureSelectionFrame;
import gui.components.trees.querytree.QueryTree;
import gui.components.trees.querytree.RelationSelectionFrame;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;

import javax.swing.AbstractButton;
import javax.swing.JInternalFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JSlider;
import javax.swing.JTabbedPane;
import javax.swing.tree.TreePath;

import model.datacollections.CategoryList;
import model.datastructures.Category;
import model.datastructures.Condition;
import model.datastructures.Query;
import model.datastructures.Relevance;
import model.datastructures.View;

import org.geotools.feature.Feature;
import org.geotools.map.MapLayer;
import org.geotools.styling.PointSymbolizer;

import teltelix.datastructures.QPRelationType;
import testsuite.ApplicationTestCase;

/**
 * Map views: View Data, the navigation and options tabs, Find queries, and closing a view.
 */
public class TestViewJobs extends ApplicationTestCase {

	protected void setUp() throws Exception {
		super.setUp();
		addParksAndCafes();
	}

	public void testViewDataDrawsEveryCategory() throws Exception {
		ViewMap map = openView();
		MapLayer[] layers = map.getMapPane().getMapContext().getLayers();
		// One layer per category, in category order: parks with 2 features, then cafes with 3.
		assertEquals(2, layers.length);
		assertEquals(2, layers[0].getFeatureSource().getFeatures().collection().size());
		assertEquals(3, layers[1].getFeatureSource().getFeatures().collection().size());
		// The opacity checks below read the layer's style, which must be a separate object from
		// the category's.
		assertNotSame(_parks.getCategoryStyle().getStyle(), layers[0].getStyle());
	}

	public void testNavigation() throws Exception {
		ViewMap map = openView();
		ControllableMapPane pane = map.getMapPane();
		Rectangle2D all = pane.getVisibleArea();
		// Show All fits the map to the pane, to the pixel.
		double pixel = 1.5 / pane.getScaleFactor();
		assertTrue(all.getMinX() < 5 + pixel && all.getMinY() < 5 + pixel && all.getMaxX() > 45 - pixel && all.getMaxY() > 45 - pixel);

		press((AbstractButton) find(map, "_rightPanButton"));
		// Panning right moves the center more than one map unit along x and leaves y unchanged to
		// within 1e-6.
		assertTrue(pane.getVisibleArea().getCenterX() > all.getCenterX() + 1);
		assertEquals(all.getCenterY(), pane.getVisibleArea().getCenterY(), 1e-6);

		// A 50 by 50 pixel box drawn with button 1 must zoom in to less than a third of the full
		// width.
		onEdt(() -> {
			drag(pane, MouseEvent.MOUSE_PRESSED, 50, 50);
			drag(pane, MouseEvent.MOUSE_DRAGGED, 100, 100);
			drag(pane, MouseEvent.MOUSE_RELEASED, 100, 100);
		});
		assertTrue(pane.getVisibleArea().getWidth() < all.getWidth() / 3);

		press(button(map, "Show All"));
		// Show All must restore exactly the area first shown, not just one close to it.
		assertEquals(all, pane.getVisibleArea());
	}

	public void testOptions() throws Exception {
		ViewMap map = openView();
		Feature cafe = (Feature) _cafes.getFeatureCollection().iterator().next();
		// Find is on and the query names nothing: every feature is faded to the least opacity.
		assertEquals(0.1, opacity(map, cafe), 1e-9);

		// With Find off, the cafe is drawn fully opaque.
		press((AbstractButton) find(map, "_enableFind"));
		assertEquals(1.0, opacity(map, cafe), 1e-9);

		press((AbstractButton) find(map, "_enableFind"));
		press((AbstractButton) find(map, "_enableReveal"));
		// With Reveal on, the slider at 5 leaves the cafe opaque, and at 50 hides it.
		onEdt(() -> ((JSlider) find(map, "_viewControlSlider")).setValue(5));
		assertEquals(1.0, opacity(map, cafe), 1e-9);
		onEdt(() -> ((JSlider) find(map, "_viewControlSlider")).setValue(50));
		assertEquals(0.0, opacity(map, cafe), 1e-9);
	}

	public void testFindQuery() throws Exception {
		ViewMap map = openView();
		// The second tab holds the query tree.
		onEdt(() -> find(map, JTabbedPane.class).setSelectedIndex(1));
		QueryTree tree = find(map, QueryTree.class);
		Query query = tree.getRootQuery();

		// The subject: Find cafes.
		clickCellButton(tree, 0, 0);
		FeatureSelectionFrame features = (FeatureSelectionFrame) tree.getFeatureFrame();
		waitUntil("the feature frame shows", () -> features.isShowing());
		selectInFrame(features, _cafes, null);
		// The subject is set after the frame's selection is handled, so this polls.
		waitUntil("the subject is set", () -> query.getSubject().getObject() == _cafes);

		// A condition: the cafes must be near cafe A.
		onEdt(() -> {
			Rectangle row = tree.getRowBounds(0);
			// A right click, flagged as a popup trigger, on the root row opens its menu; the first
			// item adds a condition, making two rows.
			tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(),
					MouseEvent.BUTTON3_DOWN_MASK, row.x + 2, row.y + 2, 1, true, MouseEvent.BUTTON3));
		});
		JPopupMenu[] popup = new JPopupMenu[1];
		waitUntil("the popup menu shows", () -> (popup[0] = find(_application.getLayeredPane(), JPopupMenu.class)) != null);
		onEdt(() -> ((JMenuItem) popup[0].getComponent(0)).doClick());
		waitUntil("the condition is added", () -> query.getConditions().size() == 1 && tree.getRowCount() == 2);
		Condition condition = (Condition) query.getConditions().get(0);

		clickCellButton(tree, 1, 1);
		RelationSelectionFrame[] relations = new RelationSelectionFrame[1];
		waitUntil("the relation frame shows", () -> (relations[0] = find(tree.getContainer(), RelationSelectionFrame.class)) != null);
		// Slider value 2 maps to NEAR, which the condition must then hold.
		onEdt(() -> ((JSlider) relations[0].getContentPane()).setValue(2));
		assertSame(QPRelationType.NEAR, condition.getRelationship().getObject());

		Feature cafeA = (Feature) _cafes.getFeatureCollection().toArray()[0];
		// The condition row's third cell opens the same feature frame, this time for the
		// condition's object.
		clickCellButton(tree, 1, 2);
		waitUntil("the feature frame shows", () -> features.isShowing());
		selectInFrame(features, _cafes, cafeA);
		waitUntil("the object is set", () -> condition.getObject().getObject() == cafeA);

		Object[] cafes = _cafes.getFeatureCollection().toArray();
		View view = (View) _model.getViewList().get(0);
		double nearB = relevance(view, cafes[1]);
		double nearC = relevance(view, cafes[2]);
		assertTrue("cafe B, 2.2 from A, is near it: " + nearB, nearB > 0.5);
		assertTrue("cafe C, 42 from A, is not: " + nearC, nearC < nearB);
		// The map's opacity for cafe B must equal its relevance.
		assertEquals(nearB, opacity(map, (Feature) cafes[1]), 1e-9);
	}

	/**
	 * Two edits in a row that put the same park into different conditions are both processed.
	 */
	public void testFindEditsWithTheSameValue() throws Exception {
		ViewMap map = openView();
		View view = (View) _model.getViewList().get(0);
		Query query = view.getQuery();
		Object[] parks = _parks.getFeatureCollection().toArray();
		Object[] cafes = _cafes.getFeatureCollection().toArray();
		// Both conditions first name the first park. The second edit then sets the first condition
		// to the park the second condition already holds, and it must still change the relevance.
		Condition[] conditions = {new Condition(), new Condition()};
		onEdt(() -> {
			query.getSubject().setObject(_cafes);
			for (int i = 0; i < 2; i++) {
				conditions[i].setSubject(query.getSubject());
				query.addCondition(conditions[i]);
				conditions[i].getRelationship().setObject(QPRelationType.NEAR);
				conditions[i].getObject().setObject(parks[0]);
			}
		});
		double nearCentral = relevance(view, cafes[0]);
		onEdt(() -> conditions[1].getObject().setObject(parks[1]));
		assertTrue("cafe A is near Central Park only", relevance(view, cafes[0]) < nearCentral);
		double nearBoth = relevance(view, cafes[2]);
		onEdt(() -> conditions[0].getObject().setObject(parks[1]));
		assertTrue("cafe C is near North Park", relevance(view, cafes[2]) > nearBoth);
		// After both edits the map's opacity still tracks the relevance.
		assertEquals(relevance(view, cafes[2]), opacity(map, (Feature) cafes[2]), 1e-9);
	}

	private static double relevance(View view, Object feature) {
		return ((Relevance) view.getQueryProcessor().getRelevanceMap().get(feature)).getValue();
	}

	public void testClosingEndsTheView() throws Exception {
		ViewMap map = openView();
		onEdt(() -> map.doDefaultCloseAction());
		waitUntil("the view ends", () -> _model.getViewList().isEmpty());
		// Closing must also take the view's frame off the desktop.
		assertNull(find(_application.getDesktop(), JInternalFrame.class));
	}

	/**
	 * The opacity the view's current map gives the feature's point mark.
	 */
	private static double opacity(ViewMap map, Feature feature) throws Exception {
		// The one-element array carries the value out of the lambda run on the event thread.
		double[] value = new double[1];
		onEdt(() -> {
			MapLayer[] layers = map.getMapPane().getMapContext().getLayers();
			// Layer 1 is the cafes; the opacity is an expression, evaluated here for the given
			// feature, so it can differ per feature.
			PointSymbolizer point = (PointSymbolizer) layers[1].getStyle().getFeatureTypeStyles()[0].getRules()[0].getSymbolizers()[0];
			value[0] = ((Double) point.getGraphic().getOpacity().getValue(feature)).doubleValue();
		});
		return value[0];
	}

	private static void selectInFrame(FeatureSelectionFrame frame, Category category, Feature feature) throws Exception {
		CategoryTree categories = find(frame, CategoryTree.class);
		onEdt(() -> {
			CategoryList root = (CategoryList) categories.getModel().getRoot();
			// A null feature selects the category row; otherwise the feature's row under it is
			// selected.
			categories.setSelectionPath(feature == null ? new TreePath(new Object[] {root, category})
					: new TreePath(new Object[] {root, category, feature}));
		});
	}

	private static void drag(Component pane, int id, int x, int y) {
		// Press and drag carry the button 1 mask and release carries none; x and y are pane
		// pixels, not map units.
		pane.dispatchEvent(new MouseEvent(pane, id, System.currentTimeMillis(),
				id == MouseEvent.MOUSE_RELEASED ? 0 : MouseEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1));
	}
}
