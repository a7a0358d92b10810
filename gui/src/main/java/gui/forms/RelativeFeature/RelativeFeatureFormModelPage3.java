/*
 * Last wizard page: it starts building the relative feature and shows the build's progress in an
 * embedded monitor. setupMonitor must be called after construction, because it creates the
 * monitor, hands it this page as its host and links it to the instantiator. The find button asks
 * the form model to finish, which runs the build, and the stop button sets the monitor's finish
 * flag. The two buttons swap their enabled states, so only one of them can be used at a time.
 */
package gui.forms.RelativeFeature;

import com.jeta.forms.components.panel.FormPanel;

import gui.components.progressmonitoring.EmbeddedProgressMonitoring;
import gui.components.progressmonitoring.HostForm;
import gui.forms.FormModel;
import gui.forms.FormPage;
import gui.forms.commonactions.CancelAction;
import gui.utilities.ComponentUtilities;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JPanel;

import model.datastructures.RelativeFeature;
import model.utilities.QFInstantiator;

public class RelativeFeatureFormModelPage3
  extends FormPage
  implements ActionListener, HostForm
{

  private static final int WIDTH = 400;
  private static final int HEIGHT = 300;
  //-----------------------------------------------------------

  //Name of file containing the GUI components to be displayed--
  private static final String FORM_PANEL_NAME = "EventQuery/MainEventQuery3.jfrm"; //$NON-NLS-1$

  private RelativeFeature _qualitativeFeature;

  //Swing components-------------------------------------------
  private JButton _findLocationButton;
  private JButton _cancelButton;

  /**
   * Null until setupMonitor runs; getMonitor returns it as it is.
   */
  private EmbeddedProgressMonitoring monitorComponent;
  private JPanel _embeddedMonitorPanel;
  private JButton _stopButton;
  //-----------------------------------------------------------

  public RelativeFeatureFormModelPage3(FormModel model, RelativeFeature qualitativeFeature)
  {
    super(new FormPanel(FORM_PANEL_NAME), model, WIDTH, HEIGHT);
    _qualitativeFeature = qualitativeFeature;
    setupGUI();
  }

  //Initialise components and get references to them ready to be inserted into the layout
  protected void setupGUI()
  {
    FormPanel pagePanel = (FormPanel) super.getPagePanel();

    _cancelButton = (JButton) pagePanel.getButton(RelativeFeatureNames.ID__CANCELBUTTON);
    _cancelButton.setAction(new CancelAction(super.getFormModel()));

    _findLocationButton = (JButton) pagePanel.getButton(RelativeFeatureNames.ID__FINDLOCATIONBUTTON);
    _findLocationButton.addActionListener(this);

    _stopButton = (JButton) pagePanel.getButton(RelativeFeatureNames.ID__STOPBUTTON);
    _stopButton.addActionListener(this);
    // Stop starts disabled, since nothing is running until the find button is pressed.
    _stopButton.setEnabled(false);

    // Panel that receives the monitor's form; it is fetched here, during construction, so it
    // exists before setupMonitor.
    _embeddedMonitorPanel = (JPanel) pagePanel.getComponentByName(RelativeFeatureNames.ID__EMBEDDEDMONITOR);

  }

  public void setupMonitor(QFInstantiator instantiator)
  {
    //create progress monitor, start progress @ 0, finish @ 100, and embed it in this page
    monitorComponent = new EmbeddedProgressMonitoring(0, 100, 100, 100, "Creating Relative Feature", true); //$NON-NLS-1$
    // This page is passed as the HostForm; setEmbeddedProgressComponent below places a given form
    // in the monitor panel.
    monitorComponent.embedMonitor(this);
    monitorComponent.setMonitoredInstantiator(instantiator);
  }
  
  public void renameFinishNextButton(AbstractAction newName)
  {
    //Add functionality here if you want to alter the state (text, icon etc...) of the finish/next button
  }

  public void disablePrevButton()
  {
    //Do nothing
  }
  
  public void actionPerformed(ActionEvent e)
  {
    if (e.getSource() == _findLocationButton)
    {
      // The finish flag is cleared before the build starts, so a stop from an earlier run does not
      // carry over.
      monitorComponent.setShouldFinish(false);
      _stopButton.setEnabled(true);
      _findLocationButton.setEnabled(false);

      // finish on the form model starts the monitor thread and the build worker.
      super.getFormModel().finish();
    }
    else if (e.getSource() == _stopButton)
    {
      // Stop only sets the monitor's flag and swaps the buttons back; the build itself is not
      // touched here.
      monitorComponent.setShouldFinish(true);
      _stopButton.setEnabled(false);
      _findLocationButton.setEnabled(true);
    }

  }

  /**
   * The given form fills the whole monitor panel.
   */
  public void setEmbeddedProgressComponent(FormPanel embeddedComponent)
  {
    _embeddedMonitorPanel.setLayout(new BorderLayout());
    _embeddedMonitorPanel.add(embeddedComponent, BorderLayout.CENTER);
  }

  public EmbeddedProgressMonitoring getMonitor()
  {
    return monitorComponent;
  }

  /**
   * Removes the button listeners and empties both the monitor panel and the page panel.
   */
  public void destroy()
  {
    ComponentUtilities.removeAllListeners(_findLocationButton);
    ComponentUtilities.removeAllListeners(_cancelButton);
    ComponentUtilities.removeAllListeners(_stopButton);
    
    _embeddedMonitorPanel.removeAll();
    
    this.getPagePanel().removeAll();
    
  }
}
