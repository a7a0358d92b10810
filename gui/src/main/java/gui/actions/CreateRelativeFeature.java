package gui.actions;

import gui.GUIConstants;
import gui.forms.RelativeFeature.RelativeFeatureFormModel;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.SwingUtilities;

import model.ApplicationModel;

/**
 * Represents a button that starts the process for creating a relative feature.
 * 
 */
@SuppressWarnings("serial")
public class CreateRelativeFeature extends AbstractAction {
	private ApplicationModel _model;
	
	/**
	 * Creates a new CreateRelativeFeature action.
	 * @param model The source model.
	 */
	public CreateRelativeFeature(ApplicationModel model) {
		_model = model;
		
		putValue(NAME, "Create Relative Feature"); // Name of the action.
		putValue(AbstractAction.SMALL_ICON, GUIConstants.CREATE_RELATIVE_FEATURE_ICON); // Image on the button.
		putValue(SHORT_DESCRIPTION, "Create a new relative feature"); // Tool-tip text when hovering over the button.
		putValue(ACTION_COMMAND_KEY, "CREATE_RELATIVE_FEATURE");
	}
	
	@Override
	public void actionPerformed(ActionEvent event) {
		// The form is created inside the runnable, so a new one is made for each click.
		Runnable doWork = new Runnable() {
			@Override
			public void run() {
				new RelativeFeatureFormModel(GUIConstants.getApplication(), _model).run();
			}
		};
		// invokeLater queues the work on the event dispatch thread instead of running it inside
		// this handler.
		SwingUtilities.invokeLater(doWork);
	}
}
