/*
 * Drives the category jobs through the real dialogs. Each test opens a wizard or popup by
 * clicking, waits until the dialog or its result shows, fills fields found by component name and
 * then checks the ApplicationModel. createCategory and runPopupItem wrap the two routes most tests
 * share.
 */
package testsuite.application_testsuite;

import com.vividsolutions.jts.geom.Polygon;

import gui.components.map.ViewMap;
import gui.components.trees.categorytree.CategoryTree;
import gui.utilities.ExtractSymboliserVisitor;

import java.awt.event.MouseEvent;
import java.io.File;
import java.util.Iterator;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.tree.TreePath;

import model.datacollections.CategoryList;
import model.datastructures.Category;

import org.geotools.feature.Feature;
import org.geotools.filter.LiteralExpression;
import org.geotools.styling.LineSymbolizer;
import org.geotools.styling.PolygonSymbolizer;
import org.geotools.styling.Style;
import org.geotools.styling.Symbolizer;

import testsuite.ApplicationTestCase;

/**
 * The category jobs of the main window: create, import into, rename, restyle and remove
 * categories, and begin a new project.
 */
public class TestCategoryJobs extends ApplicationTestCase {

	private static final String SHAPEFILES = "testsuite/shapefiles/";

	public void testCreateCategory() throws Exception {
		// The slider's 40 is expected to come out as a fill opacity of 0.4, which is read back
		// below.
		createCategory("Parks", "_areasButton", 40);

		Category parks = (Category) _model.getCategoryList().get(0);
		assertEquals("Parks", parks.getName());
		assertEquals(0, parks.getFeatureCount());
		PolygonSymbolizer symbolizer = (PolygonSymbolizer) symbolizer(parks);
		// assertEquals compares with equals, so the literal has to be a Double of exactly 0.4.
		assertEquals(new Double(0.4), ((LiteralExpression) symbolizer.getFill().getOpacity()).getLiteral());
	}

	/**
	 * One park goes into a second category too: the import still ends and the window is usable.
	 */
	public void testImportFileData() throws Exception {
		createCategory("Parks", "_areasButton", 50);
		createCategory("Sites", "_areasButton", 50);
		Category parks = (Category) _model.getCategoryList().get(0);
		Category sites = (Category) _model.getCategoryList().get(1);

		click(controlButton("Import File Data..."));
		JDialog wizard = dialog("Import File Data into Project");
		click((AbstractButton) find(wizard, "_browseB"));
		JFileChooser chooser = find(dialog("Open"), JFileChooser.class);
		onEdt(() -> {
			chooser.setSelectedFiles(new File[] {new File(SHAPEFILES + "parks.shp"), new File(SHAPEFILES + "cafes.shp")});
			chooser.approveSelection();
		});
		click((AbstractButton) find(wizard, "nextButton_Page1"));

		waitUntil("page 2 shows", () -> showing(wizard, "addFeatureButton"));
		CategoryTree loaded = find(find(wizard, "_loadedCategories").getParent(), CategoryTree.class);
		CategoryTree project = find(find(wizard, "_newProjectCategories").getParent(), CategoryTree.class);
		onEdt(() -> {
			CategoryList files = (CategoryList) loaded.getModel().getRoot();
			// The first add moves the whole parks category onto the first project row. The second
			// add moves only feature 0 of parks onto the second row.
			loaded.setSelectionPath(new TreePath(new Object[] {files, files.getCategoryByName("parks")}));
			project.setSelectionRow(0);
		});
		// press waits for the add to finish on the event thread, so the next selection sees the
		// updated trees.
		press((AbstractButton) find(wizard, "addFeatureButton"));
		onEdt(() -> {
			CategoryList files = (CategoryList) loaded.getModel().getRoot();
			Category parksFile = files.getCategoryByName("parks");
			loaded.setSelectionPath(new TreePath(new Object[] {files, parksFile, parksFile.getFeatureAt(0)}));
			project.setSelectionRow(1);
		});
		press((AbstractButton) find(wizard, "addFeatureButton"));
		click((AbstractButton) find(wizard, "_nextButton_Page2"));

		waitUntil("page 3 shows", () -> showing(wizard, "_distanceTF"));
		onEdt(() -> ((JTextField) find(wizard, "_distanceTF")).setText("5"));
		click((AbstractButton) find(wizard, "_finishedButton"));

		// The finish is clicked without waiting, so these results are polled instead of asserted
		// at once.
		waitUntil("the features are in the project category", () -> parks.getFeatureCount() == 2);
		waitUntil("the relation network is built", () -> _model.getReasoningFeatureRelationList().size() == 1);
		waitUntil("the main window is usable again", () -> _application.isEnabled());
		// Feature 0 of the parks file has the ID parks.1, and it is the one placed alone in the
		// second category.
		assertEquals("parks.1", sites.getFeatureAt(0).getID());
		assertEquals(5.0, _model.getNearness(), 0.0);
		Iterator features = parks.getFeatureCollection().iterator();
		assertEquals("Central Park", ((Feature) features.next()).getAttribute("NAME"));
		Polygon northPark = (Polygon) ((Feature) features.next()).getDefaultGeometry().getGeometryN(0);
		assertEquals(1, northPark.getNumInteriorRing());
		// The second park's first polygon must keep its one interior ring, and its area is held to
		// 1e-9.
		assertEquals(96.0, northPark.getArea(), 1e-9);
		// The project's feature-to-path map records each feature ID with the absolute path of its
		// source shapefile.
		assertEquals(_model.getProject().getFeatureToPathMap().get("parks.1"), new File(SHAPEFILES + "parks.shp").getAbsolutePath());
	}

	public void testChangeName() throws Exception {
		createCategory("Parks", "_areasButton", 50);
		Category parks = (Category) _model.getCategoryList().get(0);

		JDialog form = runPopupItem(0, "Change Name", "Change Category Name");
		assertEquals("Parks", ((JTextField) find(form, "_categoryName")).getText());
		onEdt(() -> ((JTextField) find(form, "_categoryName")).setText("Gardens"));
		click((AbstractButton) find(form, "_nextButton"));

		waitUntil("the category is renamed", () -> "Gardens".equals(parks.getName()));
	}

	public void testChangeStyle() throws Exception {
		createCategory("Roads", "_areasButton", 50);
		Category roads = (Category) _model.getCategoryList().get(0);
		// The view is opened first, so the test also checks that an existing map layer picks up
		// the new style.
		ViewMap map = openView();

		JDialog form = runPopupItem(0, "Change Style", "Change Category Style");
		assertTrue(((JRadioButton) find(form, "_areasButton")).isSelected());
		click((AbstractButton) find(form, "_linesButton"));
		click((AbstractButton) find(form, "_finishButton"));

		waitUntil("the category is restyled", () -> symbolizer(roads) instanceof LineSymbolizer);
		Style drawn = map.getMapPane().getMapContext().getLayers()[0].getStyle();
		assertTrue(new ExtractSymboliserVisitor().extractSymboliser(drawn) instanceof LineSymbolizer);
	}

	public void testRemoveCategory() throws Exception {
		createCategory("Parks", "_areasButton", 50);
		createCategory("Roads", "_linesButton", 50);
		ViewMap map = openView();

		// With a null title, runPopupItem returns without waiting for a form.
		runPopupItem(1, "Remove Category", null);

		waitUntil("the category is removed", () -> _model.getCategoryList().size() == 1);
		assertEquals("Parks", ((Category) _model.getCategoryList().get(0)).getName());
		// Both the tree and the open map drop the category, leaving one row and one layer.
		assertEquals(1, tree().getRowCount());
		assertEquals(1, map.getMapPane().getMapContext().getLayers().length);
	}

	/**
	 * A category and features of it and of another category removed together: the features of
	 * the removed category are skipped, the other category's feature still goes.
	 */
	public void testRemoveCategoryWithFeatures() throws Exception {
		addParksAndCafes();
		CategoryList root = _model.getCategoryList();
		// Three paths are selected together: the parks category, one of its features and the first
		// cafe.
		onEdt(() -> tree().setSelectionPaths(new TreePath[] { new TreePath(new Object[] { root, _parks }),
				new TreePath(new Object[] { root, _parks, _parks.getFeatureAt(0) }),
				new TreePath(new Object[] { root, _cafes, _cafes.getFeatureAt(0) }) }));

		runPopupItem(0, "Remove Categories", null);

		// Parks leaves the root list entirely, while cafes stays as the only category with two
		// features left.
		waitUntil("the cafe is removed", () -> _cafes.getFeatureCount() == 2);
		assertEquals(1, root.size());
		assertSame(_cafes, root.get(0));
	}

	public void testNewProject() throws Exception {
		addParksAndCafes();
		onEdt(() -> _model.createView());

		click(controlButton("New Project"));
		JDialog question = dialog("Confirm New Project");
		// Cancel must leave the project as it was: both categories and the five reasoning
		// features.
		click(button(question, "Cancel"));
		waitUntil("the question is answered", () -> !question.isShowing());
		assertEquals(2, _model.getCategoryList().size());
		assertEquals(5, _model.getReasoningFeatureList().size());

		click(controlButton("New Project"));
		click(button(dialog("Confirm New Project"), "New Project"));
		waitUntil("the project is empty", () -> _model.getCategoryList().isEmpty());
		assertEquals(0, _model.getViewList().size());
		assertTrue(_model.getReasoningFeatureList().isEmpty());
		// No internal frame may remain on the desktop, so the view made above must be closed too.
		assertNull(find(_application.getDesktop(), javax.swing.JInternalFrame.class));
	}

	/**
	 * Runs the Create Category wizard: the name, then the style chosen by its radio button, with
	 * the area opacity slider at the given value.
	 */
	private void createCategory(String name, String styleButton, int opacity) throws Exception {
		// This count is what the final wait compares against, one more once the wizard has
		// finished.
		int before = _model.getCategoryList().size();
		click(controlButton("Create Category"));
		JDialog wizard = dialog("Create New Category");
		onEdt(() -> ((JTextField) find(wizard, "_categoryName")).setText(name));
		click((AbstractButton) find(wizard, "_nextButton"));
		waitUntil("page 2 shows", () -> showing(wizard, "_finishButton"));
		click((AbstractButton) find(wizard, styleButton));
		// Only the area style panel has the transparency slider, so for other styles this wait
		// passes at once.
		waitUntil("the style panel shows", () -> !styleButton.equals("_areasButton") || showing(wizard, "_areaTransparency"));
		onEdt(() -> {
			// For styles without the slider the opacity argument is ignored.
			if (find(wizard, "_areaTransparency") != null) {
				((JSlider) find(wizard, "_areaTransparency")).setValue(opacity);
			}
		});
		click((AbstractButton) find(wizard, "_finishButton"));
		waitUntil("the category is created", () -> _model.getCategoryList().size() == before + 1);
	}

	/**
	 * Right-clicks the category tree's row and chooses the popup item; returns the form it opens,
	 * if a title is given.
	 */
	private JDialog runPopupItem(int row, String item, String formTitle) throws Exception {
		CategoryTree tree = tree();
		onEdt(() -> {
			java.awt.Rectangle bounds = tree.getRowBounds(row);
			// A right click, with button 3, its down mask and the popup trigger flag, is
			// dispatched two pixels inside the row so the row lookup hits it.
			tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(),
					MouseEvent.BUTTON3_DOWN_MASK, bounds.x + 2, bounds.y + 2, 1, true, MouseEvent.BUTTON3));
		});
		JPopupMenu[] popup = new JPopupMenu[1];
		// The popup is polled for in the main window's layered pane, because it may show only
		// after the click has been handled.
		waitUntil("the popup menu shows", () -> (popup[0] = find(_application.getLayeredPane(), JPopupMenu.class)) != null);
		click(button(popup[0], item));
		return formTitle == null ? null : dialog(formTitle);
	}

	private CategoryTree tree() {
		return find(_application.getContentPane(), CategoryTree.class);
	}

	/**
	 * The visitor pulls the symbolizer out of the category's style, so the tests can check its
	 * class.
	 */
	private static Symbolizer symbolizer(Category category) {
		return new ExtractSymboliserVisitor().extractSymboliser(category.getCategoryStyle().getStyle());
	}
}
