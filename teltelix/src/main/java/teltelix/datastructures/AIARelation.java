/*
 * Passes two ReasoningObjects and an AIARelationTypeContainer to ReasoningRelation, adding nothing
 * else.
 */
package teltelix.datastructures;

public class AIARelation extends ReasoningRelation {
	
	public AIARelation (ReasoningObject obj1, ReasoningObject obj2, AIARelationTypeContainer types) {
		super(obj1,obj2,types);
	}

}
