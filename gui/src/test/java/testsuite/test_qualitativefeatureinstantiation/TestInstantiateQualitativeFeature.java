/*
 * Console driver that runs three hill-climbing searches, each placing one RelativeFeature relative
 * to fixed point features. Each test builds a category of WKT points and attaches a
 * ReasoningFeatureRelationList as listener to a ReasoningFeatureList. It then sets a nearness
 * factor, adds the relative feature, and fills that feature's defining query with conditions.
 * Finally it runs HillClimbingAlgorithm on an InstantiationProblem within StateBounds and prints
 * the solution and its InstantiationFunction score. The getData and getComplexData helpers print
 * setup errors and return null instead of throwing.
 */
package testsuite.test_qualitativefeatureinstantiation;

import com.vividsolutions.jts.geom.Point;
import com.vividsolutions.jts.io.ParseException;
import com.vividsolutions.jts.io.WKTReader;

import java.awt.Color;

import model.ApplicationModel;
import model.datacollections.CategoryList;
import model.datacollections.ReasoningFeatureList;
import model.datacollections.ReasoningFeatureRelationList;
import model.datastructures.Category;
import model.datastructures.CategoryStyle;
import model.datastructures.Condition;
import model.datastructures.Query;
import model.datastructures.QueryObject;
import model.datastructures.RelativeFeature;
import model.factories.CategoryFactory;
import model.factories.CategoryStyleFactory;
import model.utilities.HillClimbingAlgorithm;
import model.utilities.InstantiationFunction;
import model.utilities.InstantiationProblem;
import model.utilities.State;
import model.utilities.StateBounds;
import model.utilities.StateFactory;

import orbital.algorithm.template.GeneralSearchProblem;

import org.geotools.factory.FactoryConfigurationError;
import org.geotools.feature.AttributeType;
import org.geotools.feature.AttributeTypeFactory;
import org.geotools.feature.Feature;
import org.geotools.feature.FeatureType;
import org.geotools.feature.FeatureTypeFactory;
import org.geotools.feature.IllegalAttributeException;
import org.geotools.feature.SchemaException;
import org.geotools.styling.Graphic;
import org.geotools.styling.Mark;
import org.geotools.styling.Style;
import org.geotools.styling.StyleBuilder;

import teltelix.datastructures.QPRelationType;

public class TestInstantiateQualitativeFeature {
    
    public static void main(String[] args) {    
        
        TestInstantiateQualitativeFeature test = new TestInstantiateQualitativeFeature();
        
        // The tests run one after another in a single try, so an IllegalAttributeException or
        // ParseException from one skips the rest; other exceptions, such as a NullPointerException
        // from a null list, are not caught here.
        try {
            test.testBasicCase();
            test.testLargerExample();
            test.testComplexExample();

            
        } catch (IllegalAttributeException ex) {
            ex.printStackTrace();
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
                
        
        
    }
    
    /**
     * Two points 20 apart, nearness 10, so the pair is two nearness units apart; the relative
     * feature must be VERY_NEAR to both.
     */
    public void testBasicCase() throws IllegalAttributeException, ParseException {
        
        String c1, c2;
        // These are only coordinate fragments; createEnvironment prefixes "POINT ", so "(0 0)" is
        // read as "POINT (0 0)".
        c1 = "(0 0)";
        c2 = "(20 0)";
        
        double nearness = 10.0;
    
        // getData returns null if setup failed, and list.get(0) then throws NullPointerException.
        CategoryList list = getData(c1, c2);
        
        Category data = (Category) list.get(0);        
        
        ReasoningFeatureList reasoningFeatures = new ReasoningFeatureList();
                
        ReasoningFeatureRelationList reasoningFeaturesRelations = new ReasoningFeatureRelationList();
        // The nearness factor is configured first, before the listener is attached and before any
        // features are loaded.
        reasoningFeaturesRelations.getRelationFactory().getQPFuzzyFunction().calculateAndSetNearnessFactor(nearness);
        
        // The listener is attached before ensureConsistentWithData and add, so it is already
        // registered when those features are put into the list.
        reasoningFeatures.addListener(reasoningFeaturesRelations);
        
        reasoningFeatures.ensureConsistentWithData(list);
        
        // The one feature whose position is searched for; it is also added to reasoningFeatures
        // and later handed to the function.
        RelativeFeature qualitativeFeature = new RelativeFeature(new ApplicationModel());
        
        reasoningFeatures.add(qualitativeFeature);
        
        QueryObject objectA, objectB, rel;
        objectA = new QueryObject();
        // Index 0 is FeatureA at c1 and index 1 is FeatureB at c2, following the addFeature order
        // in createEnvironment.
        objectA.setObject( data.getFeatureAt(0) );
        objectB = new QueryObject();
        objectB.setObject( data.getFeatureAt(1) );
                
        rel = new QueryObject();
        // One relationship instance is shared by both conditions.
        rel.setObject(QPRelationType.VERY_NEAR);
        
        Query query;
        Condition condA, condB;
        
        // Both conditions take this query's own subject as their subject, so they constrain the
        // relative feature's defining query rather than a separate subject.
        query = qualitativeFeature.getDefiningQuery();
        
        condA = new Condition();
        condA.setSubject( query.getSubject() );
        condA.setObject( objectA );
        condA.setRelationship( rel );
        
        condB = new Condition();
        condB.setSubject( query.getSubject() );
        condB.setObject( objectB );
        condB.setRelationship( rel );
        
        query.addCondition(condA);
        query.addCondition(condB);

        
        // The bounds run from -50 to 50 in each pair, reaching beyond the points' largest
        // coordinate, 20.
        StateBounds bounds = new StateBounds(-50, 50, -50, 50);                
        StateFactory factory = new StateFactory(bounds);
        
        // create the function to apply problem to 
        InstantiationFunction function = new InstantiationFunction(reasoningFeatures, reasoningFeaturesRelations);
        // Set before the function goes to the algorithm, because both solve and the final apply
        // evaluate states with it.
        function.setQualitativeFeature(qualitativeFeature);
        // create the algorithm to run 
        HillClimbingAlgorithm generalSearch = new HillClimbingAlgorithm(function, factory);                
        
        // create some problem here to run problem on function 
        GeneralSearchProblem problem = new InstantiationProblem( nearness , factory);        
        
        System.out.println(new StringBuffer("\nsolving ").append(problem));  
        // solve problem 
        State solution = (State) generalSearch.solve(problem);
                
        System.out.println(new StringBuffer("Found solution:\n").append(solution));
        // Evaluates the returned state again with the same function, so the printed score is the
        // one it reaches under these conditions.
        System.out.println(new StringBuffer("With score of ").append(function.apply(solution)));
        
    }
    
    /**
     * Same setup as testBasicCase at a much larger scale: the points are about 282843 apart
     * (200000 times the square root of 2), about 2.8 nearness units against 2 in the basic case.
     */
    public void testLargerExample() throws IllegalAttributeException, ParseException {
        
        String c1, c2;
        c1 = "(0 0)";
        c2 = "(200000 200000)";
        
        double nearness = 100000;
    
        CategoryList list = getData(c1, c2);
        
        Category data = (Category) list.get(0);        
        
        ReasoningFeatureList reasoningFeatures = new ReasoningFeatureList();
                
        ReasoningFeatureRelationList reasoningFeaturesRelations = new ReasoningFeatureRelationList();
        reasoningFeaturesRelations.getRelationFactory().getQPFuzzyFunction().calculateAndSetNearnessFactor(nearness);
        
        reasoningFeatures.addListener(reasoningFeaturesRelations);
        
        reasoningFeatures.ensureConsistentWithData(list);
        
        RelativeFeature qualitativeFeature = new RelativeFeature(new ApplicationModel());
        
        reasoningFeatures.add(qualitativeFeature);
        
        QueryObject objectA, objectB, rel;
        objectA = new QueryObject();
        objectA.setObject( data.getFeatureAt(0) );
        objectB = new QueryObject();
        objectB.setObject( data.getFeatureAt(1) );
                
        rel = new QueryObject();
        rel.setObject(QPRelationType.VERY_NEAR);
        
        Query query;
        Condition condA, condB;
        
        query = qualitativeFeature.getDefiningQuery();
        
        condA = new Condition();
        condA.setSubject( query.getSubject() );
        condA.setObject( objectA );
        condA.setRelationship( rel );
        
        condB = new Condition();
        condB.setSubject( query.getSubject() );
        condB.setObject( objectB );
        condB.setRelationship( rel );
        
        query.addCondition(condA);
        query.addCondition(condB);

        
        // The bounds of 400000 each way exceed the far point's 200000 coordinates by a factor of
        // two.
        StateBounds bounds = new StateBounds(-400000, 400000, -400000, 400000);                
        StateFactory factory = new StateFactory(bounds);
        
        // create the function to apply problem to 
        InstantiationFunction function = new InstantiationFunction(reasoningFeatures, reasoningFeaturesRelations);
        function.setQualitativeFeature(qualitativeFeature);
        // create the algorithm to run 
        HillClimbingAlgorithm generalSearch = new HillClimbingAlgorithm(function, factory);                
        
        // create some problem here to run problem on function 
        GeneralSearchProblem problem = new InstantiationProblem( nearness , factory);        
        
        System.out.println(new StringBuffer("\nsolving ").append(problem));  
        // solve problem 
        State solution = (State) generalSearch.solve(problem);
                
        System.out.println(new StringBuffer("Found solution:\n").append(solution));
        System.out.println(new StringBuffer("With score of ").append(function.apply(solution)));
        
    }

    /**
     * Six points with nearness 100, placed by six conditions from createQuery; the coordinates run
     * from 0 to 500, so the bound of 500 just reaches the highest one, a at y 500.
     */
    public void testComplexExample() throws IllegalAttributeException, ParseException {
        
        double nearness = 100;
        double bound = 500;
    
        CategoryList list = getComplexData();
        
        Category data = (Category) list.get(0);
                
        ReasoningFeatureList reasoningFeatures = new ReasoningFeatureList();
                
        ReasoningFeatureRelationList reasoningFeaturesRelations = new ReasoningFeatureRelationList();
        reasoningFeaturesRelations.getRelationFactory().getQPFuzzyFunction().calculateAndSetNearnessFactor(nearness);
        
        reasoningFeatures.addListener(reasoningFeaturesRelations);
        
        reasoningFeatures.ensureConsistentWithData(list);
        
        RelativeFeature qualitativeFeature = new RelativeFeature(new ApplicationModel());
        
        reasoningFeatures.add(qualitativeFeature);
        
        Query query;
        
        query = qualitativeFeature.getDefiningQuery();
        // createQuery reads feature indices 0 to 5, so the category must hold at least six
        // features, as createComplexEnvironment provides.
        createQuery(query, data);
        
        // All four limits come from the single bound value, which gives a square centred on the
        // origin.
        StateBounds bounds = new StateBounds(-bound, bound, -bound, bound);                
        StateFactory factory = new StateFactory(bounds);
        
        // create the function to apply problem to 
        InstantiationFunction function = new InstantiationFunction(reasoningFeatures, reasoningFeaturesRelations);
        function.setQualitativeFeature(qualitativeFeature);
        // create the algorithm to run 
        HillClimbingAlgorithm generalSearch = new HillClimbingAlgorithm(function, factory);                
        
        // create some problem here to run problem on function 
        GeneralSearchProblem problem = new InstantiationProblem( nearness , factory);        
        
        System.out.println(new StringBuffer("\nsolving ").append(problem));  
        // solve problem 
        State solution = (State) generalSearch.solve(problem);
                
        System.out.println(new StringBuffer("Found solution:\n").append(solution));
        System.out.println(new StringBuffer("With score of ").append(function.apply(solution)));
        
    }
    
    /**
     * Index order from createComplexEnvironment: a(0,500), b(400,400), c(200,250), d(410,200),
     * e(75,75), f(250,100). The subject must be VERY_NEAR c and d, NEAR b, MODERATELY_FAR a and f,
     * and FAR e.
     */
    public void createQuery(Query query, Category data) {
        QueryObject a, b, c, d, e, f, vnear, near, modfar, far;
        
        a = new QueryObject();
        b = new QueryObject();
        c = new QueryObject();
        d = new QueryObject();
        e = new QueryObject();
        f = new QueryObject();                
        a.setObject( data.getFeatureAt(0) );
        b.setObject( data.getFeatureAt(1) );
        c.setObject( data.getFeatureAt(2) );
        d.setObject( data.getFeatureAt(3) );
        e.setObject( data.getFeatureAt(4) );
        f.setObject( data.getFeatureAt(5) );
                
        vnear = new QueryObject();
        near = new QueryObject();
        modfar = new QueryObject();
        far = new QueryObject();

        // Each relationship instance is shared where a type repeats: vnear by c1 and c3, modfar by
        // c4 and c6.
        vnear.setObject(QPRelationType.VERY_NEAR);
        near.setObject(QPRelationType.NEAR);
        modfar.setObject(QPRelationType.MODERATELY_FAR);
        far.setObject(QPRelationType.FAR);

        
        Condition c1, c2, c3, c4, c5, c6;
        c1 = new Condition();
        c1.setSubject( query.getSubject() );
        c1.setObject( c );
        c1.setRelationship( vnear );
        
        c2 = new Condition();
        c2.setSubject( query.getSubject() );
        c2.setObject( b );
        c2.setRelationship( near );
        
        c3 = new Condition();
        c3.setSubject( query.getSubject() );
        c3.setObject( d );
        c3.setRelationship( vnear );       
        
        c4 = new Condition();
        c4.setSubject( query.getSubject() );
        c4.setObject( a );
        c4.setRelationship( modfar );
        
        c5 = new Condition();
        c5.setSubject( query.getSubject() );
        c5.setObject( e );
        c5.setRelationship( far );
        
        c6 = new Condition();
        c6.setSubject( query.getSubject() );
        c6.setObject( f );
        c6.setRelationship( modfar );
        
        query.addCondition(c1);
        query.addCondition(c2);
        query.addCondition(c3);
        query.addCondition(c4);
        query.addCondition(c5);
        query.addCondition(c6);
     
    }
    
    
    /**
     * Turns the four checked setup exceptions into a printed stack trace and a null result, which
     * callers do not check.
     */
    private CategoryList getData(String coordinateA, String coordinateB){
        try {
            return createEnvironment(coordinateA, coordinateB);
        } catch (FactoryConfigurationError ex) {
            ex.printStackTrace();
        } catch (SchemaException ex) {
            ex.printStackTrace();
        } catch (IllegalAttributeException ex) {
            ex.printStackTrace();
        } catch (ParseException ex) {
            ex.printStackTrace();
        }

        return null;
        
    }
    
     /**
      * Builds a feature type with one Point attribute named the_geom, two features with the ids
      * FeatureA and FeatureB, and a one-entry list holding the category that contains them.
      */
     public CategoryList createEnvironment(String coordinateA, String coordinateB) throws FactoryConfigurationError, SchemaException, IllegalAttributeException, ParseException {
         String wkt;
         WKTReader wktReader = new WKTReader();
         FeatureType type;

         /*
          * To create a feature type, we first need to create an AttributeType.
          * For that, first, we specify the geometry type class.
          */

         AttributeType[] types = new AttributeType[1];
         types[0] = AttributeTypeFactory.newAttributeType("the_geom", Point.class);
         type = FeatureTypeFactory.newFeatureType(types, "DEFAULT_FEATURE_TYPE");

         wkt = "POINT " + coordinateA;
         // WKTReader.read returns a general Geometry; the cast throws ClassCastException if the
         // fragment does not describe a point.
         Feature a = type.create(new Object[]{(Point) wktReader.read(wkt)}, "FeatureA");

         wkt = "POINT " + coordinateB;
         Feature b = type.create(new Object[]{(Point) wktReader.read(wkt)}, "FeatureB");
                
         // The factory instance is dropped; only the static createCategory result is kept.
         new CategoryFactory();
         Category cat = CategoryFactory.createCategory();

         cat.addFeature(a);
         cat.addFeature(b);

         CategoryList list = new CategoryList();
         list.add(cat);

         return list;
     }
    
    /**
     * Same error handling as getData: failures are printed and null is returned.
     */
    public CategoryList getComplexData(){
        try {
            return createComplexEnvironment();
        } catch (FactoryConfigurationError ex) {
            ex.printStackTrace();
        } catch (SchemaException ex) {
            ex.printStackTrace();
        } catch (IllegalAttributeException ex) {
            ex.printStackTrace();
        } catch (ParseException ex) {
            ex.printStackTrace();
        }

        return null;
        
    }

     /**
      * Same one-attribute point type as createEnvironment, but with six features and a category
      * style attached.
      */
     public CategoryList createComplexEnvironment() throws FactoryConfigurationError, SchemaException, IllegalAttributeException, ParseException {
         WKTReader r = new WKTReader();
         FeatureType t;

         AttributeType[] types = new AttributeType[1];
         types[0] = AttributeTypeFactory.newAttributeType("the_geom", Point.class);
         t = FeatureTypeFactory.newFeatureType(types, "DEFAULT_FEATURE_TYPE");

         Feature a, b, c, d, e, f;
         
         a = create(r, t, 0, 500);
         b = create(r, t, 400, 400);
         c = create(r, t, 200, 250);
         d = create(r, t, 410, 200);
         e = create(r, t, 75, 75);
         f = create(r, t, 250, 100);
                
         new CategoryFactory();
         Category cat = CategoryFactory.createCategory();
         cat.addFeature(a);
         cat.addFeature(b);
         cat.addFeature(c);
         cat.addFeature(d);
         cat.addFeature(e);
         cat.addFeature(f);

         CategoryList list = new CategoryList();
         list.add(cat);

         StyleBuilder sb=new StyleBuilder();
         // StyleBuilder.createMark takes a name, fill colour, border colour and border width,
         // giving a yellow circle with a red border of width 0.
         Mark mark=sb.createMark("circle", Color.YELLOW, Color.RED, 0.0);
         // The null arguments leave out an external graphic and a symbolizer, so the mark alone
         // draws each point.
         Graphic graphic=sb.createGraphic(null,mark,null);
         Style style=sb.createStyle(sb.createPointSymbolizer(graphic));
         
         new CategoryStyleFactory();
         CategoryStyle catStyle = CategoryStyleFactory.createCategoryStyle();
         catStyle.setStyle(style);
         cat.setCategoryStyle(catStyle);
         
         return list;
     }
     /**
      * Builds the WKT and the feature id from the same numbers, so create(r, t, 400, 400) reads
      * "POINT (400 400)" with id "x=400,y=400".
      */
     private Feature create(WKTReader wktReader, FeatureType type, int x, int y) throws IllegalAttributeException, ParseException{
         return type.create(new Object[]{ (Point) wktReader.read("POINT (" + x + " " + y + ")") }, "x="+x+",y="+y);
     }
     
}
