package gui.actions;

import gui.GUIConstants;
import gui.forms.LoadFile.ChangeNearnessPV;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import model.ApplicationModel;

/**
 * An action that triggers a form that allows the user to change the
 * value that indicates that two objects have, or are very close to,
 * an exact 0.0 distance between them.
 * 
 */
@SuppressWarnings("serial")
public class ChangeNearnessAction extends AbstractAction {
	private ApplicationModel _model;
	/**
	 * Creates a new ChangeNearnessAction.
	 * @param model The source model.
	 */
	public ChangeNearnessAction(ApplicationModel model) {
		_model = model;
		putValue(NAME, "Change Nearness"); // Name of the action.
		putValue(AbstractAction.SMALL_ICON, GUIConstants.NEARNESS_ICON); // Image on the button.
		putValue(SHORT_DESCRIPTION, "Change what a 'near' distance means"); // Tool-tip text when hovering over the button.
		putValue(ACTION_COMMAND_KEY, "CHANGE_NEARNESS");
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		// Exceptions from building or running the form are printed and swallowed rather than
		// passed to the caller.
		try {
			// A fresh form is created on every click, each bound to the same model.
			ChangeNearnessPV form = new ChangeNearnessPV(GUIConstants.getApplication(),_model);
			form.run();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}	
}
