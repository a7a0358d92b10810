package gui.forms.commonactions;

import gui.forms.FormModel;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;

/**
 * An AbstractAction handler for the &quot;NEXT&quot; Command Key. It is required
 * that NEXT Command Key is attached with this action handler.
 */

public class NextPageAction extends AbstractAction {
	/**
	 * Must be non-null, since every trigger calls into it.
	 */
	private FormModel _model;
	public NextPageAction(FormModel model) {
		_model = model;
		// No image is loaded, so the button shows only its text.
		ImageIcon theIcon = new ImageIcon();

		putValue(Action.NAME, "Next >");
		putValue(Action.SMALL_ICON, theIcon);
		putValue(Action.SHORT_DESCRIPTION, "Next >");
		putValue(Action.ACTION_COMMAND_KEY, "NEXT");
	}

	/**
	 * Inherited from java.awt.event.ActionListener
	 * 
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent arg0) {
		// The event is ignored, and the model decides which page comes next.
		_model.nextPage();
	}
}
