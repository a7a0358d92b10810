/*
 * Second wizard page, where the user builds the relative feature's defining query by dragging
 * features between three views: a tree of the query, a tree of the loaded categories, and a map of
 * those categories. The map and the category tree show the same category list. The query tree is
 * built from the feature's defining query, and refresh rebuilds it each time the page is entered
 * from page 1. One DnD handler links the three views: both trees accept normal drops, while the
 * map accepts only the artificial kind. Enter on a focused button acts as that button, and destroy
 * tears down the views and detaches the panel.
 */
package gui.forms.RelativeFeature;

import com.jeta.forms.components.panel.FormPanel;

import gui.components.CustomTabbedOptionsPanel;
import gui.components.dnd.DnDTransferHandler;
import gui.components.dnd.featurednd.dependentfeaturednd.DnDDependentFeatureConstants;
import gui.components.dnd.featurednd.dependentfeaturednd.DnDDependentFeatureHandlerFactory;
import gui.components.map.ControllableMapPane;
import gui.components.map.MapDnD;
import gui.components.map.SelectMapAction;
import gui.components.trees.categorytree.CategoryTree;
import gui.components.trees.relativefeaturetree.RelativeFeatureTree;
import gui.forms.FormModel;
import gui.forms.FormPage;
import gui.forms.commonactions.BackPageAction;
import gui.forms.commonactions.CancelAction;
import gui.forms.commonactions.NextPageAction;
import gui.utilities.ComponentUtilities;
import gui.utilities.StyleUtilities;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Iterator;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.border.LineBorder;

import model.datacollections.CategoryList;
import model.datastructures.Category;
import model.datastructures.RelativeFeature;

import org.geotools.feature.FeatureCollection;
import org.geotools.map.DefaultMapContext;
import org.geotools.map.MapContext;
import org.geotools.styling.Style;

public class RelativeFeatureFormModelPage2
  extends FormPage
  implements KeyListener
{

  private static final int WIDTH = 900;
  private static final int HEIGHT = 600;
  //-----------------------------------------------------------

  //Name of file containing the GUI components to be displayed--
  private static final String FORM_PANEL_NAME = "EventQuery/MainEventQuery2.jfrm"; //$NON-NLS-1$

  private static final int DIVIDER_SIZE = 50;
  private static final int DIVIDER_LOCATION = 150;

  /**
   * Shared with the form model and page 3; the query tree works on its defining query.
   */
  private RelativeFeature _qualitativeFeature;
  private CategoryList _modelData;

  //Specific JComponents the user will be interacting with 
  private CategoryTree _modelCategoryTree;

  private RelativeFeatureTree _selectedFeaturesTree;

  private ControllableMapPane _mapPane;

  private JButton _page2BackButton;
  private JButton _nextButton;
  private JButton _cancelButton;
  //-----------------------------------------------------------

  public RelativeFeatureFormModelPage2(FormModel model, RelativeFeature qualitativeFeature, CategoryList modelData)
  {
    super(new FormPanel(FORM_PANEL_NAME), model, WIDTH, HEIGHT);
    _qualitativeFeature = qualitativeFeature;
    _modelData = modelData;
    setupGUI();
  }

  //Initialise components and get references to them ready to be inserted into the layout
  protected void setupGUI()
  {
    FormPanel pagePanel = (FormPanel) super.getPagePanel();

    JPanel mainLeftPanel = (JPanel) pagePanel.getComponentByName(RelativeFeatureNames.ID__MAINPANELLEFT);
    JPanel mainRightPanel = (JPanel) pagePanel.getComponentByName(RelativeFeatureNames.ID__MAINPANELRIGHT);

    super.setPageNumberLabel((JLabel) pagePanel.getComponentByName(RelativeFeatureNames.ID__NUMBERLABEL));

    _cancelButton = (JButton) pagePanel.getButton(RelativeFeatureNames.ID__CANCELBUTTON);
    _nextButton = (JButton) pagePanel.getButton(RelativeFeatureNames.ID__NEXTBUTTON);
    _page2BackButton = (JButton) pagePanel.getButton(RelativeFeatureNames.ID__PAGE2BACKBUTTON);

    //Initialise map
    _mapPane = new ControllableMapPane();
    //----------------------

    try
    {
      // If loading the map fails, the error is printed and the page is still built, with the map
      // pane left without this context.
      _mapPane.setMapContext(buildMap(_modelData));
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    //----------------------

    //initialise category tree
    _selectedFeaturesTree = new RelativeFeatureTree(_qualitativeFeature.getDefiningQuery(), _modelData);

    _modelCategoryTree = new CategoryTree(_modelData);
    //----------------------

    mainLeftPanel.setLayout(new BorderLayout());
    mainLeftPanel.setBorder(new LineBorder(Color.GRAY, 1));

    mainRightPanel.setLayout(new BorderLayout());
    mainRightPanel.setBorder(new LineBorder(Color.GRAY, 1));

    mainLeftPanel.add(_selectedFeaturesTree.getContainer(), BorderLayout.CENTER);
    mainLeftPanel.setPreferredSize(new Dimension(420, 400));

    // The map and the category data share one tabbed area on the right.
    CustomTabbedOptionsPanel tabbedPane = new CustomTabbedOptionsPanel(JTabbedPane.TOP);
    tabbedPane.addPanelTab("Map", _mapPane);
    tabbedPane.addPanelTab("Data", _modelCategoryTree);

    mainRightPanel.add(tabbedPane, BorderLayout.CENTER);

    _nextButton.addKeyListener(this);
    _page2BackButton.addKeyListener(this);
    _cancelButton.addKeyListener(this);

    _cancelButton.setAction(new CancelAction(super.getFormModel()));
    _nextButton.setAction(new NextPageAction(super.getFormModel()));
    _page2BackButton.setAction(new BackPageAction(super.getFormModel()));

    // Map mouse events pass through MapDnD, and motion events are registered as well, so dragging
    // on the map is seen.
    MapDnD dragAndDrop = new MapDnD(_mapPane);
    SelectMapAction selectMapAction = new SelectMapAction(_mapPane, dragAndDrop);

    _mapPane.addMouseListener(selectMapAction);
    _mapPane.addMouseMotionListener(selectMapAction);

    //enable Drag 'n drop
    _selectedFeaturesTree.setDragEnabled(true);
    _modelCategoryTree.setDragEnabled(true);

    // One handler serves all three views, so every drop between them follows the same rules.
    DnDTransferHandler handler = DnDDependentFeatureHandlerFactory.createDnDHandler();
    //targets------------------------
    handler.register(_mapPane, new int[]
    {
      DnDDependentFeatureConstants.ARTIFICIAL_IMPORT
    });

    //targets & sources------------------------
    handler.register(_selectedFeaturesTree,
        new int[]
        {
          DnDDependentFeatureConstants.NORMAL_IMPORT
        });
    handler.register(_modelCategoryTree,
        new int[]
        {
          DnDDependentFeatureConstants.NORMAL_IMPORT
        });

    _nextButton.requestFocus();
  }

  /**
   * Called by the form model each time page 1 is left, so the tree shows the current query.
   */
  public void refresh()
  {
    _selectedFeaturesTree.buildAndSetModel();
  }

  //puts all the data categories on the map
  private MapContext buildMap(CategoryList data)
  {
    StyleUtilities util = new StyleUtilities();

    //create map context-----------------------------------------
    MapContext map = new DefaultMapContext();
    //-----------------------------------------------------------      

    //add data to map--------------------------------------------
    Iterator categories = data.iterator();
    while (categories.hasNext())
    {
      Category nextCategory = (Category) categories.next();

      Style style = nextCategory.getCategoryStyle().getStyle();
      FeatureCollection features = util.includeShadowFeatureIfNeeded(nextCategory.getFeatureCollection());
      map.addLayer(features, style);
    }
    //-----------------------------------------------------------    

    //map is ready, return it------------------------------------
    return map;
  }

  //Keyboard shortcuts ------------------------------------------------------------------
  public void keyPressed(KeyEvent e)
  {
    // Unlike page 1, Enter with no button focused does nothing.
    if (e.getKeyCode() == KeyEvent.VK_ENTER)
    {
      //if one of the Swing components has focus then try to figure out what to do
      if (_nextButton.hasFocus())
      {
        super.getFormModel().nextPage();
      }
      else if (_page2BackButton.hasFocus())
      {
        super.getFormModel().previousPage();
      }
      else if (_cancelButton.hasFocus())
      {
        super.getFormModel().cancel();
      }
    }

  }

  public void keyReleased(KeyEvent arg0)
  {
    //do nothing
  }

  public void keyTyped(KeyEvent arg0)
  {
    //do nothing
  }

  public void renameFinishNextButton(AbstractAction newName)
  {
    //do nothing
  }

  public void disablePrevButton()
  {
    //do nothing
  }

  /**
   * Removes the button listeners, destroys the two trees and the map pane, empties the panel, then
   * detaches it from its parent if it has one.
   */
  public void destroy()
  {
    ComponentUtilities.removeAllListeners(_page2BackButton);
    ComponentUtilities.removeAllListeners(_nextButton);
    ComponentUtilities.removeAllListeners(_cancelButton);
    
    _selectedFeaturesTree.destroy();
    _mapPane.destroy();
    _modelCategoryTree.destroy();
    
    this.getPagePanel().removeAll();
    //remove form from parent--------
    if (this.getPagePanel().getParent() != null)
    {
      this.getPagePanel().getParent().remove(this.getPagePanel());
    }
  }
}
