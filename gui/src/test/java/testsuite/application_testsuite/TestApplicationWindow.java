/*
 * Checks the main window that setUp builds. The control panel's Action-backed buttons must appear
 * in a fixed order, and the category tree must show the model's own category list as its root.
 */
package testsuite.application_testsuite;

import gui.actions.ChangeNearnessAction;
import gui.actions.CreateCategoryAction;
import gui.actions.CreateRelativeFeature;
import gui.actions.CreateViewAction;
import gui.actions.ImportFileAction;
import gui.actions.LoadProjectAction;
import gui.actions.NewProjectAction;
import gui.actions.SaveProjectAction;
import gui.components.trees.categorytree.CategoryTree;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;

import testsuite.ApplicationTestCase;

/**
 * The main window, built as the launcher builds it.
 */
public class TestApplicationWindow extends ApplicationTestCase {

	public void testMainWindowHoldsControlPanelAndCategoryTree() throws Exception {
		List components = new ArrayList();
		// collect walks the content pane depth first, parent before children, so buttons come out
		// in the order their containers hold them.
		collect(_application.getContentPane(), components);
		List actions = new ArrayList();
		CategoryTree tree = null;
		for (int i = 0; i < components.size(); i++) {
			Object next = components.get(i);
			// Only buttons that carry an Action count, so a plain button does not shift the
			// expected order.
			if (next instanceof JButton && ((JButton) next).getAction() != null) {
				actions.add(((JButton) next).getAction().getClass());
			} else if (next instanceof CategoryTree) {
				tree = (CategoryTree) next;
			}
		}
		Class[] expected = {NewProjectAction.class, LoadProjectAction.class, SaveProjectAction.class,
				ImportFileAction.class, CreateCategoryAction.class, CreateRelativeFeature.class,
				CreateViewAction.class, ChangeNearnessAction.class};
		// The count is checked first, so an extra or missing action fails here rather than as a
		// mismatch further down the list.
		assertEquals(expected.length, actions.size());
		for (int i = 0; i < expected.length; i++) {
			assertEquals(expected[i], actions.get(i));
		}
		// assertSame requires the very list object the model holds, not an equal copy.
		assertSame(_model.getCategoryList(), tree.getModel().getRoot());
	}

	private static void collect(Component component, List found) {
		found.add(component);
		if (component instanceof Container) {
			Component[] children = ((Container) component).getComponents();
			for (int i = 0; i < children.length; i++) {
				collect(children[i], found);
			}
		}
	}
}
