/*
 * Opens a Swing window that shows a QueryTree for one sample query. main schedules
 * createAndShowGUI on the event dispatch thread. That method installs the Plastic theme and look
 * and feel, then builds this panel as the frame's content pane. The constructor makes four
 * categories with createData and passes that list, together with the query from
 * getQueryGraph_twoConditions, to the QueryTree. The static getQueryGraph builders chain
 * QueryObject wrappers into Condition objects under one Query; the ones that take a list read
 * fixed indices from it, while the others make their own categories. Checked model and geotools
 * exceptions pass up to main, which prints them.
 */
package testsuite.querytree_testsuite;

import com.jgoodies.looks.plastic.Plastic3DLookAndFeel;
import com.jgoodies.looks.plastic.PlasticLookAndFeel;
import com.jgoodies.looks.plastic.theme.SkyBluerTahoma;
import com.vividsolutions.jts.io.ParseException;

import gui.components.trees.querytree.QueryTree;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import model.datacollections.CategoryList;
import model.datastructures.Category;
import model.datastructures.Condition;
import model.datastructures.Query;
import model.datastructures.QueryObject;
import model.factories.CategoryFactory;

import org.geotools.factory.FactoryConfigurationError;
import org.geotools.feature.IllegalAttributeException;
import org.geotools.feature.SchemaException;

import teltelix.datastructures.QPRelationType;

public class QueryTreeExample extends JPanel
                               implements ActionListener {
    /**
     * Set once in the constructor; after that only its container is used, as the panel's centre
     * component.
     */
    QueryTree _tree;
    
    /**
     * createData must run first, because the query builder indexes entries 0 to 3 of the same list
     * that the tree receives; the button panel stays empty.
     */
    public QueryTreeExample() throws FactoryConfigurationError, SchemaException, ParseException, IllegalAttributeException {
        // BorderLayout is required for the PAGE_START and CENTER constraints used below.
        super(new BorderLayout());
      //Create the button panel.
        JPanel buttonPanel = new JPanel();        
                        
        // invoke createData() method
        CategoryList data = createData();
        //Create the tree.        
        _tree = new QueryTree(getQueryGraph_twoConditions(data), data);
                        
        //Add the panels.        
        add(buttonPanel, BorderLayout.PAGE_START);
        // The QueryTree is not added itself; its getContainer() result goes in CENTER, so it takes
        // all the space the empty top panel leaves.
        add(_tree.getContainer(), BorderLayout.CENTER);                
        
    }
    
    /**
     * Fixes the index order the builders depend on: Mountains is 0, Cafes 1, Forests 2 and Swamps
     * 3.
     */
    public CategoryList createData(){
        
        Category mountains, cafes, forests, swamps;
                
        // create some categories        
        new CategoryFactory();  
        // The factory instance from the previous statement is dropped; each category comes from
        // the static createCategory and is named straight after.
        mountains = CategoryFactory.createCategory();
        mountains.setName("Mountains");
        cafes = CategoryFactory.createCategory();
        cafes.setName("Cafes");
        forests = CategoryFactory.createCategory();
        forests.setName("Forests");
        swamps = CategoryFactory.createCategory();
        swamps.setName("Swamps");
        
                        
        // Insertion order below is the index order that data.get(n) in the builders reads.
        CategoryList list = new CategoryList();        
        list.add(mountains);                
        list.add(cafes);  
        list.add(forests);
        list.add(swamps);
                
        return list; 
    }
    
    /**
     * This method returns a Query on the given categories that holds
     * the same condition twice
     * @return the query
     * @throws org.geotools.factory.FactoryConfigurationError
     * @throws org.geotools.feature.SchemaException
     * @throws com.vividsolutions.jts.io.ParseException
     * @throws org.geotools.feature.IllegalAttributeException
     */
    public static Query getQueryGraph_oneCondition(CategoryList data) throws FactoryConfigurationError, SchemaException, ParseException, IllegalAttributeException {
        // Reads indices 0 and 1 of the list, so with createData's list it builds Mountains NEAR
        // Cafes twice; a list shorter than two entries fails at data.get.
        QueryObject subject, object, relationship;
        Condition condition, condition2;
        Query query;
                      
        // This same instance later becomes both the query's subject and each condition's subject,
        // which ties the conditions to the query root.
        subject = new QueryObject();
        subject.setObject(data.get(0));
        
        object = new QueryObject();
        object.setObject(data.get(1));
        
        relationship = new QueryObject();
        relationship.setObject(QPRelationType.NEAR);
        
        condition = new Condition();
        condition.setSubject(subject);
        condition.setRelationship(relationship);
        condition.setObject(object);
        
        // condition2 is a separate Condition object, but it is built from the identical subject,
        // relationship and object instances, so it duplicates condition exactly.
        condition2 = new Condition();
        condition2.setSubject(subject);
        condition2.setRelationship(relationship);
        condition2.setObject(object);
        
        query = new Query();
        query.setSubject(subject);
        query.addCondition(condition);
        query.addCondition(condition2);
        
        return query;
    }  
    
    /**
     * This method returns a Query with two conditions, the second of
     * which holds a nested condition
     * @return the query
     * @throws org.geotools.factory.FactoryConfigurationError
     * @throws org.geotools.feature.SchemaException
     * @throws com.vividsolutions.jts.io.ParseException
     * @throws org.geotools.feature.IllegalAttributeException
     */
    public static Query getQueryGraph_twoConditions(CategoryList data) throws FactoryConfigurationError, SchemaException, ParseException, IllegalAttributeException {
        
        // Needs at least four list entries. With createData's list the result is Mountains NEAR
        // Cafes, then Mountains VERY_FAR Swamps, and nested under that Swamps MODERATELY_NEAR
        // Forests.
        QueryObject subject, subject2, object, object2, relation, relation2, relation3;
        Condition condition, condition2, condition3;
        Query query;
        
                      
        subject = new QueryObject();
        subject.setObject(data.get(0));

        object = new QueryObject();
        object.setObject(data.get(1));
        
        subject2 = new QueryObject();
        subject2.setObject(data.get(2));
        
        object2 = new QueryObject();
        object2.setObject(data.get(3));
        
        relation = new QueryObject();
        relation.setObject(QPRelationType.NEAR);
        
        relation2 = new QueryObject();
        relation2.setObject(QPRelationType.VERY_FAR);
        
        relation3 = new QueryObject();
        relation3.setObject(QPRelationType.MODERATELY_NEAR);
        
        condition = new Condition();
        condition.setSubject(subject);
        condition.setRelationship(relation);
        condition.setObject(object);
        
        condition2 = new Condition();
        condition2.setSubject(subject);
        condition2.setRelationship(relation2);
        condition2.setObject(object2);
        
        condition3 = new Condition();
        // The nested condition starts from object2, the object of condition2, so it continues the
        // chain from where the outer condition ends; subject2 appears only here, as its object.
        condition3.setSubject(object2);
        condition3.setRelationship(relation3);
        condition3.setObject(subject2);           
        // Attached to condition2 rather than to the query, so the query holds only two top-level
        // conditions.
        condition2.addNestedCondition(condition3);
                
        query = new Query();
        query.setSubject(subject);
        query.addCondition(condition);
        query.addCondition(condition2);
        
        return query;
    }  
    
    
    
    public void actionPerformed(ActionEvent ae){
        
    }
    
    /**
     * This method returns a single Query with no conditions
     * @return the query
     * @throws org.geotools.factory.FactoryConfigurationError
     * @throws org.geotools.feature.SchemaException
     * @throws com.vividsolutions.jts.io.ParseException
     * @throws org.geotools.feature.IllegalAttributeException
     */
    public static Query getQueryGraph_noConditions() throws FactoryConfigurationError, SchemaException, ParseException, IllegalAttributeException {
        // Builds its own Mountains category instead of taking a list, so the resulting query has a
        // subject and no conditions.
        Category mountains;
        QueryObject subject;
        Query query;
                      
        // create categories         
        new CategoryFactory();  
        mountains = CategoryFactory.createCategory();
        mountains.setName("Mountains");
        
        
        subject = new QueryObject();
        subject.setObject(mountains);
        
        query = new Query();
        query.setSubject(subject);
                
        return query;
    }
    
    
    /**
     * This method returns a single Query with one condition
     * @return the query
     * @throws org.geotools.factory.FactoryConfigurationError
     * @throws org.geotools.feature.SchemaException
     * @throws com.vividsolutions.jts.io.ParseException
     * @throws org.geotools.feature.IllegalAttributeException
     */
    public static Query getQueryGraph_oneCondition() throws FactoryConfigurationError, SchemaException, ParseException, IllegalAttributeException {
        // Overload without a list: it builds the same Mountains NEAR Cafes condition as one entry
        // of the list version, but from freshly created categories.
        Category mountains, cafes;
        QueryObject subject, object, relationship;
        Condition condition;
        Query query;
                      
        // create categories         
        new CategoryFactory();  
        mountains = CategoryFactory.createCategory();
        mountains.setName("Mountains");
        cafes = CategoryFactory.createCategory();
        cafes.setName("Cafes");
        
        subject = new QueryObject();
        subject.setObject(mountains);
        
        object = new QueryObject();
        object.setObject(cafes);
        
        relationship = new QueryObject();
        relationship.setObject(QPRelationType.NEAR);
        
        condition = new Condition();
        condition.setSubject(subject);
        condition.setRelationship(relationship);
        condition.setObject(object);
        
        query = new Query();
        query.setSubject(subject);
        query.addCondition(condition);
                
        return query;
    }            
    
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
        JFrame frame = new JFrame("CategoryTreeExample");
        // EXIT_ON_CLOSE ends the JVM when this window closes.
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);        
                        
        //Set up and install the look and feel
        PlasticLookAndFeel.setMyCurrentTheme(new SkyBluerTahoma());
        
        try {
           // The theme is set first so that it is in place when Plastic3DLookAndFeel installs. If
           // installation fails, the error is only printed and the frame is built under whatever
           // look and feel is current.
           UIManager.setLookAndFeel(new Plastic3DLookAndFeel()); 
        }
        catch(UnsupportedLookAndFeelException e) {
            e.printStackTrace();
        }
                        
        //Create and set up the content pane.
        QueryTreeExample newContentPane = new QueryTreeExample();
        newContentPane.setOpaque(true); //content panes must be opaque
        frame.setContentPane(newContentPane);
        
        //Display the window.
        frame.setBounds(1,1,300,300);                
        // Shown only after the content pane is set, so the window appears with the tree in it.
        frame.setVisible(true);
    }
    
    public static void main(String[] args) {
        //Schedule a job for the event dispatch thread:
        //creating and showing this application's GUI.
        javax.swing.SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                // If any of the four caught exceptions is thrown, it leaves createAndShowGUI
                // before setVisible, so no window is shown and only the stack trace is printed.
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
