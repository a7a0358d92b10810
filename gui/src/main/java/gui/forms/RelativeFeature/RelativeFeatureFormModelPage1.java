/*
 * First wizard page, where the user types the feature's name, which the form model reads with
 * getFeatureName when moving to page 2. Enter is passed to the form model: it cancels when the
 * cancel button has focus and advances otherwise. destroy strips the listeners from the name field
 * and both buttons.
 */
package gui.forms.RelativeFeature;

import com.jeta.forms.components.panel.FormPanel;

import gui.forms.FormModel;
import gui.forms.FormPage;
import gui.forms.commonactions.CancelAction;
import gui.forms.commonactions.NextPageAction;
import gui.utilities.ComponentUtilities;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class RelativeFeatureFormModelPage1
  extends FormPage
  implements KeyListener
{

  //Size of form-----------------------------------------------
  private static final int WIDTH = 450;
  private static final int HEIGHT = 300;
  //-----------------------------------------------------------

  //Name of file containing the GUI components to be displayed--
  private static final String FORM_PANEL_NAME = "EventQuery/MainEventQuery1.jfrm"; //$NON-NLS-1$
  //-----------------------------------------------------------

  //Swing components-------------------------------------------
  private JTextField _qualitativeFeature;

  private AbstractButton _nextButton;
  private JButton _cancelButton;

  //-----------------------------------------------------------

  public RelativeFeatureFormModelPage1(FormModel model)
  {
    super(new FormPanel(FORM_PANEL_NAME), model, WIDTH, HEIGHT);
    setupGUI();
  }

  //Initialise components and get references to them ready to be inserted into the layout
  protected void setupGUI()
  {
    FormPanel pagePanel = (FormPanel) super.getPagePanel();

    _qualitativeFeature = pagePanel.getTextField(RelativeFeatureNames.ID__QUALITATIVEFEATURE);

    _nextButton = pagePanel.getButton(RelativeFeatureNames.ID__NEXTBUTTON);
    _cancelButton = (JButton) pagePanel.getButton(RelativeFeatureNames.ID__CANCELBUTTON);

    // The key listener sits on the cancel button and the name field, so pressing Enter in the name
    // field moves on.
    _cancelButton.addKeyListener(this);

    _qualitativeFeature.addKeyListener(this);

    _nextButton.setAction(new NextPageAction(super.getFormModel()));
    _cancelButton.setAction(new CancelAction(super.getFormModel()));

    // Focus starts in the name field so the user can type at once.
    _qualitativeFeature.requestFocus();

    super.setPageNumberLabel((JLabel) pagePanel.getComponentByName(RelativeFeatureNames.ID__NUMBERLABEL));
  }

  /**
   * Returns the raw text, which may be empty; nothing is checked here.
   */
  public String getFeatureName()
  {
    return _qualitativeFeature.getText();
  }

  public void keyPressed(KeyEvent e)
  {
    // Only Enter is handled; all other keys are ignored.
    if (e.getKeyCode() == KeyEvent.VK_ENTER)
    {
      //if one of the Swing components has focus then try to figure out what to do
      if (_nextButton.hasFocus())
      {
        super.getFormModel().nextPage();
      }
      else if (_cancelButton.hasFocus())
      {
        super.getFormModel().cancel();
      }
      else
      {
        // Any other focus, such as the name field, also advances.
        super.getFormModel().nextPage();
      }
    }

  }

  public void keyReleased(KeyEvent arg0)
  {
    //DO nothing
  }

  public void keyTyped(KeyEvent arg0)
  {
    //Do nothing
  }

  public void renameFinishNextButton(AbstractAction newName)
  {
    // Replaces the next button's whole action, so its text, icon and behaviour all come from
    // newName.
    _nextButton.setAction(newName);
  }

  public void disablePrevButton()
  {
    //Do nothing
  }

  public void destroy()
  {
    ComponentUtilities.removeAllListeners(_qualitativeFeature);
    ComponentUtilities.removeAllListeners(_nextButton);
    ComponentUtilities.removeAllListeners(_cancelButton);
  }

}
