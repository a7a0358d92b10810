package gui.forms.commonactions;

import gui.forms.FormModel;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;

/**
 * An AbstractAction handler for the &quot;CANCEL&quot; Command Key. It is
 * required that CANCEL Command Key is attached with this action handler.
 */

public class CancelAction extends AbstractAction {
	/**
	 * Must be non-null, since every trigger calls into it.
	 */
	private FormModel _model;
	public CancelAction(FormModel model) {
		_model = model;
		ImageIcon theIcon = new ImageIcon("");

		putValue(Action.NAME, "Cancel");
		putValue(Action.SMALL_ICON, theIcon);
		putValue(Action.SHORT_DESCRIPTION, "Cancel");
		putValue(Action.ACTION_COMMAND_KEY, "CANCEL");

	}

	/**
	 * Inherited from java.awt.event.ActionListener
	 * 
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent arg0) {
		// The event is ignored, and the model decides what cancelling discards.
		_model.cancel();
	}
}
