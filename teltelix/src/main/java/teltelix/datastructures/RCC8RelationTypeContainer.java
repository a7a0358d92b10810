package teltelix.datastructures;

import java.util.Arrays;

/**
 * <p>Title: RCC8RelationTypeContainer</p>
 * <p>Description: A class to contain the relation types for an RCC8 relation.
 * </p>
 */
public class RCC8RelationTypeContainer 
extends RelationTypeContainer
{
	/**
	 * Default constructor.
	 */
	public RCC8RelationTypeContainer()
	{
		super();
	}

	/**
	 * Constructor that initialises the Relation with the specified relation
	 *  types.
	 * @param relationTypes the relation types array.
	 */
	public RCC8RelationTypeContainer(RelationType relationTypes[])
	{
		super(relationTypes);
	}

	/**
	 * Initialises the relation types array with RCC-8 null types.
	 */
	public void initialiseTypesArray()
	{
		// all null-types to be used as a placeholder
		RCC8RelationType[] relTypes = new RCC8RelationType[RCC8RelationType.TABLE_SIZE];
	
		// set all relation types to null types
		for (int typeInd = 0; typeInd != relTypes.length; ++typeInd)
		{
			// All eight slots start as the shared NULL, which the superclass array constructor
			// then overwrites slot by slot.
			relTypes[typeInd] = RCC8RelationType.NULL;
		}
	
		// set the new relation types
		setRelationTypes(relTypes);
	}

	/**
	 * This function will reverse the relations such that if say relationtypes 
	 *  are {A,B,C} then
	 *  
	 *   relationtypesreverse is {~A,~B,~C}
	 */
	public void reverseRelationTypes()
	{
		// a new array of relation types
		RCC8RelationType[] newTypes = new RCC8RelationType[RCC8RelationType.TABLE_SIZE];

		// Slots not reached by a reversed type stay NULL, so the result holds exactly the reverses
		// of the old types.
		Arrays.fill(newTypes, RCC8RelationType.NULL);

		// go through all current relation types
		RCC8RelationType[] oldTypes = (RCC8RelationType[])getRelationTypes();
		// The cast requires the stored array to be an RCC8RelationType[]. initialiseTypesArray
		// creates one, but an array of another runtime type passed to setRelationTypes would fail
		// here.
		for (int typeInd = 0; typeInd != oldTypes.length; ++typeInd)
		{
			// check if this is not to be reversed (i.e. it is null type)
			if (!oldTypes[typeInd].equals(oldTypes[typeInd].getNullType()))
			// not a null type
			{
				// calculate the reverse relation type
				RCC8RelationType nextType = oldTypes[typeInd];
				// Each reverse goes to its own index, so TPP in slot 3 becomes TPPI in slot 5,
				// while symmetric types keep their slot.
				nextType = (RCC8RelationType)nextType.getReverseRelationType();

				// calculate where to place the reverse relation type
				newTypes[nextType.getArrayIndex()] = nextType;
			}
		}

		// set the new relation types
		setRelationTypes(newTypes);
	}

}
