/*
 * Builds fuzzy QP relation-type containers whose membership grades come from a fixed table with
 * one row per QP type. The array constructor starts from an all-NULL grade array and unifies in
 * the row of each given type, so each slot ends with the highest grade, by compare, that any
 * chosen row gives it. The two initialise methods size both parallel arrays by
 * QPRelationType.NUMBER_OF_RELATION_TYPES and fill them with null markers. The base constructors
 * call the membership one, which is how a table row starts as all NULL before its slots are
 * written.
 */
package teltelix.datastructures;

public class FuzzyQPRelationTypeContainer extends FuzzyRelationTypeContainer {
	
	/**
	 * Returns a new container holding the table row for type, meaning the grade each QP relation
	 * gets when that type is asserted. It writes straight into the array returned by
	 * getMembershipGrades, which is the container's own array, so the writes land in the returned
	 * container. Slots the row does not set keep the NULL grade from initialiseMembershipArray. A
	 * type that matches no branch leaves every slot NULL.
	 */
	private static FuzzyQPRelationTypeContainer getFuzzyRelationsSet(QPRelationType type) {
		FuzzyQPRelationTypeContainer container = new FuzzyQPRelationTypeContainer();
		FuzzyMembershipGrade[] grades = container.getMembershipGrades();
		// Types are compared by reference, so only the QPRelationType constants themselves select
		// a row.
		if (type == QPRelationType.VERY_NEAR) {
            grades[QPRelationType.VERY_NEAR_INDEX] = FuzzyMembershipGrade.MAXIMUM;
            grades[QPRelationType.NEAR_INDEX] = FuzzyMembershipGrade.MAXIMUM;
            grades[QPRelationType.MODERATELY_NEAR_INDEX] = FuzzyMembershipGrade.MAXIMUM;
            grades[QPRelationType.MODERATELY_FAR_INDEX] = FuzzyMembershipGrade.ALPHA_5;
            grades[QPRelationType.FAR_INDEX] = FuzzyMembershipGrade.ALPHA_6;
            grades[QPRelationType.VERY_FAR_INDEX] = FuzzyMembershipGrade.ALPHA_6;
            grades[QPRelationType.EQUALS_INDEX] = FuzzyMembershipGrade.ALPHA_1;
        } else if (type == QPRelationType.NEAR) {
        	grades[QPRelationType.VERY_NEAR_INDEX] = FuzzyMembershipGrade.ALPHA_1;
        	grades[QPRelationType.NEAR_INDEX] = FuzzyMembershipGrade.MAXIMUM;
        	grades[QPRelationType.MODERATELY_NEAR_INDEX] = FuzzyMembershipGrade.MAXIMUM;
        	grades[QPRelationType.MODERATELY_FAR_INDEX] = FuzzyMembershipGrade.ALPHA_4;
        	grades[QPRelationType.FAR_INDEX] = FuzzyMembershipGrade.ALPHA_5;
        	grades[QPRelationType.VERY_FAR_INDEX] = FuzzyMembershipGrade.ALPHA_6;
        	grades[QPRelationType.EQUALS_INDEX] = FuzzyMembershipGrade.ALPHA_2;
        } else if (type == QPRelationType.MODERATELY_NEAR) {
        	grades[QPRelationType.VERY_NEAR_INDEX] = FuzzyMembershipGrade.ALPHA_2;
        	grades[QPRelationType.NEAR_INDEX] = FuzzyMembershipGrade.ALPHA_1;
        	grades[QPRelationType.MODERATELY_NEAR_INDEX] = FuzzyMembershipGrade.MAXIMUM;
        	grades[QPRelationType.MODERATELY_FAR_INDEX] = FuzzyMembershipGrade.ALPHA_3;
        	grades[QPRelationType.FAR_INDEX] = FuzzyMembershipGrade.ALPHA_4;
        	grades[QPRelationType.VERY_FAR_INDEX] = FuzzyMembershipGrade.ALPHA_5;
        	grades[QPRelationType.EQUALS_INDEX] = FuzzyMembershipGrade.ALPHA_3;
        } else if (type == QPRelationType.MODERATELY_FAR) {
        	grades[QPRelationType.VERY_NEAR_INDEX] = FuzzyMembershipGrade.ALPHA_4;
        	grades[QPRelationType.NEAR_INDEX] = FuzzyMembershipGrade.ALPHA_3;
        	grades[QPRelationType.MODERATELY_NEAR_INDEX] = FuzzyMembershipGrade.ALPHA_2;
        	grades[QPRelationType.MODERATELY_FAR_INDEX] = FuzzyMembershipGrade.MAXIMUM;
        	grades[QPRelationType.FAR_INDEX] = FuzzyMembershipGrade.ALPHA_1;
        	grades[QPRelationType.VERY_FAR_INDEX] = FuzzyMembershipGrade.ALPHA_2;
        	grades[QPRelationType.EQUALS_INDEX] = FuzzyMembershipGrade.ALPHA_6;
        } else if (type == QPRelationType.FAR) {
        	grades[QPRelationType.VERY_NEAR_INDEX] = FuzzyMembershipGrade.ALPHA_5;
        	grades[QPRelationType.NEAR_INDEX] = FuzzyMembershipGrade.ALPHA_4;
        	grades[QPRelationType.MODERATELY_NEAR_INDEX] = FuzzyMembershipGrade.ALPHA_3;
        	grades[QPRelationType.MODERATELY_FAR_INDEX] = FuzzyMembershipGrade.MAXIMUM;
        	grades[QPRelationType.FAR_INDEX] = FuzzyMembershipGrade.MAXIMUM;
        	grades[QPRelationType.VERY_FAR_INDEX] = FuzzyMembershipGrade.ALPHA_1;
        	grades[QPRelationType.EQUALS_INDEX] = FuzzyMembershipGrade.ALPHA_6;
        } else if (type == QPRelationType.VERY_FAR) {
        	grades[QPRelationType.VERY_NEAR_INDEX] = FuzzyMembershipGrade.ALPHA_6;
        	grades[QPRelationType.NEAR_INDEX] = FuzzyMembershipGrade.ALPHA_6;
        	grades[QPRelationType.MODERATELY_NEAR_INDEX] = FuzzyMembershipGrade.ALPHA_6;
        	grades[QPRelationType.MODERATELY_FAR_INDEX] = FuzzyMembershipGrade.MAXIMUM;
        	grades[QPRelationType.FAR_INDEX] = FuzzyMembershipGrade.MAXIMUM;
        	grades[QPRelationType.VERY_FAR_INDEX] = FuzzyMembershipGrade.MAXIMUM;
        	grades[QPRelationType.EQUALS_INDEX] = FuzzyMembershipGrade.ALPHA_6;
        } else if (type == QPRelationType.EQUALS) {
        	grades[QPRelationType.VERY_NEAR_INDEX] = FuzzyMembershipGrade.MAXIMUM;
        	grades[QPRelationType.NEAR_INDEX] = FuzzyMembershipGrade.MAXIMUM;
        	grades[QPRelationType.MODERATELY_NEAR_INDEX] = FuzzyMembershipGrade.MAXIMUM;
        	grades[QPRelationType.MODERATELY_FAR_INDEX] = FuzzyMembershipGrade.ALPHA_6;
        	grades[QPRelationType.FAR_INDEX] = FuzzyMembershipGrade.ALPHA_6;
        	grades[QPRelationType.VERY_FAR_INDEX] = FuzzyMembershipGrade.ALPHA_6;
        	grades[QPRelationType.EQUALS_INDEX] = FuzzyMembershipGrade.MAXIMUM;
        }

        return container;
    }
	
	/**
	 * Grades are left as the base no-argument constructor set them, which is all NULL through this
	 * class's initialiseMembershipArray.
	 */
	public FuzzyQPRelationTypeContainer() {
		
	}
	
    /**
     * Takes the slot-wise maximum of the rows of the given types. Example: for {NEAR, FAR}, the
     * VERY_NEAR slot keeps whichever of ALPHA_1 and ALPHA_5 compares greater, and MODERATELY_FAR
     * gets the greater of ALPHA_4 and MAXIMUM. An empty types array leaves every grade NULL.
     */
    public FuzzyQPRelationTypeContainer(QPRelationType[] types) {
    	super(types);
    	
    	// The base constructor has already run initialiseMembershipArray, so unify starts from
    	// NULL grades and replaces a slot only when the incoming grade compares higher.
    	for (int i = 0; i < types.length; i++) {
    		this.unify(getFuzzyRelationsSet(types[i]));
    	}
    }
    
    public void initialiseTypesArray() {
    	// The array is created as QPRelationType[] although it is typed RelationType[], so storing
    	// any other RelationType subtype in it later throws ArrayStoreException.
    	RelationType[] relTypes = new QPRelationType[QPRelationType.NUMBER_OF_RELATION_TYPES];
    	for (int i = 0; i < relTypes.length; i++) {
    		relTypes[i] = QPRelationType.getNull();
    	}
    	this.setRelationTypes(relTypes);
    }
	
    /**
     * Every slot starts at FuzzyMembershipGrade.NULL so that the compare calls made on _grades by
     * unify, intersect and contains never have a Java null receiver.
     */
    public void initialiseMembershipArray() {
    	FuzzyMembershipGrade[] grades = new FuzzyMembershipGrade[QPRelationType.NUMBER_OF_RELATION_TYPES];
    	for (int i = 0; i < grades.length; i++) {
    		grades[i] = FuzzyMembershipGrade.NULL;
    	}
    	this.setMembershipGrades(grades);
    }
    
    public void reverseRelationTypes() {
    	
    }

}
