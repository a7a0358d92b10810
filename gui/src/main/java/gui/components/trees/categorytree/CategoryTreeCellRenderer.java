/*
 * Renders category tree nodes, giving categories, relative categories and features their own icons
 * and text. The closed icon is set before the superclass call, which picks the icon from the
 * node's state. Text and icons are then replaced to suit the node type.
 */
package gui.components.trees.categorytree;

import gui.GUIConstants;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

import model.Constants;
import model.datastructures.Category;
import model.datastructures.RelativeCategory;

import org.geotools.feature.Feature;

/**
 * Custom tree cell renderer for the CategoryTree components.
 *
 */
public class CategoryTreeCellRenderer extends DefaultTreeCellRenderer
{
	public Component getTreeCellRendererComponent(JTree tree, Object value,
								   boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus)
	{
                // The closed icon has to be set before the superclass call, because that call
                // chooses among the leaf, open and closed icons for this cell.
                if (value instanceof RelativeCategory)                    
                    setClosedIcon(GUIConstants.RELATIVE_FEATURE_CATEGORY_ICON);
                else if (value instanceof Category)                
                        setClosedIcon(GUIConstants.CATEGORY_ICON);
                
		super.getTreeCellRendererComponent(tree, value, sel,
								   expanded, leaf, row,
								   hasFocus);
                
                // RelativeCategory is tested first so it takes this branch rather than the plain
                // Category branch.
                if ( value instanceof RelativeCategory)
                {                                                             
                        Category category = (Category) value;
                        
                        setText( category.getName() );
                        setLeafIcon( GUIConstants.EMPTY_CATEGORY_ICON );
                        setOpenIcon( GUIConstants.CATEGORY_OPEN_ICON );
                        
                }else if ( value instanceof Category)
                {                                                             
                        Category category = (Category) value;
                        
                        setText( category.getName() );
                        setLeafIcon( GUIConstants.EMPTY_CATEGORY_ICON );
                        setOpenIcon( GUIConstants.CATEGORY_OPEN_ICON );
                        
                }else if ( value instanceof Feature)
                {                                                             
                        Feature feature = (Feature) value;
                        
                        // When the qualitative id attribute is present, it gives the text and the
                        // relative feature icon is used; otherwise the feature id and the plain
                        // feature icon are used. setIcon here overrides the icon the superclass
                        // chose.
                        if(feature.getAttribute(Constants.QUALITATIVE_FEATURE_ID_ATTRIBUTE) != null)
                        {                    
                            setText( feature.getAttribute(Constants.QUALITATIVE_FEATURE_ID_ATTRIBUTE).toString() );
                            setIcon( GUIConstants.RELATIVE_FEATURE_ICON );
                        }else
                        {
                            setText( feature.getID() );
                            setIcon (  GUIConstants.FEATURE_ICON );
                        }
                }                    
                
		// The renderer returns itself for every cell, so each branch must set the text it needs.
		return this;
	}
}
