/*
 * Right-click menu for a CategoryTree. It builds its menu items once, and on each right click
 * rebuilds the menu from the selected nodes. A single category gets rename, restyle and remove;
 * one or more features, or several categories, get the matching remove item; the create-category
 * and import entries are added every time. The remove, rename and restyle actions are shared
 * objects whose targets are set just before the menu is shown.
 */
package gui.components.trees.categorytree;

import gui.GUIConstants;
import gui.TreeSapGISApplication;
import gui.actions.ChangeCategoryNameAction;
import gui.actions.ChangeCategoryStyleAction;
import gui.actions.CreateCategoryAction;
import gui.actions.ImportFileAction;
import gui.actions.RemoveAction;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import model.datacollections.CategoryList;
import model.datastructures.Category;

import org.geotools.feature.Feature;

/**
 * The popup menu for the CategoryTree components.
 *
 */
public class CategoryTreePopupMenu extends JPopupMenu
{
    /**
     * The four remove items wrap one RemoveAction and differ only in their text.
     */
    private JMenuItem _addCategoryMI, _removeSingleCategoryMI,
                        _removeFeatureMI, _importDataMI, 
                        _removeMultipleCategoryMI, _removeMultipleFeatureMI,
                        _renameCategory, _restyleCategory;

	private Object[] _selectedNodes;
        
        CategoryTree _tree;
        
        private RemoveAction _removeAction;
        
        private ChangeCategoryNameAction _changeNameAction;
        
        private ChangeCategoryStyleAction _changeStyleAction;

        public CategoryTreePopupMenu(CategoryTree tree)
        {
		super("Category Options");
                _tree = tree;
                
                // build the items
                buildMenuItems();

                _tree.addMouseListener(new MouseAdapter()
                {
                    public void mouseClicked(MouseEvent e)
                    {
                            super.mouseClicked(e);
                            // getSelectedObjects(e) runs for any button; with one or no node
                            // selected it moves the selection to the clicked node, so a right
                            // click targets the node under the pointer.
                            Object[] nodes = _tree.getSelectedObjects(e);
                            
                            if(e.getButton() == MouseEvent.BUTTON3)
                                    show(e.getComponent(), e.getX(), e.getY(), nodes);
                    }
                });
        }
        
        public void buildMenuItems()
        {
                // The cast assumes the tree's root is a CategoryList, as the root of a
                // CategoryTreeModel is.
                _addCategoryMI = new JMenuItem(new CreateCategoryAction((CategoryList) _tree.getModel().getRoot()));
                _removeAction = new RemoveAction((CategoryList) _tree.getModel().getRoot());
                
                _changeNameAction = new ChangeCategoryNameAction();
                _changeStyleAction = new ChangeCategoryStyleAction();
                _renameCategory = new JMenuItem(_changeNameAction);                
                _restyleCategory = new JMenuItem(_changeStyleAction);
                
                _removeSingleCategoryMI = new JMenuItem(_removeAction);
                _removeSingleCategoryMI.setText("Remove Category");
                
                _removeMultipleCategoryMI = new JMenuItem(_removeAction);
                _removeMultipleCategoryMI.setText("Remove Categories");
                
                _removeFeatureMI = new JMenuItem(_removeAction);
                _removeFeatureMI.setText("Remove Feature");
                
                _removeMultipleFeatureMI = new JMenuItem(_removeAction);
                _removeMultipleFeatureMI.setText("Remove Features");
                
                // obtain the model to process the import request
                _importDataMI = new JMenuItem(new ImportFileAction(((TreeSapGISApplication)GUIConstants.getApplication()).getModel()));
        }

        public void show(Component invoker, int x, int y, Object[] nodes)
        {
            // The same items are re-added on each show, so they are removed first; without this
            // they would pile up.
            removeAll();
	    // The actions are updated before the items are added, so each item acts on the current
	    // nodes.
	    updateActions(nodes);
            
            // Only nodes[0] decides the branch, so a mixed selection gets the menu for the first
            // node's type; with no nodes only the two general items appear.
            if ( nodes.length == 1)
            {
                if ( nodes[0] instanceof Category )
                {
                    add(_renameCategory);
                    add(_restyleCategory);
                    addSeparator();
                    add(_removeSingleCategoryMI);
                    addSeparator();
                }
                else if ( nodes[0] instanceof Feature )
                {
                    add(_removeFeatureMI);
                    addSeparator();
                }
            }
            else if ( nodes.length > 1 )
            {
                if ( nodes[0] instanceof Category )
                {
                    add(_removeMultipleCategoryMI);
                    addSeparator();
                }
                else if ( nodes[0] instanceof Feature )
                {
                    add(_removeMultipleFeatureMI);
                    addSeparator();
                }
            }
	    
            add( _addCategoryMI );
            add( _importDataMI );
            
            super.show(invoker, x, y);
        }

	/**
	 * Updates the actions according to the given arguments.
	 *
	 * @param nodes The tree nodes that are selected.
	 */
	private void updateActions(Object[] nodes)
	{
            _removeAction.setItemsToRemove(nodes);
            // Rename and restyle are retargeted only for a single selected category; otherwise
            // they keep their previous category, but their items are not added to the menu.
            if (nodes.length == 1 && nodes[0] instanceof Category )
            {    
                _changeNameAction.setCategory( (Category) nodes[0] );                
                _changeStyleAction.setCategory((Category)nodes[0]);
            }
	}
}
