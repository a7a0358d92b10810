/*
 * Runs a three-page wizard for a relative feature: page 1 names it, page 2 defines it with a map
 * and trees, and page 3 builds it in the background while a progress monitor runs. setupModel
 * creates the feature and its instantiator, and setupGUI passes both to the pages, so setupModel
 * must run first. finish starts a monitor thread and a SwingWorker. When the worker completes, it
 * adds the feature to the application's qualitative feature category and stops the form. stop
 * tears down all pages and drops the model references.
 */
package gui.forms.RelativeFeature;

import gui.components.progressmonitoring.EmbeddedProgressMonitoring;
import gui.components.progressmonitoring.SwingWorker;
import gui.forms.FormModel;

import javax.swing.JFrame;

import model.ApplicationModel;
import model.datastructures.RelativeFeature;
import model.factories.ReasoningFeatureFactory;
import model.utilities.QFInstantiator;

public class RelativeFeatureFormModel
  extends FormModel
{

  //Important information required to define this complex feature----
  ApplicationModel _applicationModel;

  /**
   * The single feature all three pages work on; page 2 edits its defining query and the
   * instantiator fills it in.
   */
  RelativeFeature _qualitativeFeature;
  //-----------------------------------------------------------------

  //Each dialog page of information to enter in order to gain all required detail---
  private RelativeFeatureFormModelPage1 _page1;
  private RelativeFeatureFormModelPage2 _page2;
  private RelativeFeatureFormModelPage3 _page3;
  //---------------------------------------------------------------------------------

  QFInstantiator _instantiator;

  public RelativeFeatureFormModel(JFrame parent, ApplicationModel model)
  {
    super(parent);

    _applicationModel = model;
  }

  protected void setupModel()
  {
    //create and initialise new feature
    _qualitativeFeature = ReasoningFeatureFactory.createRelativeFeature(_applicationModel);

    _instantiator = new QFInstantiator(_applicationModel);

  }

  protected void setupGUI()
  {
    super.getFormPanelContainer().setTitle("Create Qualitative Feature"); //$NON-NLS-1$

    _page1 = new RelativeFeatureFormModelPage1(this);
    _page2 = new RelativeFeatureFormModelPage2(this, _qualitativeFeature, _applicationModel.getCategoryList());
    _page3 = new RelativeFeatureFormModelPage3(this, _qualitativeFeature);
    // Page 3 gets the same instantiator the worker later runs, so its monitor watches that object.
    _page3.setupMonitor(_instantiator);

    //start at the first page
    loadPage(_page1);
  }

  public void cancel()
  {
    this.stop();
  }

  public void stop()
  {
    destroy();
    super.stop();
  }

  public void finish()
  {
    // Runs each time page 3's find button is pressed, and each call starts a new monitor thread
    // and a new worker.
    loadFrame(_page3.getMonitor());
  }

  private void loadFrame(EmbeddedProgressMonitoring monitoring)
  {
    SwingWorker worker = new SwingWorker()
    {
      public Object construct()
      {
        // Runs off the event thread, so the form stays responsive while the feature is computed.
        _instantiator.instantiateQualitativeFeature(_qualitativeFeature);
        return null;
      }

      public void finished()
      {
        // The search is over, so the monitor's loop ends too.
        monitoring.stopRunning();
        // After Cancel the form is torn down already, and no feature is added.
        if (_applicationModel == null) return;
        _applicationModel.getQualitativeFeatureCategory().addQualitativeFeature(_qualitativeFeature);

        // The form closes only after the feature has been added.
        RelativeFeatureFormModel.this.stop();
      }
    };

    // The monitor runs on its own thread beside the worker until finished calls stopRunning.
    Thread monitor = new Thread(monitoring);
    monitor.start();

    worker.start();
  }

  public void nextPage()
  {
    if (super.getCurrentPage() == _page1)
    {
      // The name is copied from page 1 on leaving it, and page 2's query tree is rebuilt before
      // that page is shown.
      _qualitativeFeature.setName(_page1.getFeatureName());
      _page2.refresh();
      loadPage(_page2);
    }
    else
    {
      // Any page other than page 1 advances to page 3.
      loadPage(_page3);
    }
  }

  public void previousPage()
  {
    if (super.getCurrentPage() == _page2)
    {
      loadPage(_page1);
    }
    else
    {
      // Going back from any page other than page 2 lands on page 2.
      loadPage(_page2);
    }
  }

  /**
   * Destroys each page and then clears the references; a worker still running later sees the null
   * model in finished and skips adding the feature.
   */
  public void destroy()
  {
    _page1.destroy();
    _page2.destroy();
    _page3.destroy();

    _page1 = null;
    _page2 = null;
    _page3 = null;

    _applicationModel = null;

    _qualitativeFeature = null;

  }

}
