package testsuite.relationselectionexample;

import com.jgoodies.looks.plastic.Plastic3DLookAndFeel;
import com.jgoodies.looks.plastic.PlasticLookAndFeel;
import com.jgoodies.looks.plastic.theme.SkyBluerTahoma;
import com.vividsolutions.jts.io.ParseException;

import gui.components.trees.querytree.RelationSelectionFrame;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JLayeredPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import model.datastructures.QueryObject;

import org.geotools.factory.FactoryConfigurationError;
import org.geotools.feature.IllegalAttributeException;
import org.geotools.feature.SchemaException;

/**
 * Demo that shows a RelationSelectionFrame inside a desktop pane, started with an empty
 * QueryObject.
 */
public class RelationSelectionExample {
    
    
    /**
     * Create the GUI and show it.  For thread safety,
     * this method should be invoked from the
     * event dispatch thread.
     * 
     */
    private static void createAndShowGUI() throws FactoryConfigurationError, SchemaException, ParseException, IllegalAttributeException {        
        //Make sure we have nice window decorations.
        JFrame.setDefaultLookAndFeelDecorated(true);
                        
        //Create and set up the window.
        JFrame frame = new JFrame("FeatureSelectionExample");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);        
                        
        //Set up and install the look and feel
        PlasticLookAndFeel.setMyCurrentTheme(new SkyBluerTahoma());
        
        try {
           UIManager.setLookAndFeel(new Plastic3DLookAndFeel()); 
        }
        catch(UnsupportedLookAndFeelException e) {
            e.printStackTrace();
        }
                        
        //Create and set up the content pane.
        RelationSelectionFrame newContentPane = new RelationSelectionFrame(50, 50, new QueryObject());
        newContentPane.setOpaque(true); //content panes must be opaque
        JDesktopPane desktop = new JDesktopPane();
        // With no layout manager, children of the desktop are placed only by their own bounds.
        desktop.setLayout(null);
        // PALETTE_LAYER sits above the default layer, so this frame stays in front of any internal
        // frames added at the default layer.
        desktop.add(newContentPane, JLayeredPane.PALETTE_LAYER);
        frame.setContentPane(desktop);
        
        //Display the window.
        frame.setBounds(100,100,500,500);                
        frame.setVisible(true);
        
        // Called after the window is visible. It runs on the event dispatch thread because main
        // schedules createAndShowGUI there.
        newContentPane.run();
    }
    
    public static void main(String[] args) {
        //Schedule a job for the event dispatch thread:
        //creating and showing this application's GUI.
        javax.swing.SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                try {
                    createAndShowGUI();
                }
                catch(FactoryConfigurationError e) {
                    e.printStackTrace();
                }
                catch(SchemaException e) {
                    e.printStackTrace();
                }
                catch(ParseException e) {           
                    e.printStackTrace();
                }
                catch(IllegalAttributeException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
