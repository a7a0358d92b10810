/*
 * Base for the relation factories: it stores a production mode, fills a relation collection so
 * every listed pair has a relation, and gives the expected relation count. Subclasses supply
 * produceRelation.
 */
package teltelix.factories;

import teltelix.datacollections.AbstractReasoningRelationCollection;
import teltelix.datacollections.ReasoningObjectList;
import teltelix.datastructures.ReasoningObject;
import teltelix.datastructures.ReasoningRelation;

public abstract class AbstractRelationFactory implements RelationFactory {
    
    public final static int PROD_MODE_ACCURATE_GEOMETRIC = 0;
    public final static int PROD_MODE_GENERAL = 1;
    
    /**
     * Holds 0, PROD_MODE_ACCURATE_GEOMETRIC, until setProductionMode is called, and nothing limits
     * it to the two constants.
     */
    private int _productionMode;
    
    public void setProductionMode(int productionMode) {
        _productionMode = productionMode;
    }
    
    public int getProductionMode(){
        return _productionMode;
    }
    
    public void ensureCompleteRelationNetwork(ReasoningObjectList objectList, AbstractReasoningRelationCollection relationCollection) {
        final int size = objectList.size();
        for (int i = 0; i < size; i++) {
            ReasoningObject nextObjectA = (ReasoningObject)objectList.get(i);
            // Starting j at i + 1 visits each unordered pair once, checking only the A-to-B
            // direction; 3 objects give pairs (0,1), (0,2), (1,2).
            for (int j = i + 1; j < size; j++) {
                ReasoningObject nextObjectB = (ReasoningObject)objectList.get(j);
                if(relationCollection.getRelationBetween(nextObjectA, nextObjectB) == null){
                    ReasoningRelation newRelation = produceRelation(nextObjectA, nextObjectB);
                    relationCollection.add(newRelation);
                }
            }
        }
    }
    
    public int expectedRelationsCount(int numberOfObjects) {
        // Counts ordered pairs: 4 objects give 4 * 3 = 12, and one object gives 0.
        return numberOfObjects * (numberOfObjects-1);
    }
}
