package model.projectstorage;

import gui.ErrorHandler;
import gui.components.progressmonitoring.FrameProgressMonitoring;
import gui.components.progressmonitoring.LoadFileProgressMonitoring;
import gui.components.progressmonitoring.SwingWorker;

import java.awt.Color;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import model.ApplicationModel;
import model.Constants;
import model.Project;
import model.datacollections.CategoryList;
import model.datacollections.ReasoningFeatureList;
import model.datacollections.ReasoningFeatureRelationList;
import model.datastructures.Category;
import model.datastructures.CategoryStyle;
import model.factories.CategoryFactory;
import model.factories.CategoryStyleFactory;
import model.listeners.ReasoningFeatureListEvent;

import org.geotools.data.shapefile.ShapefileDataStore;
import org.geotools.feature.Feature;
import org.geotools.feature.FeatureCollection;
import org.geotools.feature.FeatureCollections;
import org.geotools.styling.Graphic;
import org.geotools.styling.LineSymbolizer;
import org.geotools.styling.Mark;
import org.geotools.styling.PointSymbolizer;
import org.geotools.styling.PolygonSymbolizer;
import org.geotools.styling.Style;
import org.geotools.styling.StyleBuilder;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * LoadingObject class is responsible for interpreting and 
 * reading data from xml file, which is then passed 
 * to the place it is needed.
 */

public class LoadingObject {
    
	private XMLAccess xmlAccess;

	private boolean isLoadingMonitored;

	/**
	 * p, categories and categoryList are shared between loadCategories and the loading worker, so
	 * a second load replaces them for both.
	 */
	Project p;

	private Document currentLoadedDocument;

	ArrayList categories;

	CategoryList categoryList;
        
        ApplicationModel _model;

	protected final static String IO_EXCEPTION_MSG = "There was a problem when trying to read the file.  "
			+ "It is likely that the data files could not be found.  Please check that "
			+ "the locations of the data files match the paths inside the xml file.";

	protected final static String IO_EXCEPTION_TITLE = null;

        
	public LoadingObject(XMLAccess xmlAccess, ApplicationModel model) {
		this.xmlAccess = xmlAccess;
                
                this._model = model;
	}
        
        
    /**
     * Replaces the model given at construction, so the category and relation lookups during
     * loading use m.
     */
    public void loadProject(ApplicationModel m, Project proj, String fileName) {
        _model = m;
        loadProject(proj, fileName);
    }

	/**
	 * Sets whether loading is shown with a progress monitor.
	 * 
	 * @param loadControl
	 */
	public void setLoadingMonitored(boolean loadControl) {
		isLoadingMonitored = loadControl;

	}

	/**
	 * Returns whether a document has been loaded. 
	 */
	public boolean isDocumentCurrentlyLoaded() {

		if (this.currentLoadedDocument != null) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Will accept project and fileName, load a xml file to that project. 
	 */
	public Project loadProject(Project proj, String fileName) {

		// A file that cannot be read or parsed is reported and loads nothing, not even the
		// document of an earlier load.
		Document xmlDocument = this.xmlAccess.loadDocument(fileName);
		this.currentLoadedDocument = xmlDocument;
		if (xmlDocument == null) {
			ErrorHandler.handleException(new IOException(fileName), IO_EXCEPTION_MSG, IO_EXCEPTION_TITLE);
			return proj;
		}
		p = proj;
		// Each value comes from the first child of the root with that name; a missing name yields
		// null.
		p
				.setName(getNodeValue(this.currentLoadedDocument.getFirstChild(),
						"ProjectName"));
		p
				.setPath(getNodeValue(this.currentLoadedDocument.getFirstChild(),
						"ProjectPath"));
		// parseDouble throws NullPointerException when Nearness is missing and
		// NumberFormatException when it is not a number.
		p.setNearness(Double.parseDouble(getNodeValue(this.currentLoadedDocument.getFirstChild(),
						"Nearness")));

		// read data and add it to the project
		loadCategories(p);

		return p;
	}

	/**
	 * will load the categories from xml into Project p. It extracts nodes from
	 * document which presents categories and then passes that to Monitored
	 * section
	 * 
	 * @param p
	 *            Project that will be changed
	 */
	private void loadCategories(Project p) {

		// This is the model's own list, so loaded categories are appended to whatever it already
		// holds.
		categoryList = (this._model.getCategoryList());
		// The CategoryList element must be child index 3 of the root. Indexes count every DOM
		// node, so the file layout must match exactly.
		NodeList nl = this.currentLoadedDocument.getFirstChild().getChildNodes()
				.item(3).getChildNodes();// get CategoryList node
		categories = new ArrayList();
		// CategoryCount only sizes the progress estimate; the number of categories loaded comes
		// from the Category nodes found below.
		int categoryCount = Integer.parseInt(this.currentLoadedDocument
				.getFirstChild().getChildNodes().item(3).getFirstChild()
				.getFirstChild().getNodeValue());// first child of
													// CategoryList node is
													// CategoryCount node

		for (int i = 1; i < nl.getLength(); i++) {
			// The loop starts at index 1, past CategoryCount, and keeps only Category nodes, in
			// file order.
			if (nl.item(i).getNodeName().equals("Category")) {
				categories.add(nl.item(i));
			}
		}

		// In monitored mode the loading happens inside the worker, so this method can return
		// before any category exists. The unmonitored path finishes first.
		if (isLoadingMonitored) {
			loadCategoryProgressWrapped(categoryCount,this._model.getReasoningFeatureRelationList());
		}

		else {
			loadCategoryUnmonitored(categoryCount, this._model.getReasoningFeatureRelationList());
		}
	}

	/**
	 * Create a monitored window to show progress. 
	 */
	public void loadCategoryProgressWrapped(int categoryCount,
			Collection relationList) {

		FrameProgressMonitoring monitor = new LoadFileProgressMonitoring(
				estimateSize(categoryCount), 0, 100, 100, "Loading",
				relationList, false);

		Thread monitorThread = new Thread(monitor);

		monitorThread.start();

		loadFrame(monitor);

	}

	/**
	 * Loads the categories without a progress window. The relation list
	 * stops listening to the ReasoningFeatureList while the categories are
	 * created, and is then re-attached and updated once.
	 */
	public void loadCategoryUnmonitored(int categoryCount,
			Collection relationList) {

		((ReasoningFeatureList)this._model.getReasoningFeatureList())
				.removeListener(((ReasoningFeatureRelationList)this._model.getReasoningFeatureRelationList()));

		// The listener is detached before the try and re-attached after it, also after an
		// IOException, so the relation list covers the categories loaded before a failure too.
		try {
			createCategories(p, categoryList, categories);
		} catch (IOException e) {
			e.printStackTrace();
			ErrorHandler.handleException(e, IO_EXCEPTION_MSG,
					IO_EXCEPTION_TITLE);

		}

		((ReasoningFeatureList)this._model.getReasoningFeatureList())
				.addListener(((ReasoningFeatureRelationList)this._model.getReasoningFeatureRelationList()));

		// A single event after all categories replaces the updates the relation list missed
		// while it was detached.
		ReasoningFeatureListEvent event = new ReasoningFeatureListEvent();
		event.setSource(((ReasoningFeatureList)this._model.getReasoningFeatureList()));

		((ReasoningFeatureRelationList)this._model.getReasoningFeatureRelationList())
				.reasoningFeatureListChanged(event);

		// This runs even after an IOException, so the project keeps whatever categories were added
		// before the failure.
		p.setCategories(categoryList);

	}

	/**
	 * Predict size of array of categories, that is needed to currently process.
	 * This is for progress bar.
	 * 
	 * @param estimatedSize
	 */
	private int estimateSize(int estimatedSize) {

		// This is the pair count n(n-1)/2: 5 categories give 10, while 0 or 1 give 0. The int
		// product overflows from 46342 categories.
		return (estimatedSize) * (estimatedSize - 1) / 2;
	}

	/**
	 * Will declare the loading worker and its actions on start and finish
	 * 
	 * @param monitor
	 *            progress monitor that shows the loading state
	 */
	private void loadFrame(final FrameProgressMonitoring monitor) {

		SwingWorker worker = new SwingWorker() {

			public Object construct() {

				((ReasoningFeatureList)LoadingObject.this._model.getReasoningFeatureList())
						.removeListener(((ReasoningFeatureRelationList)LoadingObject.this._model.getReasoningFeatureRelationList()));

				// The monitor is indeterminate during category creation, then determinate for the
				// relation update that follows.
				monitor.setIndeterminate(true);

				monitor.setStrings("");
				monitor.setProgressBoxMessage("Loading Files into Project");

				try {
					createCategories(p, categoryList, categories);

					monitor.setIndeterminate(false);
					monitor.setStrings(null, true);
					monitor.setProgressBoxMessage("Creating System Objects");

				} catch (IOException e) {
					// stopRunning is also called after the catch, so on failure it runs twice.
					monitor.stopRunning();
					e.printStackTrace();
					ErrorHandler.handleException(e,
							LoadingObject.IO_EXCEPTION_MSG,
							LoadingObject.IO_EXCEPTION_TITLE);
				}

				// The relation list listens again, also after a failure, and covers the
				// categories that were loaded.
				((ReasoningFeatureList)LoadingObject.this._model.getReasoningFeatureList())
						.addListener(((ReasoningFeatureRelationList)LoadingObject.this._model.getReasoningFeatureRelationList()));

				ReasoningFeatureListEvent event = new ReasoningFeatureListEvent();
				event.setSource(((ReasoningFeatureList)LoadingObject.this._model.getReasoningFeatureList()));

				((ReasoningFeatureRelationList)LoadingObject.this._model.getReasoningFeatureRelationList())
						.reasoningFeatureListChanged(event);

				monitor.stopRunning();

				// This is set even when loading failed, as in the unmonitored path.
				p.setCategories(categoryList);

				return null;
			}

			// Nothing happens on finish, because construct stores all results.
			public void finished() {

			}
		};

		worker.start();
	}

	/**
	 * This method will create the category object and Document object(geotools)
	 * which contains shape files. It extracts the information that is contains
	 * in xml nodes and sets it to the appropriate geometries.
	 */
	final void createCategories(Project p, CategoryList categoryList, ArrayList categories) throws IOException {

		Node currentCategory = null;

		Category newCategory = null;

		for (int j = 0; j < categories.size(); j++) {

			currentCategory = (Node) categories.get(j);

			// loadFeature always creates a new category, so the newCategory passed in is ignored.
			// Shapefiles are read even for a qualitative category, whose loaded features are then
			// replaced below.
			newCategory = loadFeature(p,currentCategory,newCategory);

			// The first child of a Category node holds its name.
			String name = currentCategory.getFirstChild().getFirstChild().getNodeValue();
			if (name.equals(Constants.QUALITATIVE_CATEGORY_NAME)) {

				// A qualitative category takes neither the loaded features nor a style from the
				// file.
				newCategory = CategoryFactory.createQualitativeCategory(categoryList);

			}

			else {
				// When present, Style is child 1; an empty Style element leaves the style unset
				// here.
				if (currentCategory.getChildNodes().item(1).getNodeName()
						.equals("Style")) {
					if (currentCategory.getChildNodes().item(1)
							.getChildNodes().getLength() > 0) {

						newCategory.setCategoryStyle(createCategoryStyle(currentCategory
								.getChildNodes().item(1)));
					}
				}
			}

			newCategory.setName(currentCategory.getFirstChild().getFirstChild()
					.getNodeValue());

			// Categories are appended in file order.
			categoryList.add(newCategory);
		}

		p.setCategories(categoryList);

	}
        
    /**
     *@param p
     *@param currentCategory
     *@param newCategory
     * @return Category  
     */
    private Category loadFeature(Project p, Node currentCategory,
			Category newCategory) throws IOException {
        
	// Features sit under the last child of the Category node; each child there holds a shapefile
	// path followed by feature IDs.
	Node featuresRootNode= currentCategory.getLastChild();
	
	Node featuresDataNode = null;
	
	Node featurePath = null;
	
        
	
	FeatureCollection featuresForCategory = 
	    FeatureCollections.newCollection();
        
        
	newCategory = CategoryFactory.createCategory();
	
	// With no feature data, the category gets an empty collection.
	for (int i = 0; 
	i < featuresRootNode.getChildNodes().getLength() && featuresRootNode.getChildNodes().getLength() >0; 
	i++){
        
	    featuresDataNode = featuresRootNode.getChildNodes().item(i);
	    
	    featurePath = featuresDataNode.getFirstChild();
	    
	    //reading the file, xml data - load shapefiles
	    String fileURL = featurePath.getFirstChild().getNodeValue();
	    
	    
		// Any IOException from the shapefile propagates out of createCategories, ending the whole
		// load.
	    ShapefileDataStore dataStore = 
	         new ShapefileDataStore(new File(fileURL).toURL());
	
	
	    String[] typeNames = dataStore.getTypeNames();
	    
	    Node featureName = null;
	    
	    // remaining children name the features to take from the shapefile
	    for ( int j=1;j< featuresDataNode.getChildNodes().getLength(); j++){
	    
		featureName = featuresDataNode.getChildNodes().item(j);
	        // The first path recorded for a feature ID wins; later entries for the same ID do not
	        // replace it.
	        if (p.getFeatureToPathMap().get(featureName.getFirstChild().getNodeValue()) == null)
                {
                    p.getFeatureToPathMap().put(featureName.getFirstChild().getNodeValue(), fileURL);
                }
	    	
	        // Every type in the store is scanned in full for each requested ID, so the cost grows
	        // with IDs times features.
	        for (int k =0; k < typeNames.length; k++){
	        
    		    
    		    
    		    FeatureCollection featuresToAdd = dataStore
                .getFeatureSource(typeNames[k]).getFeatures().collection();
            
                    
            Iterator itr = featuresToAdd.iterator();
            
            Feature currentFeature = null;
            
            while (itr.hasNext()){
                
                currentFeature = (Feature)itr.next();
                
                // Matching is by feature ID, so an ID listed twice or found in several types is
                // added more than once.
                if (currentFeature.getID().equals(featureName.getFirstChild().getNodeValue())){
                    
                    featuresForCategory.add(currentFeature);
                    
                }
            
            
                currentFeature= null;
            }
            
       }

        }
	
    }
	newCategory.addFeatures(featuresForCategory);
	
	
		return newCategory;
	}

    /**
	 * method to create the category style for a category
	 * @param styleNode node which has  the style attributes
	 * @return the category style created.
	 */
	private CategoryStyle createCategoryStyle(Node styleNode) {

		StyleBuilder sb = new StyleBuilder();

		Style newStyle = null;
		
		// The first child names the type: Line, Point or Polygon. Any other type leaves newStyle
		// null, which still gets wrapped in a CategoryStyle.
		String styleType = styleNode.getFirstChild().getFirstChild()
				.getNodeValue();
		
		if (styleType.equals("Line")) {
			
                    // Components are read in red, green, blue order; java.awt.Color throws
                    // IllegalArgumentException outside 0 to 255.
                    Node borderColor = styleNode.getChildNodes().item(1);
                    
                    int red = Integer.parseInt(borderColor.getChildNodes().item(0)
                            .getFirstChild().getNodeValue());
                    
                    int green = Integer.parseInt(borderColor.getChildNodes().item(1)
                            .getFirstChild().getNodeValue());
                    
                    int blue = Integer.parseInt(borderColor.getChildNodes().item(2)
                            .getFirstChild().getNodeValue());
                    
                    
                    
                    // Child 2 holds the stroke width.
                    Node lineSize = styleNode.getChildNodes().item(2);
                    
                    
                    
                    LineSymbolizer lineSymboliser = 
                        sb.createLineSymbolizer(new Color(red,green,blue),
                                Double.parseDouble(lineSize.getFirstChild().getNodeValue()));
                    
                    newStyle = sb.createStyle(lineSymboliser);
                    
		}
                
                else if(styleType.equals("Point")) {
                    
                        Node borderColor = styleNode.getChildNodes().item(1);
			Node fillColor = styleNode.getChildNodes().item(2);
                        
			int red = Integer.parseInt(borderColor.getChildNodes().item(0)
					.getFirstChild().getNodeValue());

			int green = Integer.parseInt(borderColor.getChildNodes().item(1)
					.getFirstChild().getNodeValue());

			int blue = Integer.parseInt(borderColor.getChildNodes().item(2)
					.getFirstChild().getNodeValue());
                        
                        
                        
                        int redFill = Integer.parseInt(fillColor.getChildNodes().item(0)
					.getFirstChild().getNodeValue());

			int greenFill = Integer.parseInt(fillColor.getChildNodes().item(1)
					.getFirstChild().getNodeValue());

			int blueFill = Integer.parseInt(fillColor.getChildNodes().item(2)
					.getFirstChild().getNodeValue());
                        
			
			// Children 3 and 4 hold the mark's name and size; the mark's border width is 0.
			Node symbolType = styleNode.getChildNodes().item(3);
			Node symbolSize = styleNode.getChildNodes().item(4);
			
	    Mark mark = sb.createMark(symbolType.getFirstChild().getNodeValue(),
                    new Color(redFill, greenFill, blueFill), new Color(red,green,blue), 0.0);
	    
	    Graphic markGraphic = sb.createGraphic(null, mark, null);
	    
	    markGraphic.setSize(sb.literalExpression(Double.parseDouble(symbolSize.getFirstChild().getNodeValue())));
	    

	PointSymbolizer pointSymboliser = 
	    sb.createPointSymbolizer(markGraphic);
	   
                
		newStyle = sb.createStyle(pointSymboliser);
                    
					
                }//end if styleType.equals("Point")

                else if(styleType.equals("Polygon")) {
    		
                    Node borderColor = styleNode.getChildNodes().item(1);
                    Node fillColor = styleNode.getChildNodes().item(2);
                    
                    
                    // Opacity applies to the fill only, and the border width is 0.
                    Node opacity = styleNode.getChildNodes().item(3);
                    
                    int red = Integer.parseInt(borderColor.getChildNodes().item(0)
                            .getFirstChild().getNodeValue());
                    
                    int green = Integer.parseInt(borderColor.getChildNodes().item(1)
                            .getFirstChild().getNodeValue());
                    
                    int blue = Integer.parseInt(borderColor.getChildNodes().item(2)
                            .getFirstChild().getNodeValue());
                    
                     
                    
                    int redFill = Integer.parseInt(fillColor.getChildNodes().item(0)
					.getFirstChild().getNodeValue());

			int greenFill = Integer.parseInt(fillColor.getChildNodes().item(1)
					.getFirstChild().getNodeValue());

			int blueFill = Integer.parseInt(fillColor.getChildNodes().item(2)
					.getFirstChild().getNodeValue());
                    

         PolygonSymbolizer polygonSymboliser = 
                    sb.createPolygonSymbolizer(new Color(redFill, greenFill, blueFill)
                            , new Color(red,green,blue),
                            0.0);

           
            polygonSymboliser.getFill().setOpacity(sb.literalExpression(Double.parseDouble(opacity.getFirstChild().getNodeValue())));
          
          
            newStyle = sb.createStyle(polygonSymboliser);

                }
                
		CategoryStyle categoryStyle = CategoryStyleFactory.createCategoryStyle();
                
		categoryStyle.setStyle(newStyle);
		
		return categoryStyle;
		
	}//end createCategoryStyle

	/**
	 * This method accept node and one of its attribute name, and will return
	 * the value of node. This is used for simple nodes in xml file. We can
	 * extract details of child nodes only with this attribute.
	 * 
	 * @param rootNode
	 *            Node from witch we want to extract the value
	 * @param nodeName
	 *            Name of attribute which we want to extract
	 */
	public String getNodeValue(Node rootNode, String nodeName) {

		// Returns null when no child has the name. Only the first match is read, and it must have
		// a child or NullPointerException follows.
		String nodeValue = null;

		NodeList nl = rootNode.getChildNodes();

		for (int i = 0; i < nl.getLength(); i++) {
			if (nl.item(i).getNodeName().equals(nodeName)) {
				nodeValue = nl.item(i).getFirstChild().getNodeValue();
				break;
			}
		}

		return nodeValue;
	}

}// end class LoadingObject
