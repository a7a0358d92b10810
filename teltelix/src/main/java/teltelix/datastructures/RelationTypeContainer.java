package teltelix.datastructures;

/**
 * <p>Title: RelationTypeContainer</p>
 * <p>Description: A class to contain several relation types.
 * </p>
 */
public abstract class RelationTypeContainer  
{
	/**
	 * One slot per relation type, addressed by getArrayIndex, and empty slots hold the subclass's
	 * null type rather than null. Both constructors run initialiseTypesArray before subclass field
	 * initialisers, so implementations must not rely on subclass fields.
	 */
	private RelationType[]						_relationTypes;
	
	/**
	 * Default constructor.
	 *
	 */
	public RelationTypeContainer()
	{
		// Each relation type must initialise the relation types array. See the
		//  function comment in the abstract method for more on this.
		initialiseTypesArray();
	}
	
	
	/**
	 * Constructor that initialises the Relation Type Container with the 
	 * specified relation types.
	 * @param relationTypes the relation types array.
	 */
	public RelationTypeContainer(RelationType[] 		relationTypes)
	{
		// Each relation type must initialise the relation types array. See the
		//  function comment in the abstract method for more on this.
		initialiseTypesArray();
	
		// Each type goes to the slot given by its array index, so duplicates overwrite the same
		// slot. A null type, whose index is -1, throws ArrayIndexOutOfBoundsException.
		for (int typeInd = 0; typeInd != relationTypes.length; ++typeInd)
		// go through all present relation types
		{
			// place each of these into the relation types' superset
			_relationTypes[relationTypes[typeInd].getArrayIndex()] = relationTypes[typeInd];
		}
	}
	
	
	/**
     * Each relation type must initialise the relation types array, filling it
     *  with its null types.
     */
	public abstract void initialiseTypesArray();
	
	
	/**
	 * Intersect into this relation type container, the relation types contained
	 *   in the specified arguments.
	 *
	 * @param newRelationTypes the relation types to include in this object.
	 */
	public void intersect(RelationTypeContainer 			newRelationTypes)
	{
	        // Assumes both containers use the same slot layout and length. A slot survives only if
	        // the other container holds an equal value in the same slot, so {EC, PO} intersected
	        // with {PO, TPP} leaves {PO}.
	        RelationType[] types = newRelationTypes.getRelationTypes();
	
	        // include the relation types in this container
	        for (int typeInd = 0; typeInd != _relationTypes.length; ++typeInd)
	        // go through all present relation types
	        {
	            // check if the current relation type is not null and if it is not
	            //  present in the specified types
	            if ((!_relationTypes[typeInd].equals(_relationTypes[typeInd].getNullType())) && (!_relationTypes[typeInd].equals(types[typeInd])))
	            // this relation type is not present in the specified types
	            {
	                // remove this relation type
	                _relationTypes[typeInd] = _relationTypes[typeInd].getNullType();
	            }
	        }
	}
	
	
	/**
	 * Add to this relation type container, the relation types contained
	 *   in the specified arguments.
	 *
	 * @param newRelationTypes the relation types to include in this object.
	 */
	public void unify(RelationTypeContainer 			newRelationTypes)
	{
	        // Copies each non-null type into its slot and keeps slots already set, so the result
	        // is the union.
	        RelationType[] types = newRelationTypes.getRelationTypes();
	
	        // include the relation types in this container
	        for (int typeInd = 0; typeInd != types.length; ++typeInd)
	        // go through all present relation types
	        {
	            // include the relation type if it is not null
	            if (!types[typeInd].equals(types[typeInd].getNullType()))
	            // not null type
	            {
	                _relationTypes[types[typeInd].getArrayIndex()] = types[typeInd];
	            }
	        }
	}
	
	
	/**
	 * Test if the container contains a relation type.
	 * @param relationType the relation type to test for.
	 * @return <code>true</code> if the relation type 
	 * is included in this object.
	 */
	public boolean contains(RelationType 			relationType)
	{
		// Null slots are skipped, so asking for the null type itself returns false.
		for (int typeInd = 0; typeInd != _relationTypes.length; ++typeInd)
		// go through all present relation types
		{
			// include the relation types that are not null-types
			if (!_relationTypes[typeInd].equals(_relationTypes[typeInd].getNullType()))
			//  not a null type
			{
				// check if this is the specified relation type
				if (_relationTypes[typeInd].equals(relationType))
				// this is the specified relation type
				{
					// the relation type exists
					return true;
				}
			}
		}
	
		// no such relation type
		return false;
	}
	
	
	/**
	 * Test is this relation types contain the relation types of the specified
	 *  container.
	 * @param relationTypesContainer the types to test for.
	 * @return <code>true</code> if the relation types of the 
	 * specified container is included in this object.
	 */
	public boolean contains(RelationTypeContainer 			relationTypesContainer)
	{
		// Every non-null type of the other container must sit in its own slot here. An empty or
		// all-null container is contained trivially.
		RelationType[] otherTypes = relationTypesContainer.getRelationTypes();
	
		for (int typeInd = 0; typeInd != otherTypes.length; ++typeInd)
		// go through all of the specified relation types
		{
			// do not bother to test null types
			if (!otherTypes[typeInd].equals(otherTypes[typeInd].getNullType()))
			// this is not a null type
			{
				// check if this relation type is not part of this object
				if (!otherTypes[typeInd].equals(_relationTypes[otherTypes[typeInd].getArrayIndex()]))
				// not a part
				{
					// this is the only possibility for the relation types to NOT be
					//   in this object
					return false;
				}
			}
		}
	
	    return true;
	}
	
	
	/**
	 * Test is this relation types contain the relation types contained in the
	 *  specified array.
	 * @param otherTypes the types to test for.
	 * @return <code>true</code> if the relation types of the 
	 * specified array is included in this object.
	 */
	public boolean contains(RelationType[] 			otherTypes)
	{
		// An empty array returns true. Any null type in the array returns false, since
		// contains(RelationType) never matches null types.
		for (int typeInd = 0; typeInd != otherTypes.length; ++typeInd)
		// go through all of the specified relation types
		{
			// test if this relation type is contained in this object
			if (!contains(otherTypes[typeInd]))
			// not contained
			{
				return false;
			}
		}
	
		return true;	
	}
	
	
	/**
	  * <code>getRelationTypes()</code> returns the relation types represented by
	  *  this object.
	  *
	  * @return the relation type(s).
	  */
	public RelationType[] getRelationTypes()
	{
	    // Returns the internal array itself, so changes made through it change this container.
	    return _relationTypes;
	}
	
	
	/**
	  * <code>setRelationTypes()</code> defines the relation types of this object.
	  *
	  * @param relationTypesParam the relation types of this object.
	  */
	public void setRelationTypes(RelationType[] relationTypesParam)
	{
	    // Stores the array by reference. Subclasses expect an array of their own type and size.
	    _relationTypes = relationTypesParam;
	}
	
	
	/**
	 * <code>getTypeCount()</code> counts the number of singleton relation types 
	 *  that are present in this object. Singleton relation types are contained
	 *  in the super relation type set. As long as there are more than one singleton
	 *  relations, this object is a compound-type object.
	 *
	 * @return the number of singleton relation types.
	 */
	public int getTypeCount()
	{
	    int typeCount = 0;
	
	    // A container holding EC and PO gives 2, and a freshly initialised one gives 0.
	    for (int typeInd = 0; typeInd != _relationTypes.length; ++typeInd)
	    // go through all present relation types
	    {
	        // include the relation types that are not null-types
	        if (!_relationTypes[typeInd].equals(_relationTypes[typeInd].getNullType()))
	        //  not a null type
	        {
	            // include this relation among the relations of this type
	            ++typeCount;
	        }
	    }
	
	    return typeCount;
	}
	
	/**
	  * This function will Reverse the relations such that if say relationtypes 
	  *  are {A,B,C} then
	  *  
	  *   relationtypesreverse is {~A,~B,~C}
	  */
	public abstract void reverseRelationTypes();
	
	
	public String toString()
	{
		StringBuffer 					relationTypesSymbols = new StringBuffer();
		String							delim	=	"";
		
		for (int typeInd = 0; typeInd != _relationTypes.length; ++typeInd)
	    // go through all present relation types
	    {
	        // include the relation types that are not null-types
	        if (!_relationTypes[typeInd].equals(_relationTypes[typeInd].getNullType()))
	        //  not a null type
	        {
	            // include the symbol of this relation
	            relationTypesSymbols.append((new StringBuffer(delim))
	                .append(_relationTypes[typeInd].getSymbol()).toString());
	            delim	=	", ";
	        }
	    }


    	// EC and PO give "(EC, PO)", and an empty container gives "()".
    	return new StringBuffer("(").append(relationTypesSymbols.toString()).append(")").toString();
	}
}
