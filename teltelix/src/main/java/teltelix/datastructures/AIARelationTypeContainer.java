/*
 * Holds AIA relation types in a 13-slot array indexed by getArrayIndex, with empty slots set to
 * the null type, and can replace every type by its reverse.
 */
package teltelix.datastructures;

public class AIARelationTypeContainer extends RelationTypeContainer {
	
	public AIARelationTypeContainer () {	
		super();
	}
	
	public AIARelationTypeContainer (AIARelationType[] types) {
		super(types);
	}
	
	public void initialiseTypesArray () {
		RelationType[] relTypes = new AIARelationType[AIARelationType.NUMBER_OF_RELATION_TYPES];
		for (int i=0;i<relTypes.length;i++) {
			relTypes[i] = AIARelationType.getNull();
		}
		setRelationTypes(relTypes);
	}

	public void reverseRelationTypes () {
		AIARelationType[] newTypes = new AIARelationType[AIARelationType.NUMBER_OF_RELATION_TYPES];
		AIARelationType[] oldTypes = (AIARelationType[])getRelationTypes();
		AIARelationType nextType;
		for (int i=0;i<oldTypes.length;i++) {
			if (!oldTypes[i].equals(oldTypes[i].getNullType())) {
				nextType = oldTypes[i];
				nextType = (AIARelationType)nextType.getReverseRelationType();
				// Each type moves to the slot of its reverse, so BEFORE in slot 0 becomes AFTER in
				// slot 1. The loop after this one fills the slots nothing moved into with the null
				// type.
				newTypes[nextType.getArrayIndex()] = nextType;
			}
		}
		for (int i=0;i<newTypes.length;i++) {
			if (newTypes[i] == null) {
				newTypes[i] = AIARelationType.getNull();
			}
		}
		setRelationTypes(newTypes);
	}

}
