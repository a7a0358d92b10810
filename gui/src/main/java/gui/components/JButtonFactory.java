package gui.components;

import com.jeta.forms.components.panel.FormPanel;

import gui.GUIConstants;

import javax.swing.AbstractAction;
import javax.swing.JButton;

/**
 * Retrieves buttons from a FormPanel and sets them up with actions.
 * 
 */
public class JButtonFactory {
	/**
	 * Retrieves a JButton from a panel by its ID and sets its action.
	 * @param formPanel The source FormPanel.
	 * @param action The action to use.
	 * @param formID The ID of the button on the FormPanel.
	 * @return The configured JButton.
	 */
	public static JButton createJButton(FormPanel formPanel, AbstractAction action, String formID) {
		// The form ID must name a JButton on the panel, because the cast assumes it.
		JButton newButton = (JButton)formPanel.getButton(formID);
		// setAction takes the button's text, icon and tooltip from the action.
		newButton.setAction(action);
		
		newButton.setIconTextGap(GUIConstants.ICON_TEXT_GAP);
		newButton.setHorizontalAlignment(JButton.LEFT);
		return newButton;
	}
}
