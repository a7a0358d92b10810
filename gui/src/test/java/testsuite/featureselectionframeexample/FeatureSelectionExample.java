package testsuite.featureselectionframeexample;

import com.vividsolutions.jts.io.ParseException;

import gui.components.trees.categorytree.CategoryTree;
import gui.components.trees.querytree.FeatureSelectionFrame;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JLayeredPane;
import javax.swing.SwingUtilities;

import model.datastructures.QueryObject;

import org.geotools.factory.FactoryConfigurationError;
import org.geotools.feature.IllegalAttributeException;
import org.geotools.feature.SchemaException;
import org.geotools.filter.IllegalFilterException;

import testsuite.categorytree_testsuite.CategoryTreeExample;

/**
 * Shows a FeatureSelectionFrame inside a desktop pane. The frame is built over the sample category
 * graph, which includes features.
 */
public class FeatureSelectionExample {
  /**
   * Create the GUI and show it. For thread safety, this method should be
   * invoked from the event-dispatching thread.
   */
  private static void createAndShowGUI() throws FactoryConfigurationError, SchemaException, ParseException,
      IllegalAttributeException {
    // Make sure we have nice window decorations.
    JFrame.setDefaultLookAndFeelDecorated(true);

    // Create and set up the window.
    JFrame frame = new JFrame("FeatureSelectionExample");
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

    // Create and set up the content pane.
    FeatureSelectionFrame newContentPane;
    // IllegalFilterException is caught here because createAndShowGUI does not declare it.
    try {
      newContentPane = new FeatureSelectionFrame(new CategoryTree(CategoryTreeExample.getCategoryGraph()));
      newContentPane.setOpaque(true); // content panes must be opaque

      // Add content pane to a container frame.
      JDesktopPane desktop = new JDesktopPane();
      // With a null layout, the desktop places each child only by its own bounds.
      desktop.setLayout(null);

      // PALETTE_LAYER puts this frame above any frame on the default layer.
      desktop.add(newContentPane, JLayeredPane.PALETTE_LAYER);

      frame.setContentPane(desktop);

      // Display the window.
      frame.setBounds(100, 100, 500, 500);
      frame.setVisible(true);
      // This runs only after the outer frame is visible, with a new, empty QueryObject.
      newContentPane.run(50, 50, new QueryObject());
    } catch (FactoryConfigurationError e) {
      e.printStackTrace();
    } catch (SchemaException e) {
      e.printStackTrace();
    } catch (ParseException e) {
      e.printStackTrace();
    } catch (IllegalAttributeException e) {
      e.printStackTrace();
    } catch (IllegalFilterException e) {
      e.printStackTrace();
    }
  }

  public static void main(String[] args) {
    // Schedule a job for the event-dispatching thread:
    // creating and showing this application's GUI.
    SwingUtilities.invokeLater(new Runnable() {
      @Override
      public void run() {
        // Exceptions that escape createAndShowGUI are printed, and the window may already be
        // showing.
        try {
          createAndShowGUI();
        } catch (FactoryConfigurationError e) {
          e.printStackTrace();
        } catch (SchemaException e) {
          e.printStackTrace();
        } catch (ParseException e) {
          e.printStackTrace();
        } catch (IllegalAttributeException e) {
          e.printStackTrace();
        }
      }
    });
  }
}
