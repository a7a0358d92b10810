/*
 * Holds the model's shared collections (categories, views, reasoning features and their relations)
 * and chains them as listeners: the feature list listens to the category list, and the relation
 * list listens to the feature list. It also owns the current Project and the storage object that
 * loads and saves it. newProject clears all four collections, resets nearness and binds a fresh
 * project to the category list; loadProject always starts from that reset. The qualitative
 * category is wired through setupQualitativeCategory, whether it comes from loading or from lazy
 * creation, and each nearness value is pushed into the relation factory's fuzzy function.
 */
package model;

import model.datacollections.CategoryList;
import model.datacollections.ReasoningFeatureList;
import model.datacollections.ReasoningFeatureRelationList;
import model.datacollections.ViewList;
import model.datastructures.RelativeCategory;
import model.datastructures.View;
import model.factories.CategoryFactory;
import model.factories.ReasoningFeatureRelationFactory;
import model.projectstorage.ProjectStorageObject;
import model.utilities.InstantiationFunction;
import model.utilities.QFInstantiator;

import teltelix.datacollections.AbstractReasoningRelationCollection;
import teltelix.datacollections.ReasoningObjectList;

public class ApplicationModel implements Runnable
{
	private CategoryList _categoryList;
	private ViewList _viewsList;
	private ReasoningFeatureList _reasoningFeatureList;
	private ReasoningFeatureRelationList _reasoningRelationList;
	private double _nearness;
	private QFInstantiator _instantiator;
	private ProjectStorageObject _projectStorageObject;
	private Project _currentProject;
	private boolean shouldRun;
	
	public ApplicationModel()
	{
		_categoryList = new CategoryList();
		_viewsList = new ViewList();
		_reasoningFeatureList = new ReasoningFeatureList();
		_reasoningRelationList = new ReasoningFeatureRelationList();
		_instantiator = new QFInstantiator( this );
		// Registration order forms a chain, so category changes reach the features and feature
		// changes reach the relations.
		_categoryList.addListener( _reasoningFeatureList );
		_reasoningFeatureList.addListener( _reasoningRelationList );
		_projectStorageObject = new ProjectStorageObject( this );
	
		// newProject calls setNearness, which needs the relation list's factory, so this call must
		// come after the lists are built.
		newProject();
		
		// Make sure the core qualitative feature type has been created.
		Constants.getCoreQFFeatureType();
	}
	
	
	/**
	 * Gives the category the shared feature list and a new InstantiationFunction over the feature
	 * and relation lists; each call replaces the function with a new one.
	 */
	private void setupQualitativeCategory( RelativeCategory category )
	{
		category.setReasoningFeaturesList( _reasoningFeatureList );
		category.setInstantiationFunction( new InstantiationFunction( _reasoningFeatureList, _reasoningRelationList ) );
	}


	public CategoryList getCategoryList()
	{
		return _categoryList;
	}

	
	public ViewList getViewList()
	{
		return _viewsList;
	}
	
	public ReasoningObjectList getReasoningFeatureList()
	{
		return _reasoningFeatureList;
	}
	
	public AbstractReasoningRelationCollection getReasoningFeatureRelationList()
	{
		return _reasoningRelationList;
	}


	public QFInstantiator getInstantiator() 
	{
		return _instantiator;
	}
	
	public void newProject()
	{
		_viewsList.clear();
		_categoryList.clear();
		_reasoningFeatureList.clear();
		_reasoningRelationList.clear();
		// Resets to the sentinel value of -1.0, which is also passed through to the fuzzy
		// function.
		setNearness( Constants.NULL_NEARNESS );
		
		// create a new project
		_currentProject = new Project( this );
		_currentProject.setName( "DefaultGISProject" );
		_currentProject.setPath( "." );
		// The project holds the same CategoryList object the model uses, so later changes to the
		// list are seen through the project.
		_currentProject.setCategories( _categoryList );
		
		// Encourage garbage collection now we've got a fresh new empty model
		System.gc();
	}


	/**
	 * The view reads the category list and gets this model for its query processor before it is
	 * added to the view list.
	 */
	public void createView()
	{
		View newView = new View();
		newView.setData( getCategoryList() );
		newView.initialiseQueryProcessor( this );
		_viewsList.add( newView );
	}


	/**
	 * Stores the value and hands it to the relation factory's fuzzy function; for example,
	 * NULL_NEARNESS arrives there as -1.0 unchanged.
	 */
	public void setNearness( double distance )
	{
		_nearness = distance;
		ReasoningFeatureRelationFactory factory = _reasoningRelationList.getRelationFactory();

		factory.getQPFuzzyFunction().calculateAndSetNearnessFactor( _nearness );
	}


	public void rebuildRelationsNetwork()
	{
		ReasoningFeatureRelationFactory factory = _reasoningRelationList.getRelationFactory();
		// Relations are cleared first, so the factory rebuilds the whole network from the current
		// features into the now empty list.
		_reasoningRelationList.clear();
		factory.ensureCompleteRelationNetwork( getReasoningFeatureList(), getReasoningFeatureRelationList() );
		
		// Views are updated only after the rebuild, so they see the complete new network.
		_viewsList.update();
	}


	public double getNearness()
	{
		return _nearness;
	}


	public void loadProject( String loadedProjectFileName )
	{
		// Resetting first means the loaded data goes into empty collections and a fresh project.
		newProject();
		_projectStorageObject.loadProject( _currentProject, loadedProjectFileName );

        // The lookup is by name; a category of some other type under that name would fail this
        // cast with ClassCastException.
        RelativeCategory qualitativeCategory = ( RelativeCategory ) _categoryList.getCategoryByName( Constants.QUALITATIVE_CATEGORY_NAME );

        // Null when the loaded data has no category of that name at this point.
        if( qualitativeCategory != null )
        {
        	setupQualitativeCategory( qualitativeCategory );
        }
        
	}


	public void saveProject( String saveProjectFileName )
	{
		_projectStorageObject.saveProject( _currentProject, saveProjectFileName );
	}


	public Project getProject()
	{
		return _currentProject;
	}


	/**
	 * The category is created lazily on first request and added to the list. Later calls find it
	 * by name. Either way it is wired before it is returned.
	 */
	public RelativeCategory getQualitativeFeatureCategory()
	{
        RelativeCategory qualitativeCategory = ( RelativeCategory ) _categoryList.getCategoryByName( Constants.QUALITATIVE_CATEGORY_NAME );

        if( qualitativeCategory == null )
        {
           qualitativeCategory = CategoryFactory.createQualitativeCategory( getCategoryList() );
           _categoryList.add( qualitativeCategory );
        }
        // A loaded category is created by the loading worker after loadProject has returned, so a
        // found one is wired here too.
        setupQualitativeCategory( qualitativeCategory );
        
        return qualitativeCategory;
	}

////////////////////////////////
////////////////////////////////
/////////THREAD CODE /////////////////
	public void run()
	{
		// The flag is checked before each half-second sleep, so a false flag ends the loop at
		// once; an interrupt is printed and the loop continues.
		while(shouldRun)
		{
			try
			{
				Thread.sleep(500);
			}
			catch( InterruptedException e )
			{
				e.printStackTrace();
			}
			
			
		}
	}


	/**
	 * Only the reference is replaced: the new list gets no feature-list listener here, and the
	 * current project still points at the old list.
	 */
	public void setCategoryList( CategoryList modelCategoryList )
	{
		_categoryList = modelCategoryList;
		
	}

}
