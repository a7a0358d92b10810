package testsuite;

import gui.GUIConstants;
import gui.SwingRunnerThread;
import gui.TreeSapGISApplication;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import junit.framework.TestCase;

import model.ApplicationModel;

/**
 * Base for tests that drive the program as a user does: the main window is built as the launcher
 * builds it, and its buttons, wizards and dialogs are used through their components.
 */
public abstract class ApplicationTestCase extends TestCase {

	private static final long TIMEOUT_MILLIS = 30000;

	protected ApplicationModel _model;

	protected TreeSapGISApplication _application;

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
	 * The first component below the container with the given name, or null.
	 */
	protected static Component find(Container container, String name) {
		Component[] children = container.getComponents();
		for (int i = 0; i < children.length; i++) {
			if (name.equals(children[i].getName())) {
				return children[i];
			}
			if (children[i] instanceof Container) {
				Component found = find((Container) children[i], name);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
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
		Component[] children = container.getComponents();
		for (int i = 0; i < children.length; i++) {
			if (type.isInstance(children[i]) && children[i].isShowing()) {
				return type.cast(children[i]);
			}
			if (children[i] instanceof Container) {
				T found = find((Container) children[i], type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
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
		Component[] children = container.getComponents();
		for (int i = 0; i < children.length; i++) {
			if (children[i] instanceof AbstractButton && text.equals(((AbstractButton) children[i]).getText())) {
				return (AbstractButton) children[i];
			}
			if (children[i] instanceof Container) {
				AbstractButton found = button((Container) children[i], text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
