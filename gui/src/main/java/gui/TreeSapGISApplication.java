package gui;

import com.jgoodies.looks.plastic.Plastic3DLookAndFeel;
import com.jgoodies.looks.plastic.PlasticLookAndFeel;
import com.jgoodies.looks.plastic.theme.SkyBluerTahoma;

import gui.components.trees.categorytree.CategoryTree;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JSplitPane;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.border.TitledBorder;

import model.ApplicationModel;

/**
 * This is the top level of the GUI core.  It contains the {@link JDesktopPane} which is where all components of
 * the GUI are located.
 *
 */
public class TreeSapGISApplication extends JFrame implements Runnable{
		
	private ApplicationModel _model;
	private ViewController _viewController;

	/** The desktop pane which is all the actual UI */
	private JDesktopPane _desktop;
	
	private CategoryTree _categoryListTree;
	
	/**
	 * The obligatory no argument constructor.
	 */
    public TreeSapGISApplication() {
        // The constructor only titles the frame and sets its icon; all layout waits for build.
        super("TreeSap GIS");
        setIconImage(GUIConstants.APPLICATION_ICON);        
    }
    
    /**
     * Builds this application.
     * 
     * @param model The model to run the UI on.
     */
	public void build(ApplicationModel model){
				
		// Apply the look and feel theme, then build the UI.
		setLookAndFeel();
		
		// Create the main application window.
		final int inset = 50;
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Example: on a 1920x1080 screen the window sits at (50,50) with a size of 1820x980.
		setBounds(inset, inset, screenSize.width  - inset*2, screenSize.height - inset*2);
		addWindowListener(new WindowAdapter() {
			// Closing the window ends the whole process.
			public void windowClosing(WindowEvent e) { System.exit(0); }
		});
		
		// Must be assigned before setupGUI, because buildComponents reads the model's category
		// list.
		_model = model;
		_viewController = new ViewController(this);
		_model.getViewList().addListener(_viewController);
		
		setupGUI();
		setVisible(true);
	}
	
	/**
	 * Sets the look and feel for this application.
	 * 
	 */
	private void setLookAndFeel()
	{
		// The theme is set first, because the Plastic look reads the current theme when it is
		// installed. It must be installed before setupGUI creates its components, since existing
		// components keep the look they were built with.
		PlasticLookAndFeel.setMyCurrentTheme(new SkyBluerTahoma());
		try{		
			// On failure the trace is printed and the default look stays in use.
			UIManager.setLookAndFeel(new Plastic3DLookAndFeel());
		 }
		catch(UnsupportedLookAndFeelException e) { e.printStackTrace(); }
	}
	
	/**
	 * Sets up all the UI components in this application.
	 * 
	 */
	public void setupGUI(){
		
		// Setup the topmost level (ie: no indentation).
		_desktop = new JDesktopPane();		
		getContentPane().setLayout(new BorderLayout());
		// With no layout manager, each internal frame is placed by its own bounds.
		_desktop.setLayout(null);	// now absolute.		
		// While dragging, only an outline is drawn; the frame is repainted when it is dropped.
		_desktop.setDragMode(JDesktopPane.OUTLINE_DRAG_MODE);
		
		setVisible(true);
		
		// Must run before buildPanels, which hands the category tree to the control panel.
		buildComponents();
		buildPanels();
	}
	
	/**
	 * Builds user interface components that are used by the panels. 
	 * 
	 */
	private void buildComponents(){
		
		// The category tree.
		_categoryListTree = new CategoryTree(_model.getCategoryList());
		_categoryListTree.setupPopupMenu();
		
	}
	
	/**
	 * Builds the panels of the GUI from the components found in {@link #buildComponents()}.
	 *  
	 */
	private void buildPanels(){
		
	
		CreateControlPanel controlPanelCreator = new CreateControlPanel();
		
		JSplitPane controlPane = controlPanelCreator.buildTabbedPanel(_categoryListTree, this);
		
		// Now add controlPane and _desktop in another JSplitPane for one driven divider.
	
		JSplitPane mainSplitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, controlPane, _desktop);
		mainSplitPane.setOneTouchExpandable(true);
		// A start of 250 matches the control side's minimum width, so the control side opens at
		// its smallest allowed width.
		mainSplitPane.setDividerLocation(250);
		// Both sides share one minimum, so neither can be dragged below 250x100.
		Dimension minimumSize = new Dimension(250, 100);
		controlPane.setMinimumSize(minimumSize);
		_desktop.setMinimumSize(minimumSize);
		mainSplitPane.setPreferredSize(new Dimension(400, 200));
		getContentPane().add(mainSplitPane, BorderLayout.CENTER);

	}
	
	private TitledBorder createTitledBorder(String title) {
		TitledBorder titled = BorderFactory.createTitledBorder(BorderFactory.createEmptyBorder(), title);
		titled.setTitleJustification(TitledBorder.CENTER);
		titled.setTitlePosition(TitledBorder.DEFAULT_POSITION);
		return titled;
	}
	
	
	
   /**
     * Returns the ApplicationModel behind this application.
     * 
     * @return the model that is in use by this appliation.
     */
    public ApplicationModel getModel() { return _model; }    
	
    /**
	 *  Retrieves the desktop where all the UI components are.
	 * 
	 * @return the desktop.
	 */
	private Container getDesktopPane() { return _desktop; }

	public Container getDesktop() { return _desktop; }	
		
	/**
	 * Loads a project file and initializes the model with the contents of that model.
	 * 
	 * @param loadedProjectFileName The name of the project file that was previously saved by this application.
	 */
	public void loadProject(String loadedProjectFileName) {
		_model.loadProject(loadedProjectFileName);
	}
	
	/**
	 * This method, when called, immediately updates the GUI components for display.
	 * 
	 */
	public void run(){
		repaint();
		validate();					
	}

	/**
	 * Saves the current data in the model to a file.  
	 * 
	 * @param saveProjectFileName The file name of the output file.
	 */
	public void saveProject(String saveProjectFileName) {
		_model.saveProject(saveProjectFileName);
	}
}
