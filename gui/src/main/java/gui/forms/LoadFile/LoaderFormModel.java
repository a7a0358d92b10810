package gui.forms.LoadFile;

import gui.components.progressmonitoring.FrameProgressMonitoring;
import gui.components.progressmonitoring.LoadFileProgressMonitoring;
import gui.components.progressmonitoring.SwingWorker;
import gui.forms.FormModel;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import model.ApplicationModel;
import model.datacollections.CategoryList;
import model.datastructures.Category;
import model.factories.CategoryListFactory;

import org.geotools.feature.Feature;
import org.geotools.feature.FeatureCollection;
import org.geotools.feature.SchemaException;

/**
 * LoaderFormModel manages the collaboration of multiple maps into the current
 * project of the application. It is controlled by the multi-page
 * LoaderFormModelPage1, LoaderFormModelPage2, and LoaderFormModelPage3. The
 * user will use this model to select one or multiple files containing the map
 * data in a valid format. When the maps are loaded into a CategoryList,
 * LoaderFormModel begins the process of adding them into the current open
 * project.
 */
public class LoaderFormModel extends FormModel {

	// Maintains categories of the map files being loaded
	private CategoryList _loadedCategories;
	
	// Maintains the destination category structure for newly loaded files
	CategoryList _newProjectCategories;
	
	// Maintains the Model of the application being built
	ApplicationModel _model;

	// The different pages in the set of available pages
	private LoaderFormModelPage1 _page1;

	private LoaderFormModelPage2 _page2;

	private LoaderFormModelPage3 _page3;
	
	/**
	 * Constructor
	 * @param parent - parent JFrame to attach this form to
	 * @param model - model of the current open application
	 */
	public LoaderFormModel(JFrame parent, ApplicationModel model) {
		super(parent);
		_model = model;
	}

	/**
	 * Runs before setupGUI. Page 2 is handed these two list objects directly, so later changes
	 * must be made in place, not by reassigning the fields.
	 */
	@Override
	protected void setupModel() {
		//Loaded Categories
		_loadedCategories = new CategoryList();
		
		//New Project Categories
		_newProjectCategories = _model.getCategoryList().duplicateStructure();
		
	}

	@Override
	protected void setupGUI() {
		super.getFormPanelContainer().setTitle("Import File Data into Project");
		_page1 = new LoaderFormModelPage1(this);
		_page2 = new LoaderFormModelPage2(this, _loadedCategories, _newProjectCategories);
		_page3 = new LoaderFormModelPage3(this);
		super.loadPage(_page1);
	}

	@Override
	public void cancel() {
		this.stop();
	}

	@Override
	public void finish() {
		// Closes the dialog, takes the distance from page 3, starts the progress monitor on its
		// own thread, then merges in the background.
		this.stop();
		_model.setNearness(_page3.getDistance());

		//Start the status monitoring screen
		FrameProgressMonitoring monitor = new LoadFileProgressMonitoring(estimateSize(_newProjectCategories),
				_model.getReasoningFeatureRelationList().size(), this.getFormPanelContainer().getX(), this
						.getFormPanelContainer().getY(), "Loading", _model.getReasoningFeatureRelationList(), false);
		// The monitor is placed at the dialog's last x and y.
		Thread monitorThread = new Thread(monitor);
		monitorThread.start();
		loadFrame(monitor);
	}
	
	//This method doesn't need to be perfect, just reasonable close.
	private int estimateSize(CategoryList newFeatures){
		int estimatedSize = 0;
		// Worked example: 10 contained features give 10 * 9 / 2 = 45.
		estimatedSize = newFeatures.getContainedSize();
		//Max number of feature relations = (number of reasoning features) * (number of reasoning features - 1) / 2)
		return (estimatedSize*(estimatedSize-1))/ 2;
	}
	
	private void loadFrame(final FrameProgressMonitoring monitor) {

		// construct runs the merge off the event thread; finished ends the monitor.
		SwingWorker worker = new SwingWorker() {
			
			public Object construct() {
				//Will combine all categories that match from the loaded data and the new data
				_model.getCategoryList().combineCategories(_newProjectCategories);
				return null;
			}

			public void finished() {
				monitor.stopRunning();
			}
		};
		worker.start();
	}

	@Override
	public void nextPage(){
		// Pages are told apart by reference. From page 1, the wizard advances only if every
		// selected file loaded.
		if (super.getCurrentPage() == _page1) {
			boolean success = this.loadFiles(_page1.getSelectedFile(), _page1.getSelectedFiles());
			if (success) {
				
				//Make the new Project categories equal the structure of the current Category List in the model
				_newProjectCategories.makeEqual(_model.getCategoryList().duplicateStructure());
				super.loadPage(_page2);
			}
		} else if (super.getCurrentPage() == _page2)
		{
			// Page 3 is given a new list built from the new arrangement plus the model's
			// categories.
			_page3.setupNearPanel(this.combineModelDataAndNewData(), _model.getNearness());
			super.loadPage(_page3);
		}
	}

	@Override
	public void previousPage()
	{
		// Previous on page 1 does nothing.
		if (super.getCurrentPage() == _page2)
			super.loadPage(_page1);
		else if (super.getCurrentPage() == _page3)
			super.loadPage(_page2);
	}

	/**
	 * Returns true only when every file loads. A null selection shows a message. An IOException or
	 * SchemaException is printed, shown as the same message and gives false.
	 */
	private boolean loadFiles(File selectedFile, File[] selectedFiles) {
		boolean returnValue = false;
		if (selectedFile == null) {
			JOptionPane.showMessageDialog(this.getFormPanelContainer(), "Please select a Valid File");
		} else {
			// A failure part-way through leaves _loadedCategories holding the files read so far.
			// selectedFiles is set together with selectedFile in page 1, so it is non-null here.
			try {

				// Load in the first selected file
				CategoryList createdList = CategoryListFactory.createCategoryList(selectedFile);
				//Add absolute path to featureToPathMap
				associateFeaturesToPaths(createdList, selectedFile.getAbsolutePath());
				//Load the first created list into loadedCategories - no need to add the category twice
				_loadedCategories.makeEqual(createdList);

				// Load the remaining files
				for (int i = 1; i < selectedFiles.length; i++) {
					createdList = CategoryListFactory.createCategoryList(selectedFiles[i]);
					associateFeaturesToPaths(createdList, selectedFiles[i].getAbsolutePath());
					_loadedCategories.addAll(createdList);
				}

				returnValue = true;
			}catch(IOException ioe){
				ioe.printStackTrace();
				JOptionPane.showMessageDialog(this.getFormPanelContainer(), "Please select a Valid File");
			}catch(SchemaException e){
				e.printStackTrace();
				JOptionPane.showMessageDialog(this.getFormPanelContainer(), "Please select a Valid File");
			}
		}

		return returnValue;
	}
	
	/**
	 * Records every feature ID in the list against the path of the file it came from, in the
	 * project's feature-to-path map.
	 */
	private void associateFeaturesToPaths(CategoryList categoryList, String filePath){
		//Using the GeoTools API Map the FeatureId to the Absolute Path
		for(int i = 0; i < categoryList.size(); i++){
			Category currentCategory = (Category)categoryList.get(i);
			FeatureCollection features = currentCategory.getFeatureCollection();
			Iterator itr = features.iterator();
			while(itr.hasNext()){
				Feature f = (Feature)itr.next();
				_model.getProject().getFeatureToPathMap().put(f.getID(), filePath);
			}
		}
	}
	
	private CategoryList combineModelDataAndNewData() {
		CategoryList data = new CategoryList();
		data.makeEqual(_newProjectCategories);
		data.combineCategories(_model.getCategoryList());
		return data;
	}
}
