package gui.components.trees.categorytree;

import gui.components.TreeDnD;
import gui.utilities.ComponentUtilities;

import java.awt.event.MouseEvent;

import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import model.datacollections.CategoryList;
import model.datastructures.Category;

import org.geotools.feature.Feature;

/**
 * The tree structure in which geospatial categories, and their respective
 * relations, are displayed. The tree manages the actual model of such
 * categories.
 *
 */
public class CategoryTree extends JTree implements TreeSelectionListener, TreeModelListener
{
	/**
	 * Scroll pane wrapping this tree, created in the constructor and set to null by destroy.
	 */
	JScrollPane _scrollPane;
	
        public CategoryTree( CategoryList categoryList)
        {
                // The model listens to the category list and the tree listens to the model, so
                // list changes reach the tree as structure changes.
                super(new CategoryTreeModel(categoryList));
                // Lets unrelated nodes be selected together, which the popup's multi-item remove
                // entries depend on.
                getSelectionModel().setSelectionMode(TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
                putClientProperty("JTree.lineStyle", "Horizontal");
                addTreeSelectionListener(this);
                getModel().addTreeModelListener(this);
                setShowsRootHandles(true);
                setScrollsOnExpand(true);
                // The root category list is hidden, so the top rows are categories. Root handles
                // keep them expandable.
                setRootVisible(false);
                setOpaque(true);
                setVisible(true);
                
                // create the custom renderer
                CategoryTreeCellRenderer renderer = new CategoryTreeCellRenderer();
                setCellRenderer(renderer); 
                
                // all graph forms are enabled to scroll - nodes may be added
                // dynamically and there is no way to know if they will go over
                // the border of the showing area.
                _scrollPane = new JScrollPane(this);
                
                 // setup drag and drop
                TreeDnD dndStyler = new TreeDnD(this);			
                // One TreeDnD instance handles both the press and the drag events.
                addMouseMotionListener(dndStyler);			
                addMouseListener(dndStyler);	
        }  
        
        /**
         * Gets the scrollpane
         * @return the scroll pane that contains this tree
         */
        public JScrollPane getJScrollPaneContainer()
        {
                return _scrollPane;
        }
        
        /**
         * The menu attaches its own mouse listener to this tree, so each call adds another menu
         * and listener.
         */
        public void setupPopupMenu()
        {
                 new CategoryTreePopupMenu(this);
        }

        /**
         * In-place editing is off for every path. Renaming goes through the popup menu's action
         * instead.
         */
        public boolean isPathEditable(TreePath path)
        {
                return false;
        }

        public void valueChanged(TreeSelectionEvent e)
        {
                Object o = getLastSelectedPathComponent();

                // An empty selection returns at once.
                if (o == null)
                {
                    return;
                }

                if (o instanceof Category)
                {
                    Category c = (Category) o;
                }else if (o instanceof Feature)
                {
                    Feature f  = (Feature) o;
                }

        }

        /**
         * Gets all of the selected objects in the tree.
         * 
         * @return All of the selected nodes in the tree, or an empty array if no
         * nodes are selected.
         */
        public Object[] getSelectedObjects(MouseEvent event)
        {                
                Object[] selected = getSelectedObjects();

                // With two or more nodes already selected, a click keeps the whole selection even
                // if it lands on another node.
                if (selected.length > 1)
                    return selected;                    

                // if one or less nodes were selected, then right-clicking on
                // a node would have not changed the selected nodes in the
                // tree. To account for this, the selection model of the tree
                // is updated, giving the clicked node the focus.                
                setSelectionPath(getPathForLocation(event.getX(),event.getY()));                
                
                // A click on empty space gives a null path. That clears the selection, so an empty
                // array is returned.
                return getSelectedObjects();
        }
        
        public Object[] getSelectedObjects()
        {
                // JTree returns null, not an empty array, when nothing is selected.
                TreePath[] paths = getSelectionPaths();

                if(paths == null)
                        return new Object[0];
                Object[] toReturn = new Object[paths.length];

                // Each entry is the node at the end of its path, in the order JTree reports the
                // paths.
                for(int i = 0; i < toReturn.length; i++)
                        toReturn[i] = paths[i].getLastPathComponent();

                return toReturn;
        }        

        /**
         * Validates the tree after elements have changed.
         */
        public void treeNodesChanged(TreeModelEvent e)
        {
                validate();
                repaint();
        }

        /**
         * Validates the tree after new elements have been added.
         */
        public void treeNodesInserted(TreeModelEvent e)
        {
                validate();
                repaint();
        }

        /**
         * Validates the tree after elements have been removed.
         */
        public void treeNodesRemoved(TreeModelEvent e)
        {
                validate();
                repaint();
        }

        /**
         * Validates the tree after its structure has changed.
         */
        public void treeStructureChanged(TreeModelEvent e)
        {
                // validate and re-paint the tree
                validate();
                repaint();
        }

        /**
         * Gets the category in the tree where the given point is defined.
         *
         * @param x the x coordinate of the point
         * @param y the y coordinate of the point
         * @return NULL if no category was found in the tree at the given point,
         * or the found category instance.
         */
        public Category getCategory(int x, int y)
        {
                TreePath path = getPathForLocation(x, y);

                if(path == null)
                        return null;
                Object[] pathObjects = path.getPath();
                int len = pathObjects.length;

                // Walks from the clicked node toward the root, so clicking a feature returns the
                // category holding it. A hit on the root list alone returns null.
                for(int i = len - 1; i >= 0; i--)
                {
                        if(pathObjects[i] instanceof Category)
                                return(Category) pathObjects[i];
                }
                return null;
        }
    
        /**
         * Destroys this instance, freeing all the remainning resources.
         */
        public void destroy()
        {
                ComponentUtilities.removeAllListeners(this);

                ComponentUtilities.removeListeners(this, TreeSelectionListener.class);
                ComponentUtilities.removeListeners(this, TreeExpansionListener.class);
                ComponentUtilities.removeListeners(this, TreeWillExpandListener.class);
                
                // The tree stops listening before the model is destroyed below, so the model's
                // teardown does not call back into this tree.
                super.getModel().removeTreeModelListener( this );
                super.removeAll();
                _scrollPane.removeAll();
                
                // Either component may already be detached, so both parent checks are needed.
                if (_scrollPane.getParent() != null)
                        _scrollPane.getParent().remove(_scrollPane);
                
                if (super.getParent() != null)
                        super.getParent().remove(this);
                
                ((CategoryTreeModel)super.getModel()).destroy();
                
                // Cleared only after the pane has been detached from its parent.
                _scrollPane = null;
                
                // The model is cast and destroyed above while still installed. After these calls
                // the tree holds neither a model nor a renderer.
                super.setModel(null);
                super.setCellRenderer(null);
                
        }
}
