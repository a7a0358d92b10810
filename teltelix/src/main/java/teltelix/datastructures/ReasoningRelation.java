package teltelix.datastructures;

/**
 * <p>Title: Relation</p>
 * <p>Description: A class to represent relations between (spatial) objects.
 * </p>
 *
 */
public abstract class ReasoningRelation 
{
	/**
	 * The container is held by reference, not copied, so reversing this relation also changes it
	 * for anyone else holding it.
	 */
	private RelationTypeContainer						_relationTypesContainer;
	private ReasoningObject								_firstObject;
	private ReasoningObject								_secondObject;

	/**
	 * Constructor.
	 *
	 * @param object1 the first object in the relation.
	 * @param object2 the second object in the relation.
	 * @param relationTypes the container of relation types of the relation.
	 */
	public ReasoningRelation(ReasoningObject					object1,
	                            ReasoningObject 				object2,
	                            RelationTypeContainer 			relationTypes)
	{
		_firstObject 			= object1;
		_secondObject 			= object2;
		_relationTypesContainer = relationTypes;
	}


	/**
	 * Getter for the relation types container.
	 * @return the relation types container.
	 */
	public RelationTypeContainer getRelationTypesContainer()
	{
		return _relationTypesContainer;
	}


	/**
	 * Function to check if the object arguments are those of this relation.
	 * @param obj1 the first reasoning object argument.
	 * @param obj2 the second reasoning object argument.
	 * @return <code>true</code> if obj1 and obj2 are the arguments of this
	 *  relation, <code>false</code> otherwise.
	 */
	public boolean hasObjects(ReasoningObject obj1, ReasoningObject obj2)
	{
		// Compares references and is order sensitive: hasObjects(b, a) is false for R(a, b) until
		// the orientation is reversed.
		if ((obj1 == _firstObject) && (obj2 == _secondObject))
		{
			return true;
		}

		return false;
	}


	/**
	 * Function to get the first object of this relation.
	 */
	public ReasoningObject getFirstObject()
	{
		return _firstObject;
	}


	/**
	 * Function to get the second object of this relation.
	 */
	public ReasoningObject getSecondObject()
	{
		return _secondObject;
	}

	
	/**
	 * Method to reverse the relation object order such that R(A,B) becomes R(B,A).
	 */
	public ReasoningRelation reverseRelationOrientation()
	{
		// swap the first and second features
		ReasoningObject temp  = _firstObject;
		// The swap and the type reversal must happen together so the relation keeps describing the
		// same configuration. This changes the object in place and returns it.
		_firstObject          = _secondObject;
		_secondObject         = temp;
		
		// perform the reverse
		_relationTypesContainer.reverseRelationTypes();
		
		return this;
	}
	
	/**
	 * Method to get the relation types contained in this object in string representation.
	 *
	 * @return a string describing the relation types that this object contains.
	 */
	public String toString()
	{
		// String.valueOf and StringBuffer.append both print a null name as "null", but a null
		// object still throws.
		return new StringBuffer(String.valueOf(_firstObject.getName()))
		.append("::")
		.append(_relationTypesContainer.toString())
		.append("::")
		.append(_secondObject.getName())
		.toString();
	}
}
