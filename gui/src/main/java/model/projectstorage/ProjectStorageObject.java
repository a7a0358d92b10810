package model.projectstorage;

import model.ApplicationModel;
import model.Project;

/**
 * Class ProjectStorage responsible for saving and loading projects.
 * <p/> Save methods check our project and save it to the xml file with the
 * given name and path.
 * <p/> loadProject methods accept the name of xml file and the project that we
 * will create/change. This project will be changed to the loaded one.
 * 
 */
public class ProjectStorageObject {
    
	private XMLAccess xmlAccess;

	private SavingObject savingObject;

	private LoadingObject loadingObject;

	/**
	 * Loading and saving share one XMLAccess. Loading is monitored by default, so loadProject can
	 * return before categories are created.
	 */
	public ProjectStorageObject(ApplicationModel model) {

		this.xmlAccess = new XMLAccess();
		this.savingObject = new SavingObject(xmlAccess);
		this.loadingObject = new LoadingObject(xmlAccess, model);
		loadingObject.setLoadingMonitored(true);

	}

	/**
	 * Returns the XML access object used for loading and saving.
	 */
	public XMLAccess getXMLAccessObject() {
		return this.xmlAccess;

	}

	/**
	 * Delegates to LoadingObject.isDocumentCurrentlyLoaded()
	 */
	public boolean isDocumentCurrentlyLoaded() {
		return loadingObject.isDocumentCurrentlyLoaded();
	}

	/**
	 * Delegates to LoadingObject.setLoadingMonitored()
	 */
	public void setLoadingMonitored(boolean loadControl) {
		loadingObject.setLoadingMonitored(loadControl);
	}

	/**
	 * Method will accept a project and fileName and will call
	 * LoadingObject.loadProject()
	 * 
	 * @param proj
	 *            that will change
	 * @param fileName
	 *            name of file
	 */
	public Project loadProject(Project proj, String fileName) {
		// Returns proj itself; with monitoring on, its categories are set later by the worker.
		loadingObject.loadProject(proj, fileName);
		return proj;
	}

	/**
	 * Method saveProject to xml file according to what Project contains
	 */
	public void saveProject(Project p, String projectPath) {

		// Saves the fields of p as they are at the time of the call, including its feature-to-path
		// map.
		this.savingObject.saveProject(p.getName(), p.getPath(), p
				.getCategories(), projectPath, p.getNearness(), p.getFeatureToPathMap());
	}

}
