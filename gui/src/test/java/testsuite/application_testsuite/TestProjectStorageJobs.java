/*
 * Drives the application's Save, New and Load Project controls through their dialogs and checks
 * what a saved project file restores. Each test starts with an empty temp file and the parks and
 * cafes categories from addParksAndCafes. The helpers click a control button, point the dialog's
 * file chooser at that temp file and then poll the model until the expected state holds. A load
 * reads back what the last save wrote into the same file, so each test saves before it calls
 * newProject and load.
 */
package testsuite.application_testsuite;

import gui.utilities.ExtractSymboliserVisitor;

import java.awt.Color;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;

import model.Constants;
import model.datastructures.Category;
import model.datastructures.RelativeFeature;
import model.factories.ReasoningFeatureFactory;

import org.geotools.filter.LiteralExpression;
import org.geotools.styling.PointSymbolizer;
import org.geotools.styling.PolygonSymbolizer;
import org.geotools.styling.StyleBuilder;

import testsuite.ApplicationTestCase;

/**
 * Save Project and Load Project.
 */
public class TestProjectStorageJobs extends ApplicationTestCase {

	/**
	 * The one file every save and load goes through; choose selects it in whichever chooser dialog
	 * is open.
	 */
	private File _file;

	protected void setUp() throws Exception {
		super.setUp();
		// createTempFile leaves the file empty, so save's wait for a nonzero length passes only
		// once the project is written.
		_file = File.createTempFile("project", ".xml");
		_file.deleteOnExit();
		addParksAndCafes();
	}

	public void testSavedProjectLoadsAgain() throws Exception {
		_model.setNearness(7.5);
		save();
		newProject();

		load(2);
		assertEquals(7.5, _model.getNearness(), 0.0);
		Category parks = (Category) _model.getCategoryList().get(0);
		Category cafes = (Category) _model.getCategoryList().get(1);
		assertEquals("parks", parks.getName());
		assertEquals("cafes", cafes.getName());
		assertEquals("parks.2", parks.getFeatureAt(1).getID());
		assertEquals(3, cafes.getFeatureCount());
		PolygonSymbolizer area = (PolygonSymbolizer) new ExtractSymboliserVisitor().extractSymboliser(parks.getCategoryStyle().getStyle());
		// The style keeps colors as expressions, so their text is decoded to compare with the AWT
		// constants.
		assertEquals(Color.GREEN, Color.decode(area.getFill().getColor().toString()));
		assertEquals(Color.BLACK, Color.decode(area.getStroke().getColor().toString()));
		assertEquals(new Double(1.0), ((LiteralExpression) area.getFill().getOpacity()).getLiteral());
		PointSymbolizer point = (PointSymbolizer) new ExtractSymboliserVisitor().extractSymboliser(cafes.getCategoryStyle().getStyle());
		assertEquals("circle", point.getGraphic().getMarks()[0].getWellKnownName().toString());
		assertEquals(Color.RED, Color.decode(point.getGraphic().getMarks()[0].getFill().getColor().toString()));
		// The network is built after the load returns, so this polls; 10 matches one relation per
		// pair of the five features: 5 * 4 / 2.
		waitUntil("the relation network is built", () -> _model.getReasoningFeatureRelationList().size() == 10);
	}

	/**
	 * The Qualitative Category of a loaded project takes new relative features, as the
	 * Create Relative Feature wizard adds them.
	 */
	public void testLoadedQualitativeCategoryTakesRelativeFeatures() throws Exception {
		// The saved project then holds a third category, the qualitative one, which is why load
		// waits for 3.
		onEdt(() -> _model.getQualitativeFeatureCategory().addQualitativeFeature(ReasoningFeatureFactory.createRelativeFeature(_model)));
		save();
		newProject();
		load(3);

		RelativeFeature meeting = ReasoningFeatureFactory.createRelativeFeature(_model);
		onEdt(() -> _model.getQualitativeFeatureCategory().addQualitativeFeature(meeting));
		assertEquals(Constants.QUALITATIVE_CATEGORY_NAME, ((Category) _model.getCategoryList().get(2)).getName());
		assertEquals("100%", meeting.getFeature().getAttribute(Constants.QUALITATIVE_FEATURE_FITTNESS_PERCENTAGE));
	}

	/**
	 * A file that is not a project loads nothing; a project whose shapefile is gone keeps what
	 * loaded, with its relations, and relations follow later changes.
	 */
	public void testLoadFailuresAreReported() throws Exception {
		save();
		// Keeps the saved text so the second case can rewrite one shapefile name in it.
		String project = new String(Files.readAllBytes(_file.toPath()), "UTF-8");
		load(2);

		// Not a project: the load shows an error that dismissError closes, and no category is
		// left.
		Files.write(_file.toPath(), "not a project".getBytes("UTF-8"));
		click(controlButton("Load Project"));
		choose("Open");
		dismissError();
		assertTrue(_model.getCategoryList().isEmpty());

		// The cafes' shapefile no longer exists, so only parks load; two park features give one
		// relation.
		Files.write(_file.toPath(), project.replace("cafes.shp", "gone.shp").getBytes("UTF-8"));
		click(controlButton("Load Project"));
		choose("Open");
		dismissError();
		waitUntil("the parks have their relation", () -> _model.getReasoningFeatureRelationList().size() == 1);
		assertEquals(1, _model.getCategoryList().size());
		// Adding cafes afterwards must grow the network to the same 10 relations a full project
		// has.
		addCategory("cafes.shp", new StyleBuilder().createPolygonSymbolizer(Color.RED, Color.BLACK, 0.0));
		waitUntil("the cafes have their relations", () -> _model.getReasoningFeatureRelationList().size() == 10);
	}

	private void dismissError() throws Exception {
		AbstractButton[] ok = new AbstractButton[1];
		// Polls the open windows for a showing dialog with an Ok button; the lambda cannot assign
		// a local, so the button is kept in the one-element array.
		waitUntil("the error shows", () -> {
			Window[] windows = Window.getWindows();
			for (int i = 0; i < windows.length; i++) {
				if (windows[i] instanceof JDialog && windows[i].isShowing() && (ok[0] = button((JDialog) windows[i], "Ok")) != null) {
					return true;
				}
			}
			return false;
		});
		click(ok[0]);
	}

	private void save() throws Exception {
		click(controlButton("Save Project"));
		choose("Save");
		waitUntil("the project is saved", () -> _file.length() > 0);
	}

	private void newProject() throws Exception {
		click(controlButton("New Project"));
		click(button(dialog("Confirm New Project"), "New Project"));
		waitUntil("the project is empty", () -> _model.getCategoryList().isEmpty());
	}

	private void load(int categories) throws Exception {
		click(controlButton("Load Project"));
		choose("Open");
		// Also waits for the main window to be enabled, so the next step does not act while it is
		// still disabled.
		waitUntil("the project is loaded", () -> _model.getCategoryList().size() == categories && _application.isEnabled());
	}

	private void choose(String title) throws Exception {
		JFileChooser chooser = find(dialog(title), JFileChooser.class);
		// Selecting and approving on the event thread does what pressing the chooser's button
		// would.
		onEdt(() -> {
			chooser.setSelectedFile(_file);
			chooser.approveSelection();
		});
	}
}
