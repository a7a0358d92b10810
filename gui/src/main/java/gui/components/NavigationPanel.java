package gui.components;

import com.jeta.forms.components.panel.FormPanel;

import gui.GUIConstants;
import gui.utilities.ComponentUtilities;

import java.awt.BorderLayout;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;

import org.geotools.gui.swing.MapPane;

/**
 * A custom panel that allows the user to manipulating the panes inside a GeoTools MapPane.
 * It imports its layout from a form file.
 * 
 */
@SuppressWarnings("serial")
public class NavigationPanel extends JPanel {
	/**
	 * Field initialisers run before the constructor body, so the form is loaded and the buttons
	 * below are looked up before the constructor wires them.
	 */
	private FormPanel navigationPanel = new FormPanel("NavigationPanel/NavigationPanelMain.jfrm");

	/**
	 * These IDs must match the component names in the form file.
	 */
	public static final String ID__LEFTPANBUTTON = "_leftPanButton";
	public static final String ID__UPPANBUTTON = "_upPanButton";
	public static final String ID__RIGHTPANBUTTON = "_rightPanButton";
	public static final String ID__DOWNPANBUTTON = "_downPanButton";
	public static final String ID__SHOWBUTTON = "_showButton";
	
	private JButton _leftPanButton = (JButton)navigationPanel.getButton(ID__LEFTPANBUTTON);
	private JButton _upPanButton = (JButton)navigationPanel.getButton(ID__UPPANBUTTON);
	private JButton _rightPanButton = (JButton)navigationPanel.getButton(ID__RIGHTPANBUTTON);
	private JButton _downPanButton = (JButton)navigationPanel.getButton(ID__DOWNPANBUTTON);
	private JButton _showButton = (JButton)navigationPanel.getButton(ID__SHOWBUTTON);
	
	
	/**
	 * Creates a new NavigationPanel instance, using the layout from the FormPanel created on startup.
	 * @param pane The MapPane whose actions the buttons trigger.
	 */
	public NavigationPanel(MapPane pane) {
		//Create panning actions to hook up to pan buttons.
		this._showButton.setAction(
				pane.getActionMap().get("Reset"));
		// Buttons share the MapPane's own actions, so enabling and firing follow the pane.
		this._leftPanButton.setAction(
				pane.getActionMap().get("Left"));
		this._upPanButton.setAction(
				pane.getActionMap().get("Up"));
		this._rightPanButton.setAction(
				pane.getActionMap().get("Right"));
		this._downPanButton.setAction(
				pane.getActionMap().get("Down"));
		
		//Set up images for the buttons.
		pane.getActionMap().get("Reset").putValue("Name", "Show All");
		
		// Icons go on the shared pane actions, and buttons already bound pick them up through the
		// action's property change, as does anything else using these actions.
		pane.getActionMap().get("Left").putValue(AbstractAction.SMALL_ICON, new ImageIcon(GUIConstants.IMAGE_ICON_PATH + "arrow_left.PNG"));
		// Border and empty text are set after setAction, which would otherwise copy the action's
		// name back onto the button.
		this._leftPanButton.setBorder(GUIConstants.PAN_BUTTON_BORDER);
		this._leftPanButton.setText(""); //Text won't be used for these buttons.
		pane.getActionMap().get("Right").putValue(AbstractAction.SMALL_ICON, new ImageIcon(GUIConstants.IMAGE_ICON_PATH + "arrow_right.PNG"));
		this._rightPanButton.setBorder(GUIConstants.PAN_BUTTON_BORDER);
		this._rightPanButton.setText(""); //Text won't be used for these buttons.
		pane.getActionMap().get("Up").putValue(AbstractAction.SMALL_ICON, new ImageIcon(GUIConstants.IMAGE_ICON_PATH + "arrow_up.PNG"));
		this._upPanButton.setBorder(GUIConstants.PAN_BUTTON_BORDER);
		this._upPanButton.setText(""); //Text won't be used for these buttons.
		pane.getActionMap().get("Down").putValue(AbstractAction.SMALL_ICON, new ImageIcon(GUIConstants.IMAGE_ICON_PATH + "arrow_down.PNG"));
		this._downPanButton.setBorder(GUIConstants.PAN_BUTTON_BORDER);
		this._downPanButton.setText(""); //Text won't be used for these buttons.
		
		// The loaded form fills the whole panel.
		setLayout(new BorderLayout());
		add(navigationPanel, BorderLayout.CENTER);
	}

	/**
	 * Removes relevant listeners and children from this panel
	 * and detaches it from its parent.
	 */
	public void destroy() {
		ComponentUtilities.removeAllListeners(this);
		super.removeAll();
		// Guards against a detached panel, so destroy does not fail when there is no parent.
		if (super.getParent() != null) {
			super.getParent().remove(this);
		}
		
		// Dropping these references lets the form and buttons be collected; the panel is unusable
		// afterwards.
		navigationPanel = null;
		_downPanButton = null;
		_leftPanButton = null;
		_rightPanButton = null;
		_showButton = null;
		_upPanButton = null;
	}
}
