package testsuite;

import gui.GUIConstants;
import gui.SwingRunnerThread;
import gui.TreeSapGISApplication;
import gui.components.map.ViewMap;
import gui.components.trees.querytree.QueryTree;
import gui.components.trees.querytree.SelectQueryObjectButton;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.io.File;
import java.awt.Window;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import junit.framework.TestCase;

import model.ApplicationModel;
import model.datastructures.Category;
import model.factories.CategoryListFactory;

import org.geotools.styling.StyleBuilder;
import org.geotools.styling.Symbolizer;

/**
 * Base for tests that drive the program as a user does: the main window is built as the launcher
 * builds it, and its buttons, wizards and dialogs are used through their components.
 */
public abstract class ApplicationTestCase extends TestCase {

	private static final long TIMEOUT_MILLIS = 30000;

	protected ApplicationModel _model;

	protected TreeSapGISApplication _application;

	protected Category _parks;

	protected Category _cafes;

	protected void setUp() throws Exception {
		_model = new ApplicationModel();
		SwingUtilities.invokeAndWait(new SwingRunnerThread(_model));
		_application = (TreeSapGISApplication) GUIConstants.getApplication();
	}

	protected void tearDown() throws Exception {
		onEdt(() -> {
			Window[] windows = Window.getWindows();
			for (int i = 0; i < windows.length; i++) {
				windows[i].dispose();
			}
		});
	}

	/**
	 * Runs the work on the event thread and waits for it.
	 */
	protected static void onEdt(Runnable work) throws Exception {
		SwingUtilities.invokeAndWait(work);
	}

	/**
	 * Clicks the button from the event thread without waiting, as a click that opens a modal
	 * dialog only returns when the dialog closes.
	 */
	protected static void click(AbstractButton button) {
		SwingUtilities.invokeLater(() -> button.doClick());
	}

	/**
	 * Clicks the button on the event thread and waits for what the click does.
	 */
	protected static void press(AbstractButton button) throws Exception {
		onEdt(() -> button.doClick());
	}

	protected static void waitUntil(String what, BooleanSupplier condition) throws Exception {
		long end = System.currentTimeMillis() + TIMEOUT_MILLIS;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				fail("Timed out waiting until " + what);
			}
			Thread.sleep(50);
		}
		// Lets the event thread finish what the change queued.
		onEdt(() -> {
		});
	}

	/**
	 * The showing dialog with the given title, once it is there.
	 */
	protected static JDialog dialog(String title) throws Exception {
		JDialog[] found = new JDialog[1];
		waitUntil("the dialog \"" + title + "\" shows", () -> {
			Window[] windows = Window.getWindows();
			for (int i = 0; i < windows.length; i++) {
				if (windows[i] instanceof JDialog && windows[i].isShowing()
						&& title.equals(((JDialog) windows[i]).getTitle())) {
					found[0] = (JDialog) windows[i];
					return true;
				}
			}
			return false;
		});
		return found[0];
	}

	/**
	 * The first component below the container, depth first, that passes the test, or null.
	 */
	private static Component first(Container container, Predicate<Component> test) {
		Component[] children = container.getComponents();
		for (int i = 0; i < children.length; i++) {
			if (test.test(children[i])) {
				return children[i];
			}
			if (children[i] instanceof Container) {
				Component found = first((Container) children[i], test);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * The first component below the container with the given name, or null.
	 */
	protected static Component find(Container container, String name) {
		return first(container, c -> name.equals(c.getName()));
	}

	/**
	 * Whether a component with the given name shows below the container.
	 */
	protected static boolean showing(Container container, String name) {
		Component found = find(container, name);
		return found != null && found.isShowing();
	}

	/**
	 * The first component below the container of the given type that is showing, or null.
	 */
	protected static <T> T find(Container container, Class<T> type) {
		return type.cast(first(container, c -> type.isInstance(c) && c.isShowing()));
	}

	/**
	 * The button of the control panel that shows the given text.
	 */
	protected AbstractButton controlButton(String text) {
		return button(_application.getContentPane(), text);
	}

	/**
	 * The first button below the container that shows the given text, or null.
	 */
	protected static AbstractButton button(Container container, String text) {
		return (AbstractButton) first(container, c -> c instanceof AbstractButton && text.equals(((AbstractButton) c).getText()));
	}

	/**
	 * Adds the category of a test shapefile to the project, drawn by the symbolizer, as an import
	 * into a category with that style does.
	 */
	protected Category addCategory(String shapefile, Symbolizer symbolizer) throws Exception {
		Category[] category = new Category[1];
		onEdt(() -> {
			try {
				category[0] = (Category) CategoryListFactory.createCategoryList(new File("testsuite/shapefiles/" + shapefile)).get(0);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			category[0].getCategoryStyle().setStyle(new StyleBuilder().createStyle(symbolizer));
			for (int i = 0; i < category[0].getFeatureCount(); i++) {
				_model.getProject().getFeatureToPathMap().put(category[0].getFeatureAt(i).getID(),
						new File("testsuite/shapefiles/" + shapefile).getAbsolutePath());
			}
			_model.getCategoryList().add(category[0]);
		});
		return category[0];
	}

	/**
	 * Clicks View Data; returns the map window it opens.
	 */
	protected ViewMap openView() throws Exception {
		click(controlButton("View Data"));
		ViewMap[] map = new ViewMap[1];
		waitUntil("the view shows", () -> (map[0] = find(_application.getDesktop(), ViewMap.class)) != null);
		return map[0];
	}

	/**
	 * The test data of the map jobs: nearness 5, the parks drawn as areas and the cafes as circles.
	 */
	protected void addParksAndCafes() throws Exception {
		StyleBuilder sb = new StyleBuilder();
		_model.setNearness(5);
		_parks = addCategory("parks.shp", sb.createPolygonSymbolizer(Color.GREEN, Color.BLACK, 0.0));
		_cafes = addCategory("cafes.shp", sb.createPointSymbolizer(sb.createGraphic(null, sb.createMark("circle", Color.RED, Color.BLACK, 0.0), null)));
	}

	/**
	 * Clicks the n-th button of the row's cell, as the user does.
	 */
	protected static void clickCellButton(QueryTree tree, int row, int n) throws Exception {
		onEdt(() -> {
			Rectangle bounds = tree.getRowBounds(row);
			Component cell = tree.getCellRenderer().getTreeCellRendererComponent(tree, tree.getPathForRow(row).getLastPathComponent(),
					false, false, false, row, false);
			cell.setSize(bounds.getSize());
			cell.doLayout();
			Component button = null;
			Component[] parts = ((Container) cell).getComponents();
			for (int i = 0, found = 0; i < parts.length; i++) {
				if (parts[i] instanceof SelectQueryObjectButton && found++ == n) {
					button = parts[i];
				}
			}
			tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0,
					bounds.x + button.getX() + 3, bounds.y + button.getY() + 3, 1, false, MouseEvent.BUTTON1));
		});
	}
}
