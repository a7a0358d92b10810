package testsuite.application_testsuite;

import com.vividsolutions.jts.geom.Point;

import gui.components.dnd.DnDTransferHandler;
import gui.components.map.ControllableMapPane;
import gui.components.trees.categorytree.CategoryTree;
import gui.components.trees.querytree.RelationSelectionFrame;
import gui.components.trees.relativefeaturetree.RelativeFeatureTree;

import java.awt.Component;
import java.awt.datatransfer.Clipboard;
import java.awt.event.MouseEvent;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JSlider;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.TransferHandler;
import javax.swing.tree.TreePath;

import model.Constants;
import model.datacollections.CategoryList;
import model.datastructures.Condition;
import model.datastructures.Query;
import model.datastructures.RelativeCategory;
import model.datastructures.RelativeFeature;
import model.utilities.InstantiationFunction;
import model.utilities.State;

import org.geotools.feature.Feature;

import teltelix.datastructures.FuzzyRelationTypeContainer;
import teltelix.datastructures.QPRelationType;
import teltelix.datastructures.ReasoningRelation;
import testsuite.ApplicationTestCase;

/**
 * Relative features: the Create Relative Feature wizard, moving a relative feature on a map, and
 * Change Nearness.
 */
public class TestRelativeFeatureJobs extends ApplicationTestCase {

	protected void setUp() throws Exception {
		super.setUp();
		addParksAndCafes();
	}

	public void testCreateRelativeFeature() throws Exception {
		Feature cafeA = _cafes.getFeatureAt(0);
		Feature meeting = createRelativeFeature("Meeting", cafeA, 2);

		assertEquals("Meeting", meeting.getAttribute(Constants.QUALITATIVE_FEATURE_ID_ATTRIBUTE));
		String fitness = (String) meeting.getAttribute(Constants.QUALITATIVE_FEATURE_FITTNESS_PERCENTAGE);
		assertTrue(fitness, fitness.endsWith("%") && Integer.parseInt(fitness.replace("%", "")) >= 80);
		assertTrue(meeting.getDefaultGeometry().distance(cafeA.getDefaultGeometry()) < 4 * 5);
	}

	/**
	 * Dragged away and back into the park it must touch, the feature is found touching it where
	 * it is now, and the hover highlight shows on the map the view draws after its rebuild.
	 */
	public void testMovingRelativeFeatureOnTheMap() throws Exception {
		Feature meeting = createRelativeFeature("Meeting", _parks.getFeatureAt(0), 0);
		ControllableMapPane pane = openView().getMapPane();

		drag(pane, meeting, 30, 25);
		assertEquals("0%", meeting.getAttribute(Constants.QUALITATIVE_FEATURE_FITTNESS_PERCENTAGE));
		drag(pane, meeting, 10, 10);
		assertEquals("100%", meeting.getAttribute(Constants.QUALITATIVE_FEATURE_FITTNESS_PERCENTAGE));

		mouse(pane, MouseEvent.MOUSE_MOVED, 30, 40, 0);
		int layers = pane.getMapContext().getLayers().length;
		mouse(pane, MouseEvent.MOUSE_MOVED, 10, 10, 0);
		assertEquals("the highlight and its two labels", layers + 3, pane.getMapContext().getLayers().length);
	}

	/**
	 * The search's objective follows the feature to each place it tries: inside the park it must
	 * touch, after a place far from it, the feature touches the park.
	 */
	public void testObjectiveScoresEachPlaceTried() throws Exception {
		Feature meeting = createRelativeFeature("Meeting", _parks.getFeatureAt(0), 0);
		InstantiationFunction objective = new InstantiationFunction(_model.getReasoningFeatureList(), _model.getReasoningFeatureRelationList());
		objective.setQualitativeFeature((RelativeFeature) reasoning(meeting));

		assertEquals(0.0, ((Double) objective.apply(new State(30, 25))).doubleValue(), 1e-9);
		assertEquals(1.0, ((Double) objective.apply(new State(10, 10))).doubleValue(), 1e-9);
	}

	public void testChangeNearness() throws Exception {
		Feature cafeA = _cafes.getFeatureAt(0);
		Feature cafeC = _cafes.getFeatureAt(2);
		assertEquals(1.0, veryFar(cafeA, cafeC), 0.0);

		click(controlButton("Change Nearness"));
		JDialog form = dialog("Change Nearness");
		onEdt(() -> ((JTextField) find(form, "_distanceTF")).setText("0"));
		click((AbstractButton) find(form, "_finishedButton"));
		JDialog message = dialog("Message");
		assertEquals(5.0, _model.getNearness(), 0.0);
		click(button(message, "OK"));

		onEdt(() -> ((JTextField) find(form, "_distanceTF")).setText("40"));
		click((AbstractButton) find(form, "_finishedButton"));
		waitUntil("the nearness is set", () -> _model.getNearness() == 40.0);
		assertTrue(veryFar(cafeA, cafeC) < 1.0);
	}

	/**
	 * Cancel before the search hands back its place: no feature is added, the search's monitor
	 * ends, and the wizard places a feature later.
	 */
	public void testCancelWhileFindingLocation() throws Exception {
		JDialog wizard = wizardAtPage3("Meeting", _cafes.getFeatureAt(0), 2);
		Component progress = find(wizard, "progressBar");
		onEdt(() -> {
			((AbstractButton) find(wizard, "_findLocationButton")).doClick();
			((AbstractButton) find(wizard, "_cancelButton")).doClick();
		});
		waitUntil("the search's monitor ends", () -> !progress.isVisible());
		assertFalse(wizard.isShowing());
		RelativeCategory category = (RelativeCategory) _model.getCategoryList().getCategoryByName(Constants.QUALITATIVE_CATEGORY_NAME);
		assertTrue(category == null || category.getFeatureCount() == 0);

		createRelativeFeature("Meeting", _cafes.getFeatureAt(0), 2);
		assertEquals(1, _model.getQualitativeFeatureCategory().getFeatureCount());
	}

	/**
	 * Runs the wizard: the name, the reference feature dragged from the data tree onto the
	 * relative feature's tree, the relation at the slider's position, and Find Location.
	 */
	private Feature createRelativeFeature(String name, Feature reference, int relation) throws Exception {
		JDialog wizard = wizardAtPage3(name, reference, relation);
		click((AbstractButton) find(wizard, "_findLocationButton"));
		waitUntil("the relative feature is placed", () -> !wizard.isShowing());
		RelativeCategory category = (RelativeCategory) _model.getCategoryList().getCategoryByName(Constants.QUALITATIVE_CATEGORY_NAME);
		return category.getFeatureAt(category.getFeatureCount() - 1);
	}

	/**
	 * The wizard up to its last page, with the name, the reference feature dragged from the data
	 * tree onto the relative feature's tree, and the relation at the slider's position.
	 */
	private JDialog wizardAtPage3(String name, Feature reference, int relation) throws Exception {
		click(controlButton("Create Relative Feature"));
		JDialog wizard = dialog("Create Qualitative Feature");
		onEdt(() -> ((JTextField) find(wizard, "_qualitativeFeature")).setText(name));
		click((AbstractButton) find(wizard, "_nextButton"));
		waitUntil("page 2 shows", () -> showing(wizard, "_page2BackButton"));

		RelativeFeatureTree tree = find(wizard, RelativeFeatureTree.class);
		onEdt(() -> find(wizard, JTabbedPane.class).setSelectedIndex(1));
		CategoryTree data = find(wizard, CategoryTree.class);
		onEdt(() -> {
			CategoryList root = (CategoryList) data.getModel().getRoot();
			data.setSelectionPath(new TreePath(new Object[] {root, root.findCategoryContainingFeature(reference), reference}));
			Clipboard drag = new Clipboard("drag");
			DnDTransferHandler handler = (DnDTransferHandler) data.getTransferHandler();
			handler.exportToClipboard(data, drag, TransferHandler.COPY);
			handler.importData(tree, drag.getContents(null));
		});
		Query query = tree.getRootQuery();
		waitUntil("the condition is added", () -> query.getConditions().size() == 1 && tree.getRowCount() == 2);
		clickCellButton(tree, 1, 1);
		RelationSelectionFrame[] frame = new RelationSelectionFrame[1];
		waitUntil("the relation frame shows", () -> (frame[0] = find(tree.getContainer(), RelationSelectionFrame.class)) != null);
		onEdt(() -> {
			JSlider slider = (JSlider) frame[0].getContentPane();
			slider.setValue(relation);
			slider.dispatchEvent(new MouseEvent(slider, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), 0, 1, 1, 1, false, MouseEvent.BUTTON1));
		});
		assertEquals(QPRelationType.mapToRelationType(relation / 7.0), ((Condition) query.getConditions().get(0)).getRelationship().getObject());

		click((AbstractButton) find(wizard, "_nextButton"));
		waitUntil("page 3 shows", () -> showing(wizard, "_findLocationButton"));
		return wizard;
	}

	/**
	 * Presses the mouse on the feature, drags it to the map position and releases it there.
	 */
	private static void drag(ControllableMapPane pane, Feature feature, double x, double y) throws Exception {
		Point at = (Point) feature.getDefaultGeometry();
		mouse(pane, MouseEvent.MOUSE_MOVED, at.getX(), at.getY(), 0);
		mouse(pane, MouseEvent.MOUSE_PRESSED, at.getX(), at.getY(), MouseEvent.BUTTON1_DOWN_MASK);
		mouse(pane, MouseEvent.MOUSE_DRAGGED, (at.getX() + x) / 2, (at.getY() + y) / 2, MouseEvent.BUTTON1_DOWN_MASK);
		mouse(pane, MouseEvent.MOUSE_DRAGGED, x, y, MouseEvent.BUTTON1_DOWN_MASK);
		mouse(pane, MouseEvent.MOUSE_RELEASED, x, y, 0);
	}

	/**
	 * A mouse event on the pane at the pixel that shows the map position.
	 */
	private static void mouse(Component pane, int id, double x, double y, int modifiers) throws Exception {
		onEdt(() -> {
			Point2D pixel = pixel((ControllableMapPane) pane, x, y);
			pane.dispatchEvent(new MouseEvent(pane, id, System.currentTimeMillis(), modifiers,
					(int) Math.round(pixel.getX()), (int) Math.round(pixel.getY()), 1, false, MouseEvent.BUTTON1));
		});
	}

	private static Point2D pixel(ControllableMapPane pane, double x, double y) {
		java.awt.geom.Rectangle2D area = pane.getVisibleArea();
		AffineTransform toPixels = new AffineTransform();
		toPixels.scale(pane.getWidth() / area.getWidth(), -pane.getHeight() / area.getHeight());
		toPixels.translate(-area.getMinX(), -area.getMaxY());
		return toPixels.transform(new Point2D.Double(x, y), null);
	}

	/**
	 * How far the network finds "very far" to hold between the two features.
	 */
	private double veryFar(Feature a, Feature b) {
		ReasoningRelation relation = _model.getReasoningFeatureRelationList().getRelationBetween(reasoning(a), reasoning(b));
		return ((FuzzyRelationTypeContainer) relation.getRelationTypesContainer()).getMembershipGrade(QPRelationType.VERY_FAR).getGrade();
	}

	private teltelix.datastructures.ReasoningObject reasoning(Feature feature) {
		for (int i = 0; i < _model.getReasoningFeatureList().size(); i++) {
			model.datastructures.ReasoningFeature next = (model.datastructures.ReasoningFeature) _model.getReasoningFeatureList().get(i);
			if (next.getFeature() == feature) {
				return next;
			}
		}
		return null;
	}
}
