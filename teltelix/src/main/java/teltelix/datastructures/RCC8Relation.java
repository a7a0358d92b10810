package teltelix.datastructures;

/**
 * <p>Title: RCC8Relation</p>
 * <p>Description: A class to represent relations between (spatial) objects.
 * </p>
 */
public class RCC8Relation 
extends ReasoningRelation
{
	/**
	 * Accepts only an RCC-8 container, so reversing this relation uses the RCC-8 reverse table.
	 */
	public RCC8Relation(ReasoningObject object1, ReasoningObject object2,
			RCC8RelationTypeContainer relationTypeParam)
	{
		super(object1, object2, relationTypeParam);
	}
}
