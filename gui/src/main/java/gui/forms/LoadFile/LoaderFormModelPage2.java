package gui.forms.LoadFile;

import com.jeta.forms.components.panel.FormPanel;

import gui.components.dnd.DnDTransferHandler;
import gui.components.dnd.featurednd.loadfilednd.DnDLoadFileConstants;
import gui.components.dnd.featurednd.loadfilednd.DnDLoadFileHandlerFactory;
import gui.components.trees.categorytree.CategoryTree;
import gui.forms.FormModel;
import gui.forms.FormPage;
import gui.forms.commonactions.BackPageAction;
import gui.forms.commonactions.CancelAction;
import gui.forms.commonactions.NextPageAction;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Arrays;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.tree.TreePath;

import model.datacollections.CategoryList;
import model.datastructures.Category;

import org.geotools.feature.Feature;
import org.geotools.feature.FeatureCollection;
import org.geotools.feature.FeatureCollections;

/**
 * Page 2 in the the LoaderFormModel wizard will be shown after Page 1. This represents
 * an interface to drag the files from the catgory tree/list on the left to the new project's 
 * category structure on the right.
 */
public class LoaderFormModelPage2 extends FormPage implements ActionListener, KeyListener {

	private static final int WIDTH = 500;

	private static final int HEIGHT = 500;

	private static final String FORM_PANEL_NAME = "formfiles/Page2.jfrm";

	// Data model for what is destination is
	private CategoryList _destinationCategories;

	// Loaded Category Tree
	private CategoryTree _loadedCategoryTree;

	// New Project Tree
	private CategoryTree _projectCategoryTree;

	// Place to put any of the data from the source category tree manually
	// Filtering should be done manually
	private JButton _addFeatureButton;

	//Remove the features from the Project
	private JButton _removeFeatureButton;
	
	private JButton nextButton_Page2;

	private JButton previousButton_Page2;

	private JButton cancelButton_Page2;

	/**
	 * Both lists are held directly, so edits made through the trees change the model's lists
	 * themselves.
	 */
	public LoaderFormModelPage2(FormModel model, CategoryList dataSource, CategoryList dataDestinationStructure) {
		super(new FormPanel(FORM_PANEL_NAME), model, WIDTH, HEIGHT);
		_destinationCategories = dataDestinationStructure;

		// The trees must exist before setupGUI, which adds their scroll panes to the panels.
		this.buildTrees(dataSource, dataDestinationStructure);
		this.setupGUI();
	}

	@Override
	protected void setupGUI() {
		FormPanel pagePanel = (FormPanel) super.getPagePanel();
		JPanel loadedCategoryTreePanel = (JPanel) pagePanel.getComponentByName(LoadNames.ID__LOADEDCATEGORIES);
		JPanel projectCategoryTreePanel = (JPanel) pagePanel.getComponentByName(LoadNames.ID__NEWPROJECTCATEGORIES);

		_addFeatureButton = (JButton) pagePanel.getButton(LoadNames.ID_ADDFEATUREBUTTON);
		_removeFeatureButton = (JButton) pagePanel.getButton(LoadNames.ID_REMOVEFEATUREBUTTON);
		
		previousButton_Page2 = (JButton) pagePanel.getButton(LoadNames.ID_PREVIOUSBUTTON_PAGE2);
		nextButton_Page2 = (JButton) pagePanel.getButton(LoadNames.ID__NEXTBUTTON_PAGE2);
		cancelButton_Page2 = (JButton) pagePanel.getButton(LoadNames.ID_CANCELBUTTON_PAGE2);

		// BorderLayout lets each tree's scroll pane fill its panel.
		loadedCategoryTreePanel.setLayout(new BorderLayout());
		projectCategoryTreePanel.setLayout(new BorderLayout());

		loadedCategoryTreePanel.add(_loadedCategoryTree.getJScrollPaneContainer(), BorderLayout.CENTER);
		projectCategoryTreePanel.add(_projectCategoryTree.getJScrollPaneContainer(), BorderLayout.CENTER);

		previousButton_Page2.addKeyListener(this);
		nextButton_Page2.addKeyListener(this);
		cancelButton_Page2.addKeyListener(this);
		_addFeatureButton.addActionListener(this);
		_removeFeatureButton.addActionListener(this);

		previousButton_Page2.setAction(new BackPageAction(super.getFormModel()));
		nextButton_Page2.setAction(new NextPageAction(super.getFormModel()));
		cancelButton_Page2.setAction(new CancelAction(super.getFormModel()));
		
		super.setPageNumberLabel((JLabel)pagePanel.getComponentByName(LoadNames.ID__NUMBERLABEL));
	}

	private void buildTrees(CategoryList dataFromFile, CategoryList dataDestination) {
		_loadedCategoryTree = new CategoryTree(dataFromFile);
		_loadedCategoryTree.setDragEnabled(true);
		_projectCategoryTree = new CategoryTree(dataDestination);
		_projectCategoryTree.setDragEnabled(true);

		// Register each tree with the drag and drop action codes it supports
		DnDTransferHandler handler = DnDLoadFileHandlerFactory.createDnDHandler();
		// Both trees allow dragging, and each is registered with its own set of action codes.
		handler.register(_loadedCategoryTree, new int[] { DnDLoadFileConstants.ARTIFICIAL_IMPORT, DnDLoadFileConstants.COPY_EXPORT });

		handler.register(_projectCategoryTree, new int[] { DnDLoadFileConstants.NORMAL_IMPORT, DnDLoadFileConstants.MOVE_EXPORT });
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == _addFeatureButton) {
			this.moveSelectionToCategory(_loadedCategoryTree, _projectCategoryTree);
		} else if (e.getSource() == _removeFeatureButton) {
			// The project tree's root is the CategoryList; after removal it is combined with the
			// destination list.
			CategoryList data = (CategoryList) _projectCategoryTree.getModel().getRoot();
			data.removeAllCategoriesAndFeatures(Arrays.asList(_projectCategoryTree.getSelectedObjects()));			
			
			data.combineCategories(_destinationCategories);
		}
	}

	@Override
	public void keyPressed(KeyEvent e) {
		// Enter triggers whichever of Next, Previous or Cancel has focus; with none focused it
		// advances.
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			if (nextButton_Page2.hasFocus())
				super.getFormModel().nextPage();
			else if (previousButton_Page2.hasFocus())
				super.getFormModel().previousPage();
			else if (cancelButton_Page2.hasFocus())
				super.getFormModel().cancel();
			else
				super.getFormModel().nextPage();
		}
	}

	@Override
	public void keyReleased(KeyEvent e) {
	}

	@Override
	public void keyTyped(KeyEvent e) {
	}

	public void setDefaultButtonFocus() {
		nextButton_Page2.requestFocusInWindow();
	}

	/**
	 * Move the selected features over to the selected category of the project tree
	 */
	private boolean moveSelectionToCategory(CategoryTree from, CategoryTree to) {
		// Returns false with a message when no target is selected, the target is a Feature, or
		// nothing is selected in the source tree. Selected categories contribute all their
		// features, and other node types are ignored.
		TreePath[] targetSelection = to.getSelectionPaths();

		// Validate that the target selection is not empty
		if (targetSelection == null) {
			JOptionPane.showMessageDialog(super.getFormModel().getFormPanelContainer(),
					"Please select the Category that the File Feature needs to be added to.");
			return false;
		}

		// With several targets selected, only the first path is used.
		Object targetSelected = targetSelection[0].getLastPathComponent();

		// Validate the the destination selected is a category and not a feature
		if (targetSelected instanceof Feature) {
			JOptionPane.showMessageDialog(super.getFormModel().getFormPanelContainer(),
					"Please select a Category to move the Feature to.  Currently only a Feature has been selected.");
			return false;
		}

		// Type cast the category to its class for use in the future
		Category targetCategory = (Category) targetSelected;

		TreePath[] selections = from.getSelectionPaths();

		// Validate that the selection paths is not empty
		if (selections == null) {
			JOptionPane.showMessageDialog(super.getFormModel().getFormPanelContainer(),
					"Please select the File Feature that needs to be added to the project.");
			return false;
		}

		// Collect the features of all selected items to add to the destination
		FeatureCollection addedFeatures = FeatureCollections.newCollection();
		for (int i = 0; i < selections.length; i++) {
			// The Selected Object should be either a category or a feature
			Object nextSelected = selections[i].getLastPathComponent();

			// Acts differently based on if it is a category or a feature
			if (nextSelected instanceof Feature) {
				// This represents a leaf node
				Feature feature = (Feature) nextSelected;

				addedFeatures.add(feature);
			} else if (nextSelected instanceof Category) {
				// A selected category contributes all of its features
				Category category = (Category) nextSelected;

				addedFeatures.addAll(category.getFeatureCollection());
			}
		}

		// Every collected feature is added to the single target category in one call.
		targetCategory.addFeatures(addedFeatures);
		return true;
	}

	@Override
	public void renameFinishNextButton(AbstractAction newName) {
		//Not Implemented
	}

	@Override
	public void disablePrevButton() {
		//Not Implemented
	}
}
