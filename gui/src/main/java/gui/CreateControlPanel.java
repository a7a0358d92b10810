/*
 * Assembles the control column: a JETA Forms panel whose named buttons are paired with project,
 * import, category, feature, view and nearness actions, stacked in a vertical split pane above the
 * category tree. buildTabbedPanel, the only public method, takes the parent application, which
 * supplies the frame-level actions and the model the other actions work on, and returns the split
 * pane for the caller to place.
 */
package gui;

import com.jeta.forms.components.panel.FormPanel;

import gui.actions.ChangeNearnessAction;
import gui.actions.CreateCategoryAction;
import gui.actions.CreateRelativeFeature;
import gui.actions.CreateViewAction;
import gui.actions.ImportFileAction;
import gui.actions.LoadProjectAction;
import gui.actions.NewProjectAction;
import gui.actions.SaveProjectAction;
import gui.components.CustomTabbedOptionsPanel;
import gui.components.JButtonFactory;
import gui.components.trees.categorytree.CategoryTree;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JSplitPane;

public class CreateControlPanel {
	
	/**
	 * Holds the split pane from the most recent buildTabbedPanel call; each call builds a new one
	 * and replaces it.
	 */
	private JSplitPane _controlPane;
	private CustomTabbedOptionsPanel _topTabbedControlPane;
	private CustomTabbedOptionsPanel _bottomTabbedControlPane;
	
	
	private JButton _newProjectB;
	private JButton _loadProjectB;
	private JButton _saveProjectB;

	private JButton _includeFileB;

	private JButton _newQualitativeFeatureB;
	private JButton _createCategoryB;	
	
	private JButton _newViewB;
	private JButton _changeNearnessB;
	
	
	private void add(int x, int y, Component comp, Container content) {
		GridBagConstraints layoutConstraints = new GridBagConstraints();
		layoutConstraints.gridx = x;
		layoutConstraints.gridy = y;
		
		// Always a weight of zero In this case.
		layoutConstraints.weightx = 0;
		layoutConstraints.weighty = 0;
		
		// Introduce border padding of 10 to each component like a JPadder.
		layoutConstraints.insets = new Insets(10,10,10,10);
		
		layoutConstraints.fill = GridBagConstraints.HORIZONTAL;
		layoutConstraints.anchor = GridBagConstraints.CENTER;
		
		content.add(comp, layoutConstraints);
		
	}
	
	public JSplitPane buildTabbedPanel(CategoryTree categoryListTree, TreeSapGISApplication parent) {

				
		// Every button below is created from this one form panel, so it must be loaded before any
		// createJButton call.
		FormPanel controlPanel = new FormPanel("ControlPanel/ControlPanel.jfrm");
		
		// Project and view actions get the whole application; import, feature and nearness actions
		// get only its model.
		_newProjectB =  JButtonFactory.createJButton(controlPanel, new NewProjectAction(parent), "_newProjectB");		
		_loadProjectB =  JButtonFactory.createJButton(controlPanel, new LoadProjectAction(parent), "_loadProjectB");		
		_saveProjectB =  JButtonFactory.createJButton(controlPanel, new SaveProjectAction(parent), "_saveProjectB");		
		
		_includeFileB =  JButtonFactory.createJButton(controlPanel, new ImportFileAction(parent.getModel()), "_includeFileB");
		
		_newQualitativeFeatureB =  JButtonFactory.createJButton(controlPanel, new CreateRelativeFeature(parent.getModel()), "_createCategoryB");				
		_createCategoryB =  JButtonFactory.createJButton(controlPanel, new CreateCategoryAction(parent.getModel().getCategoryList()), "_newQualitativeFeatureB");
		
		_newViewB =  JButtonFactory.createJButton(controlPanel, new CreateViewAction(parent), "_newViewB");
		_changeNearnessB =  JButtonFactory.createJButton(controlPanel, new ChangeNearnessAction(parent.getModel()), "_changeNearnessB");
		
		
				
		JPanel dataTabBottom = new JPanel();
		dataTabBottom.setLayout(new BorderLayout());		
		
		// The tree is shown through its own scroll pane container, placed in the center so it
		// fills the bottom panel as the divider moves.
		dataTabBottom.add(categoryListTree.getJScrollPaneContainer(), BorderLayout.CENTER);
		
		
		_controlPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, controlPanel, dataTabBottom);
		_controlPane.setOneTouchExpandable(true);
		// Places the divider 450 pixels from the top, setting the form's initial height; the int
		// overload is in pixels, not a proportion.
		_controlPane.setDividerLocation(450);		
		Dimension minimumSize = new Dimension(300, 300);
		// This minimum keeps the divider from being dragged closer than 300 pixels to the bottom,
		// though the one-touch arrows can still collapse the tree.
		dataTabBottom.setMinimumSize(minimumSize);
		_controlPane.setPreferredSize(new Dimension(1600, 300));
		
		return _controlPane;

	}
	

}
