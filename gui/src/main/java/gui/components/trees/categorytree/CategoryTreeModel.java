/*
 * Adapts a CategoryList into a Swing TreeModel with three levels: the list is the root, its
 * categories are the children, and each category's features are the leaves. The model registers
 * itself as a listener on the list. Any change there, or any edit through valueForPathChanged, is
 * reported to the tree listeners as a full structure change rooted at the list. destroy
 * unregisters the model from the list and drops the listeners, after which the model holds no
 * list.
 */
package gui.components.trees.categorytree;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import model.datacollections.CategoryList;
import model.datastructures.Category;
import model.listeners.CategoryListEvent;
import model.listeners.CategoryListListener;

import org.geotools.feature.Feature;

/**
 * The tree structure in which geospatial categories, and the associated geospatial
 * features, are organised.<p>
 *
 * Geospatial categories can have one or more geospatial features associated
 *
 */
public class CategoryTreeModel implements TreeModel, CategoryListListener
{
        /**
         * Filled by the tree; each registered listener receives every structure-change event.
         */
        private List _treeModelListeners = new ArrayList();
        private CategoryList _categoryList;

        public CategoryTreeModel( CategoryList categoryList )
        {
                _categoryList = categoryList;
                // This registration ties the model to the list until destroy removes it.
                _categoryList.addListener(this);
        }
        /**
        * Informs the listeners of a structure change on the hierarchy.
        *
        * This function must be called every time the tree hierarchy changes.
        */
        protected void fireTreeStructureChanged()
        {
                int len = _treeModelListeners.size();

                // The event path holds only the root, so listeners treat the whole tree as changed
                // rather than a single node.
                TreeModelEvent e = new TreeModelEvent(this, new Object[]
                {
                        _categoryList
                });

                for ( int i = 0; i < len; i ++ )
                        ( (TreeModelListener)_treeModelListeners.get(i) ).treeStructureChanged(e);
        }

        public Object getRoot()
        {
                return _categoryList;
        }

        /**
         * Category lists contain categories and categories contain features;
         * features have no children.
         */
        public int getChildCount( Object parent )
        {
            if (parent instanceof CategoryList)
            {
                CategoryList categoryList = (CategoryList) parent;
	        return categoryList.size();
            }
            else if (parent instanceof Category)
            {
                Category category = (Category)parent;
                return category.getFeatureCount();
            }
            else if (parent instanceof Feature)
            {
                return 0;
            }

            return -1;
        }

        /**
         * Features are always leafs; category lists and categories are leafs
         * only when they are empty.
         */
        public boolean isLeaf( Object node )
        {

            if (node instanceof CategoryList)
            {
                CategoryList categoryList = (CategoryList) node;
                if(categoryList.size()==0)
                    return true;
                return false;
            }
            else if (node instanceof Category)
            {
                Category category = (Category)node;
                if(category.getFeatureCount()==0)
                    return true;
                return false;
            }
            else if (node instanceof Feature)
            {
                return true;
            }
            // Unknown node types are treated as leaves, so the tree does not ask them for
            // children.
            return true;
        }

        public void addTreeModelListener( TreeModelListener l )
        {
                _treeModelListeners.add(l);
        }

        public void removeTreeModelListener( TreeModelListener l )
        {
                // The null check covers calls made after destroy, which sets the listener list to
                // null.
                if(_treeModelListeners != null)
                    _treeModelListeners.remove(l);
        }

        public Object getChild( Object parent, int index )
        {
            if (parent instanceof CategoryList)
            {
                CategoryList categoryList = (CategoryList)parent;
                // The index is expected to lie within the range given by getChildCount for the
                // same parent.
                return categoryList.get(index);
            }
            else if (parent instanceof Category)
            {
                Category category = (Category)parent;
                return category.getFeatureAt(index);
            }
            else
            {
                return null;
            }
        }

        public int getIndexOfChild( Object parent, Object child )
        {
            if (parent instanceof CategoryList)
            {
                CategoryList categoryList = (CategoryList) parent;
                return categoryList.indexOf(child);
            }
            else if (parent instanceof Category)
            {
                Category category = (Category)parent;
                // The child is cast to Feature, so under a Category the child must be a feature;
                // any other type throws ClassCastException.
                return category.getIndexOfFeature((Feature) child);
            }
            else
            {
                return -1;
            }
        }

        public void valueForPathChanged(TreePath path, Object newValue)
        {
            // Only category nodes are renamed, using newValue's text; the structure change is
            // fired for any node.
            Object o = path.getLastPathComponent();

            if( o instanceof Category )
            {
                Category cat = (Category)o;
                cat.setName( newValue.toString() );

            }else if(o instanceof Feature)
            {
                Feature feature = (Feature)o;
            }

            fireTreeStructureChanged();
        }

        public void categoryListChanged(CategoryListEvent event)
        {
                // Any change in the category list, whatever the event, is answered with a full
                // structure change.
                fireTreeStructureChanged();
        }


        public void destroy()
        {
                _categoryList.removeListener( this );
                // The model is removed from the list's listeners while the reference is still set,
                // and only then are the references dropped.
                _treeModelListeners.clear();
                _categoryList = null;
                _treeModelListeners = null;
        }
};
