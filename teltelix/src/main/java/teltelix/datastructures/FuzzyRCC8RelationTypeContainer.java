/*
 * Builds fuzzy RCC8 relation-type containers from a table that gives, for each of the eight RCC8
 * types, a grade on each of the eight RCC8 slots, with MAXIMUM only on the row's own type. The
 * array constructor unifies the rows of the given types into an all-NULL start, so each slot holds
 * the highest grade, by compare, that any chosen row assigns. reverseRelationTypes moves each type
 * and its grade to the slot of the type's reverse. Both initialise methods size their arrays by
 * RCC8RelationType.TABLE_SIZE, which keeps type and grade slots parallel.
 */
package teltelix.datastructures;

public class FuzzyRCC8RelationTypeContainer extends FuzzyRelationTypeContainer {
	
	/**
	 * Returns a fresh container holding the row for type, written through the container's own
	 * grade array as returned by getMembershipGrades. Indices come from getArrayIndex, so the row
	 * lines up with the slots read by contains and getMembershipGrade. Types are compared by
	 * reference, so a type matching none of the eight branches, such as RCC8RelationType.NULL,
	 * yields all NULL grades. This table uses only MAXIMUM and ALPHA_1 to ALPHA_4.
	 */
	private static FuzzyRCC8RelationTypeContainer getFuzzyRelationsSet(RCC8RelationType type) {
		FuzzyRCC8RelationTypeContainer container = new FuzzyRCC8RelationTypeContainer();
		FuzzyMembershipGrade[] grades = container.getMembershipGrades();
		if (type == RCC8RelationType.DC) {
        	grades[RCC8RelationType.DC.getArrayIndex()] = FuzzyMembershipGrade.MAXIMUM;
        	grades[RCC8RelationType.EC.getArrayIndex()] = FuzzyMembershipGrade.ALPHA_1;
        	grades[RCC8RelationType.PO.getArrayIndex()] = FuzzyMembershipGrade.ALPHA_2;
        	grades[RCC8RelationType.TPP.getArrayIndex()] = FuzzyMembershipGrade.ALPHA_3;
        	grades[RCC8RelationType.NTPP.getArrayIndex()] = FuzzyMembershipGrade.ALPHA_3;
        	grades[RCC8RelationType.TPPI.getArrayIndex()] = FuzzyMembershipGrade.ALPHA_3;
        	grades[RCC8RelationType.NTPPI.getArrayIndex()] = FuzzyMembershipGrade.ALPHA_4;
        	grades[RCC8RelationType.EQ.getArrayIndex()] = FuzzyMembershipGrade.ALPHA_4;
        } else if (type == RCC8RelationType.EC) {
        	grades[RCC8RelationType.DC.getArrayIndex()] = FuzzyMembershipGrade.ALPHA_1;
        	grades[RCC8RelationType.EC.getArrayIndex()] = FuzzyMembershipGrade.MAXIMUM;
        	grades[RCC8RelationType.PO.getArrayIndex()] = FuzzyMembershipGrade.ALPHA_1;
        	grades[RCC8RelationType.TPP.getArrayIndex()] = FuzzyMembershipGrade.ALPHA_2;
        	grades[RCC8RelationType.NTPP.getArrayIndex()] = FuzzyMembershipGrade.ALPHA_2;
        	grades[RCC8RelationType.TPPI.getArrayIndex()] = FuzzyMembershipGrade.ALPHA_2;
        	grades[RCC8RelationType.NTPPI.getArrayIndex()] = FuzzyMembershipGrade.ALPHA_3;
        	grades[RCC8RelationType.EQ.getArrayIndex()] = FuzzyMembershipGrade.ALPHA_3;
        } else if (type == RCC8RelationType.PO) {
        	grades[RCC8RelationType.DC.getArrayIndex()] = FuzzyMembershipGrade.ALPHA_2;
        	grades[RCC8RelationType.EC.getArrayIndex()] = FuzzyMembershipGrade.ALPHA_1;
        	grades[RCC8RelationType.PO.getArrayIndex()] = FuzzyMembershipGrade.MAXIMUM;
        	grades[RCC8RelationType.TPP.getArrayIndex()] = FuzzyMembershipGrade.ALPHA_1;
        	grades[RCC8RelationType.NTPP.getArrayIndex()] = FuzzyMembershipGrade.ALPHA_1;
        	grades[RCC8RelationType.TPPI.getArrayIndex()] = FuzzyMembershipGrade.ALPHA_1;
        	grades[RCC8RelationType.NTPPI.getArrayIndex()] = FuzzyMembershipGrade.ALPHA_2;
        	grades[RCC8RelationType.EQ.getArrayIndex()] = FuzzyMembershipGrade.ALPHA_2;
        } else if (type == RCC8RelationType.TPP) {
        	grades[RCC8RelationType.DC.getArrayIndex()] = FuzzyMembershipGrade.ALPHA_3;
        	grades[RCC8RelationType.EC.getArrayIndex()] = FuzzyMembershipGrade.ALPHA_2;
        	grades[RCC8RelationType.PO.getArrayIndex()] = FuzzyMembershipGrade.ALPHA_1;
        	grades[RCC8RelationType.TPP.getArrayIndex()] = FuzzyMembershipGrade.MAXIMUM;
        	grades[RCC8RelationType.NTPP.getArrayIndex()] = FuzzyMembershipGrade.ALPHA_1;
        	grades[RCC8RelationType.TPPI.getArrayIndex()] = FuzzyMembershipGrade.ALPHA_2;
        	grades[RCC8RelationType.NTPPI.getArrayIndex()] = FuzzyMembershipGrade.ALPHA_1;
        	grades[RCC8RelationType.EQ.getArrayIndex()] = FuzzyMembershipGrade.ALPHA_2;
        } else if (type == RCC8RelationType.NTPP) {
        	grades[RCC8RelationType.DC.getArrayIndex()] = FuzzyMembershipGrade.ALPHA_4;
        	grades[RCC8RelationType.EC.getArrayIndex()] = FuzzyMembershipGrade.ALPHA_3;
        	grades[RCC8RelationType.PO.getArrayIndex()] = FuzzyMembershipGrade.ALPHA_2;
        	grades[RCC8RelationType.TPP.getArrayIndex()] = FuzzyMembershipGrade.ALPHA_1;
        	grades[RCC8RelationType.NTPP.getArrayIndex()] = FuzzyMembershipGrade.MAXIMUM;
        	grades[RCC8RelationType.TPPI.getArrayIndex()] = FuzzyMembershipGrade.ALPHA_2;
        	grades[RCC8RelationType.NTPPI.getArrayIndex()] = FuzzyMembershipGrade.ALPHA_1;
        	grades[RCC8RelationType.EQ.getArrayIndex()] = FuzzyMembershipGrade.ALPHA_2;
        } else if (type == RCC8RelationType.TPPI) {
        	grades[RCC8RelationType.DC.getArrayIndex()] = FuzzyMembershipGrade.ALPHA_3;
        	grades[RCC8RelationType.EC.getArrayIndex()] = FuzzyMembershipGrade.ALPHA_2;
        	grades[RCC8RelationType.PO.getArrayIndex()] = FuzzyMembershipGrade.ALPHA_1;
        	grades[RCC8RelationType.TPP.getArrayIndex()] = FuzzyMembershipGrade.ALPHA_1;
        	grades[RCC8RelationType.NTPP.getArrayIndex()] = FuzzyMembershipGrade.ALPHA_2;
        	grades[RCC8RelationType.TPPI.getArrayIndex()] = FuzzyMembershipGrade.MAXIMUM;
        	grades[RCC8RelationType.NTPPI.getArrayIndex()] = FuzzyMembershipGrade.ALPHA_2;
        	grades[RCC8RelationType.EQ.getArrayIndex()] = FuzzyMembershipGrade.ALPHA_1;
        } else if (type == RCC8RelationType.NTPPI) {
        	grades[RCC8RelationType.DC.getArrayIndex()] = FuzzyMembershipGrade.ALPHA_4;
        	grades[RCC8RelationType.EC.getArrayIndex()] = FuzzyMembershipGrade.ALPHA_3;
        	grades[RCC8RelationType.PO.getArrayIndex()] = FuzzyMembershipGrade.ALPHA_2;
        	grades[RCC8RelationType.TPP.getArrayIndex()] = FuzzyMembershipGrade.ALPHA_1;
        	grades[RCC8RelationType.NTPP.getArrayIndex()] = FuzzyMembershipGrade.ALPHA_2;
        	grades[RCC8RelationType.TPPI.getArrayIndex()] = FuzzyMembershipGrade.ALPHA_1;
        	grades[RCC8RelationType.NTPPI.getArrayIndex()] = FuzzyMembershipGrade.MAXIMUM;
        	grades[RCC8RelationType.EQ.getArrayIndex()] = FuzzyMembershipGrade.ALPHA_2;
        } else if (type == RCC8RelationType.EQ) {
        	grades[RCC8RelationType.DC.getArrayIndex()] = FuzzyMembershipGrade.ALPHA_3;
        	grades[RCC8RelationType.EC.getArrayIndex()] = FuzzyMembershipGrade.ALPHA_2;
        	grades[RCC8RelationType.PO.getArrayIndex()] = FuzzyMembershipGrade.ALPHA_1;
        	grades[RCC8RelationType.TPP.getArrayIndex()] = FuzzyMembershipGrade.ALPHA_1;
        	grades[RCC8RelationType.NTPP.getArrayIndex()] = FuzzyMembershipGrade.ALPHA_1;
        	grades[RCC8RelationType.TPPI.getArrayIndex()] = FuzzyMembershipGrade.ALPHA_1;
        	grades[RCC8RelationType.NTPPI.getArrayIndex()] = FuzzyMembershipGrade.ALPHA_1;
        	grades[RCC8RelationType.EQ.getArrayIndex()] = FuzzyMembershipGrade.MAXIMUM;
        }
        
        return container;
	}
	
	/**
	 * Grades are left as the base no-argument constructor set them, which is all NULL through this
	 * class's initialiseMembershipArray.
	 */
	public FuzzyRCC8RelationTypeContainer() {
		
	}
	
    /**
     * Takes the slot-wise maximum of the rows of the given types. Example: for {DC, EC}, the DC
     * slot gets the greater of MAXIMUM and ALPHA_1, and the PO slot gets the greater of ALPHA_2
     * and ALPHA_1. An empty types array leaves every grade NULL.
     */
    public FuzzyRCC8RelationTypeContainer(RCC8RelationType[] types) {
    	super(types);
    	
    	// The base constructor has already filled the grades with NULL, so each unify only raises
    	// slots.
    	for (int i = 0; i < types.length; i++) {
    		this.unify(getFuzzyRelationsSet(types[i]));
    	}
    }
    
    public void initialiseMembershipArray() {
    	FuzzyMembershipGrade[] grades = new FuzzyMembershipGrade[RCC8RelationType.TABLE_SIZE];
    	for (int i = 0; i < grades.length; i++) {
    		grades[i] = FuzzyMembershipGrade.NULL;
    	}
    	this.setMembershipGrades(grades);
    }
    
    /**
     * The array is created as RCC8RelationType[] at runtime. reverseRelationTypes casts
     * getRelationTypes() back to RCC8RelationType[], and that cast needs the stored array to have
     * this runtime type.
     */
    public void initialiseTypesArray() {
    	RelationType[] relTypes = new RCC8RelationType[RCC8RelationType.TABLE_SIZE];
    	for (int i = 0; i < relTypes.length; i++) {
    		relTypes[i] = RCC8RelationType.NULL;
    	}
    	this.setRelationTypes(relTypes);
    }
    
    /**
     * Rebuilds both parallel arrays so that each non-null type sits at the index of its reverse
     * and keeps its old grade. Example: if slot i holds type T with grade g and
     * T.getReverseRelationType() returns R, the new arrays hold R and g at R.getArrayIndex().
     * Slots whose type is the null type carry nothing over, even when their grade is not NULL. If
     * two types reverse to the same index, the one met later in the loop wins.
     */
    public void reverseRelationTypes() {
    	RCC8RelationType[] oldTypes = (RCC8RelationType[]) this.getRelationTypes();
    	FuzzyMembershipGrade[] oldGrades = this.getMembershipGrades();
    	RCC8RelationType[] newTypes = new RCC8RelationType[RCC8RelationType.TABLE_SIZE];
    	FuzzyMembershipGrade[] newGrades = new FuzzyMembershipGrade[RCC8RelationType.TABLE_SIZE];
    	
    	for (int i = 0; i < oldTypes.length; i++) {
    		// Every slot must hold a non-null object, which initialiseTypesArray ensures, because
    		// equals is called on it. getNullType supplies the marker for slots to skip.
    		if (!oldTypes[i].equals(oldTypes[i].getNullType())) {
    			RCC8RelationType nextType = oldTypes[i];
    			nextType = (RCC8RelationType) nextType.getReverseRelationType();
    			newTypes[nextType.getArrayIndex()] = nextType;
    			newGrades[nextType.getArrayIndex()] = oldGrades[i];
    		}
    	}
    	
    	// Slots that no reversed type landed on are still Java null here. They are reset to the
    	// null markers so the arrays keep having no null entries, which this method and toString
    	// rely on.
    	for (int i = 0; i < newTypes.length; i++) {
    		if (newTypes[i] == null) {
    			newTypes[i] = RCC8RelationType.NULL;
    			newGrades[i] = FuzzyMembershipGrade.NULL;
    		}
    	}
    	
    	this.setMembershipGrades(newGrades);
    	this.setRelationTypes(newTypes);
    }

}
