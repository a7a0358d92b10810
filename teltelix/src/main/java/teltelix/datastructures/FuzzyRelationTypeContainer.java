/*
 * Keeps one fuzzy membership grade per relation-type slot, parallel to the type array of the base
 * container and indexed by RelationType.getArrayIndex. unify raises a slot to the higher grade by
 * compare, intersect lowers it to the lower one, and the contains methods test for a MAXIMUM grade
 * or for slot-wise dominance. Subclasses supply the grade array through initialiseMembershipArray,
 * which both constructors call.
 */
package teltelix.datastructures;

public abstract class FuzzyRelationTypeContainer extends RelationTypeContainer {
	
	private FuzzyMembershipGrade[] _grades;
	
	/**
	 * This calls the overridable initialiseMembershipArray during construction, so a subclass
	 * override runs before that subclass's own fields are set. The QP and RCC8 overrides read only
	 * static constants.
	 */
	public FuzzyRelationTypeContainer() {
		this.initialiseMembershipArray();
	}
	
    public FuzzyRelationTypeContainer(RelationType[] types) {
    	super(types);
    	this.initialiseMembershipArray();
    }
	
    public abstract void initialiseMembershipArray();
    
    /**
     * Fuzzy intersection slot by slot: each slot keeps the lower grade by compare. The loop runs
     * over the argument's length, so this container's array must be at least that long.
     */
    public void intersect(FuzzyRelationTypeContainer inferredRelationTypes) {
		FuzzyMembershipGrade[] otherGrades = inferredRelationTypes.getMembershipGrades();
    	
    	for (int i = 0; i < otherGrades.length; i++) {
    		if (_grades[i].compare(otherGrades[i]) > 0) {
    			_grades[i] = otherGrades[i];
    		}
    	}
    }
	
    /**
     * Only a grade that compares equal to MAXIMUM counts as containment. Any other grade, NULL
     * included, returns false.
     */
    public boolean contains(RelationType type) {
    	int index = type.getArrayIndex();
    	
    	if (_grades[index].compare(FuzzyMembershipGrade.MAXIMUM) == 0) {
    		return true;
    	} 
    	
    	return false; 
    }
    
    /**
     * Returns true only when every slot here compares at or above the other container's slot, and
     * a single lower slot returns false. An argument with an empty grade array is always
     * contained.
     */
    public boolean contains(FuzzyRelationTypeContainer container) {
    	
    	FuzzyMembershipGrade[] otherGrades = container.getMembershipGrades();
    	
    	for (int i = 0; i < otherGrades.length; i++) {
    		if (_grades[i].compare(otherGrades[i]) < 0) {
    			return false;
    		}
    	}
    	
    	return true;
    }
    
    /**
     * Raises one slot to the given grade when that grade compares higher. It never lowers a slot.
     */
    public void unify(RelationType type, FuzzyMembershipGrade maximumMembershipGrade) {
    	int index = type.getArrayIndex();
    	
    	if (_grades[index].compare(maximumMembershipGrade) < 0) {
    		_grades[index] = maximumMembershipGrade;
    	}
    }
    
    /**
     * Slot-wise maximum. The table-based constructors build their containers by calling this once
     * per given type.
     */
    public void unify(FuzzyRelationTypeContainer container) {
    	FuzzyMembershipGrade[] otherGrades = container.getMembershipGrades();
    	
    	for (int i = 0; i < otherGrades.length; i++) {
    		if (_grades[i].compare(otherGrades[i]) < 0) {
    			_grades[i] = otherGrades[i];
    		}
    	}
    }

	public FuzzyMembershipGrade getMembershipGrade(RelationType ra) {
		return _grades[ra.getArrayIndex()];
	}
    
	/**
	 * Returns the live array, not a copy. getFuzzyRelationsSet relies on this to fill a new
	 * container's row, and any caller that writes into the array changes this container.
	 */
	public FuzzyMembershipGrade[] getMembershipGrades() {
		return _grades;
	}
	
	public void setMembershipGrades(FuzzyMembershipGrade[] grades) {
		_grades = grades;
	}
    
    /**
     * Lists each slot whose type is not the null type as a (symbol, grade name) pair,
     * comma-separated inside brackets, e.g. [(s1, g1), (s2, g2)]. With no such slot it returns [].
     * The grade is read at the same index as the type, so the two arrays must be parallel.
     */
    public String toString() {
    	RelationType[] types = super.getRelationTypes();
    	StringBuffer relationTypesSymbols = new StringBuffer();
    	String delim = "";
    	
    	for (int i = 0; i < types.length; i++) {
    		if (!types[i].equals(types[i].getNullType())) {
    			relationTypesSymbols.append(new StringBuffer(String.valueOf(delim)).append("(").append(
    					types[i].getSymbol()).append(", ").append(_grades[i].getName()).append(")").toString());
    			delim = ", ";
    		}
    	}
    	
    	return new StringBuffer("[").append(relationTypesSymbols.toString()).append("]").toString();
    }
}
