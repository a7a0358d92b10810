/*
 * Shows every data category as a layer on a map and lets the user set a nearness distance in one
 * of three ways: by typing it, by estimating it from the data, or by clicking two features on the
 * map and measuring between them. setupNearPanel must be called first, because it builds the map,
 * creates the two highlighters and fills the distance field, and the map click callbacks use those
 * highlighters. Clicks arrive through SelectMapAction at featureSelected or noFeatureSelected.
 * Each click updates the selected pair, the highlights and the instruction label, and a completed
 * pair also updates the distance field. getDistance reads that field back as a number.
 */
package gui.forms.LoadFile;

import com.jeta.forms.components.panel.FormPanel;

import gui.components.map.ControllableMapPane;
import gui.components.map.FeatureHighlighter;
import gui.components.map.FeatureSelectionEvent;
import gui.components.map.MapSelectionListener;
import gui.components.map.SelectMapAction;
import gui.forms.FormModel;
import gui.forms.FormPage;
import gui.forms.commonactions.BackPageAction;
import gui.forms.commonactions.CancelAction;
import gui.forms.commonactions.FinishAction;
import gui.utilities.StyleUtilities;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Iterator;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import model.Constants;
import model.datacollections.CategoryList;
import model.datastructures.Category;
import model.utilities.Utilities;

import org.geotools.feature.FeatureCollection;
import org.geotools.map.DefaultMapContext;
import org.geotools.map.MapContext;
import org.geotools.styling.Style;

public class LoaderFormModelPage3
  extends FormPage
  implements MapSelectionListener, ActionListener
{
  //Size of form-----------------------------------------------
  private static final int WIDTH = 900;
  private static final int HEIGHT = 900;
  //-----------------------------------------------------------  

  //Name of file containing the GUI components to be displayed--
  private static final String FORM_PANEL_NAME = "formfiles/Page3.jfrm"; //$NON-NLS-1$

  /**
   * Leading space put before every instruction shown in the message label.
   */
  private static final String MESSAGE_GAP = " ";

  /**
   * One highlighter per pick, so both picked features stay visible at once; both are created in
   * setupNearPanel and are null until then.
   */
  private FeatureHighlighter _firstHighlighter;
  private FeatureHighlighter _secondHighlighter;

  private FeatureSelectionEvent _firstSelectedFeature;
  private FeatureSelectionEvent _secondSelectedFeature;
  /**
   * Position within the current pair of clicks: 0 means the next picked feature becomes the first,
   * 1 means it becomes the second.
   */
  private int _selectedCount;

  /**
   * Data shown on the map, kept so the estimate button can recompute a nearness from it.
   */
  private CategoryList _data;

  //Swing components-------------------------------------------
  private JTextField _distanceTF;
  private JLabel _messageLabel;
  private JButton _estimateNearness;

  private ControllableMapPane _mapPane;

  private JButton cancelButton_Page3;

  private JButton previousButton_Page3;

  private JButton finishedButton;
  //-----------------------------------------------------------

  public LoaderFormModelPage3(FormModel model)
  {
    super(new FormPanel(FORM_PANEL_NAME), model, WIDTH, HEIGHT);
    setupGUI();
  }

  //Initialise components and get references to them ready to be inserted into the layout
  protected void setupGUI()
  {
    FormPanel pagePanel = (FormPanel) super.getPagePanel();

    _distanceTF = pagePanel.getTextField(LoadNames.ID__DISTANCETF);
    _messageLabel = pagePanel.getLabel(LoadNames.ID__MESSAGELABEL);
    _estimateNearness = (JButton) pagePanel.getButton(LoadNames.ID__ESTIMATENEARNESS);
    cancelButton_Page3 = (JButton) pagePanel.getButton(LoadNames.ID__CANCELBUTTON_PAGE3);
    finishedButton = (JButton) pagePanel.getButton(LoadNames.ID__FINISHEDBUTTON);
    previousButton_Page3 = (JButton) pagePanel.getButton(LoadNames.ID__PREVBUTTON_PAGE3);

    JPanel mapPanel = (JPanel) pagePanel.getComponentByName(LoadNames.ID__MAPPANEL);

    _messageLabel.setForeground(Color.MAGENTA);

    //map---------------------------------
    _mapPane = new ControllableMapPane();
    mapPanel.setLayout(new BorderLayout());
    mapPanel.add(_mapPane.createScrollPane(), BorderLayout.CENTER);

    // Map clicks are reported back to this page through the MapSelectionListener methods below.
    SelectMapAction selectAction = new SelectMapAction(_mapPane, this);
    _mapPane.addMouseListener(selectAction);

    cancelButton_Page3.setAction(new CancelAction(super.getFormModel()));
    finishedButton.setAction(new FinishAction(super.getFormModel()));
    previousButton_Page3.setAction(new BackPageAction(super.getFormModel()));

    // Only the estimate button is handled by actionPerformed; the other buttons carry their own
    // form actions.
    _estimateNearness.addActionListener(this);

    super.setPageNumberLabel((JLabel) pagePanel.getComponentByName(LoadNames.ID__NUMBERLABEL));

  }

  /**
   * Parses the distance field as a double; Double.valueOf throws NumberFormatException if the
   * field does not hold a number.
   */
  public double getDistance()
  {
    return Double.valueOf(_distanceTF.getText()).doubleValue();
  }

  private void initialiseDistanceTF(CategoryList data, double nearness)
  {
    // NULL_NEARNESS means no nearness was supplied, so an estimate from the data is shown instead.
    if (nearness == Constants.NULL_NEARNESS)
    {
      nearness = Utilities.approximateNearness(data);
    }

    // String concatenation uses Double.toString, so 250 becomes "250.0", which getDistance parses
    // back to the same value.
    _distanceTF.setText("" + nearness); //$NON-NLS-1$
  }

  /**
   * Stores the data, replaces the map with one layer per category and makes fresh highlighters
   * bound to the new map context, so it must run before any map clicks are handled.
   */
  public void setupNearPanel(CategoryList data, double nearness)
  {
    _data = data;

    buildMap(data);
    // Highlighters are made after buildMap so they attach to the context just set on the map pane.
    _firstHighlighter = new FeatureHighlighter(_mapPane.getMapContext());
    _secondHighlighter = new FeatureHighlighter(_mapPane.getMapContext());

    // Runs after the highlighters exist, since resetSelection calls updateHighlighters, which uses
    // them.
    resetSelection();

    // Fills the field last, so the user sees the supplied or estimated nearness rather than a
    // value left from earlier.
    initialiseDistanceTF(data, nearness);

  }

  /**
   * Clears both picks and their highlights and shows the first-feature prompt; the distance field
   * is left as it is.
   */
  private void resetSelection()
  {
    _selectedCount = 0;
    _firstSelectedFeature = null;
    _secondSelectedFeature = null;

    updateHighlighters();
    updateMessage();
  }

  /**
   * Chooses the prompt by which picks are set: none, the first only, or both.
   */
  private void updateMessage()
  {
    if (_firstSelectedFeature == null)
    {
      _messageLabel.setText(MESSAGE_GAP + "Left click to select the first feature"); //$NON-NLS-1$
    }
    else if (_secondSelectedFeature == null)
    {
      _messageLabel.setText(MESSAGE_GAP + "Left click to select the second feature"); //$NON-NLS-1$
    }
    else
    {
      _messageLabel.setText(MESSAGE_GAP
          + "Click 'Finished' button to accept this nearness distance -- Left click on the map to reset"); //$NON-NLS-1$
    }
  }

  //puts all the data categories on the map
  private void buildMap(CategoryList data)
  {

    //create map context-----------------------------------------
    MapContext map = new DefaultMapContext();
    //-----------------------------------------------------------      

    StyleUtilities util = new StyleUtilities();

    //add data to map--------------------------------------------
    Iterator categories = data.iterator();
    // Each category becomes one layer, in list order, drawn with its own category style.
    while (categories.hasNext())
    {
      Category nextCategory = (Category) categories.next();

      Style style = nextCategory.getCategoryStyle().getStyle();
      FeatureCollection features = util.includeShadowFeatureIfNeeded(nextCategory.getFeatureCollection());
      map.addLayer(features, style);
    }
    //-----------------------------------------------------------    

    //map is ready, display it-----------------------------------
    try
    {
      // If the map pane rejects the context, the error is printed and the page carries on with the
      // map it showed before.
      _mapPane.setMapContext(map);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    //-----------------------------------------------------------

  }

  /**
   * Alternates between first and second pick. Trace: with count 0, click A sets first=A, clears
   * second, and count becomes 1; click B sets second=B, measures A to B, and count becomes 0;
   * click C starts over with first=C and second cleared.
   */
  public void featureSelected(FeatureSelectionEvent selectedFeature, MouseEvent event)
  {
    if (_selectedCount == 0 || _selectedCount == 2)
    {
      _firstSelectedFeature = selectedFeature;
      _secondSelectedFeature = null;
    }
    else
    {
      _secondSelectedFeature = selectedFeature;

      // Measured only once both picks exist; the result overwrites any typed or estimated value.
      updateDistance();
    }

    updateHighlighters();
    updateMessage();

    _selectedCount++;
    // The modulo 2 wrap keeps the count at 0 or 1 after every selection.
    _selectedCount = _selectedCount % 2;
  }

  private void updateDistance()
  {
    double distance = 0.0;

    if (_firstSelectedFeature != null && _secondSelectedFeature != null)
    {
      // Distance between the two default geometries, in their coordinate units; for points at
      // (0,0) and (3,4) the field shows 5.0.
      distance = _firstSelectedFeature.getSelectedFeature().getDefaultGeometry().distance(
          _secondSelectedFeature.getSelectedFeature().getDefaultGeometry());
    }

    // If either pick is missing, the field is set to 0.0.
    _distanceTF.setText("" + distance); //$NON-NLS-1$   

  }

  private void updateHighlighters()
  {
    if (_firstSelectedFeature != null)
    {
      _firstHighlighter.highlightFeature(_firstSelectedFeature);
    }
    else
    {
      _firstHighlighter.reset();
    }

    if (_secondSelectedFeature != null)
    {
      _secondHighlighter.highlightFeature(_secondSelectedFeature);
    }
    else
    {
      _secondHighlighter.reset();
    }
  }

  /**
   * A click on empty map clears both picks, and because updateDistance then finds no pair, the
   * distance field is set to 0.0.
   */
  public void noFeatureSelected(MouseEvent event)
  {
    _selectedCount = 0;
    _firstSelectedFeature = null;
    _secondSelectedFeature = null;

    updateHighlighters();
    updateMessage();
    updateDistance();
  }

  public void featureMovedOver(FeatureSelectionEvent feature, MouseEvent event)
  {
    //Unused functionality
  }

  public void featureDragged(FeatureSelectionEvent feature, MouseEvent event)
  {
    //Unused functionality
  }

  public void featurePressed(FeatureSelectionEvent feature, MouseEvent event)
  {
    //Unused functionality
  }

  public void featureReleased(FeatureSelectionEvent feature, MouseEvent event)
  {
    //Unused functionality
  }

  public void actionPerformed(ActionEvent arg0)
  {
    if (arg0.getSource() == _estimateNearness)
    {
      // Replaces the field with a fresh estimate from the stored data, then clears the picks so no
      // measured pair stays highlighted; resetSelection does not touch the field, so the estimate
      // remains.
      double nearness = Utilities.approximateNearness(_data);
      _distanceTF.setText("" + nearness); //$NON-NLS-1$

      resetSelection();
    }
  }

  public void renameFinishNextButton(AbstractAction newName)
  {
    //Add functionality here if you want to alter the state (text, icon etc...) of the finish/next button
  }

  /**
   * Hides the back button instead of disabling it.
   */
  public void disablePrevButton()
  {
    previousButton_Page3.setVisible(false);
  }

}
