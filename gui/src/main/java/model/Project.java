/*
 * Holds a project's name, path, category list reference and a feature-to-path table. Nearness is
 * not stored here; it is read and written through the owning ApplicationModel, which also pushes
 * the value into the relation factory. The one-argument constructor leaves name, path and
 * categories null until they are set, as newProject does right after construction.
 */
package model;

import model.datacollections.CategoryList;
import model.utilities.ControlledHashTable;

public class Project {
	private String projectName;
    private String projectPath;
    private CategoryList categoryListRef;
    /**
     * Both constructors create this table, so it is never null.
     */
    private ControlledHashTable featureToPathMap;
    private ApplicationModel _parent;
 
    
    public Project( ApplicationModel model, String projectName, String projectPath, CategoryList categories ){
    	this._parent = model;
        this.projectName = projectName;
        this.projectPath = projectPath;
        this.categoryListRef = categories;
        this.featureToPathMap = new ControlledHashTable();
    }
    
    public Project( ApplicationModel model )
    {
        this._parent = model;
        this.featureToPathMap = new ControlledHashTable();
    }
    
    public String getName(){ return projectName; }
    public String getPath(){ return projectPath; }
    public CategoryList getCategories(){ return categoryListRef; }

    public void setName(String projectName){ this.projectName = projectName; }
    public void setPath(String projectPath){ this.projectPath = projectPath; }
    public void setCategories(CategoryList modelCategoryList){ categoryListRef = modelCategoryList; }
    
    public ControlledHashTable getFeatureToPathMap() {
        return featureToPathMap;
    }

	/**
	 * Delegating means a loaded value takes effect in the model at once, not just on the project.
	 */
	public void setNearness( double nodeValue ) {
		_parent.setNearness( nodeValue );
	}

	public double getNearness() {
		return _parent.getNearness();
	}
}
