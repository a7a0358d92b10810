/*
 * Defines thirteen interval relation types as shared constant instances, each with a distinct
 * power-of-two value, plus a null type with value -1. INFORMATION_TABLE ties each value to its
 * array index, its symbol and its reverse type. getSymbol, getArrayIndex and
 * getReverseRelationType each find their answer by a linear scan of that table, matched on
 * getValue(). AIARelationTypeContainer uses getArrayIndex to place a type in its 13-slot array and
 * getReverseRelationType to flip its types.
 */
package teltelix.datastructures;

public class AIARelationType extends RelationType {
	
	/**
	 * Matches the count of value constants; getAllRelationTypes and INFORMATION_TABLE each hold
	 * this many entries, and containers size their arrays with it.
	 */
	public static final int NUMBER_OF_RELATION_TYPES = 13;
	
	/**
	 * Each value is a distinct power of two, one bit per type, from 1 for BEFORE up to 4096 for
	 * EQUALS.
	 */
	public static final int BEFORE_VAL = 1; 
	public static final int AFTER_VAL = 2;
	public static final int MEETS_VAL = 4;
	public static final int MET_BY_VAL = 8;
	public static final int OVERLAPS_VAL = 16;
	public static final int OVERLAPPED_BY_VAL = 32;
	public static final int STARTS_VAL = 64;
	public static final int STARTED_BY_VAL = 128;
	public static final int DURING_VAL = 256;
	public static final int CONTAINS_VAL = 512;
	public static final int FINISHES_VAL = 1024;
	public static final int FINISHED_BY_VAL = 2048;
	public static final int EQUALS_VAL = 4096;
	
	private static final int RADIX_VAL = 2;
	
	
	/**
	 * Each index is the base-2 logarithm of its value, that is the position of its bit. MEETS_VAL
	 * 4 gives 2 and EQUALS_VAL 4096 gives 12, so the indices run from 0 to 12 in declaration
	 * order.
	 */
	public static final int BEFORE_INDEX = (int)(Math.log(BEFORE_VAL)/Math.log(RADIX_VAL)); 
 	public static final int AFTER_INDEX = (int)(Math.log(AFTER_VAL)/Math.log(RADIX_VAL)); 
 	public static final int MEETS_INDEX = (int)(Math.log(MEETS_VAL)/Math.log(RADIX_VAL)); 
 	public static final int MET_BY_INDEX = (int)(Math.log(MET_BY_VAL)/Math.log(RADIX_VAL)); 
 	public static final int OVERLAPS_INDEX = (int)(Math.log(OVERLAPS_VAL)/Math.log(RADIX_VAL)); 
 	public static final int OVERLAPPED_BY_INDEX = (int)(Math.log(OVERLAPPED_BY_VAL)/Math.log(RADIX_VAL)); 
 	public static final int STARTS_INDEX = (int)(Math.log(STARTS_VAL)/Math.log(RADIX_VAL)); 
 	public static final int STARTED_BY_INDEX = (int)(Math.log(STARTED_BY_VAL)/Math.log(RADIX_VAL)); 
 	public static final int DURING_INDEX = (int)(Math.log(DURING_VAL)/Math.log(RADIX_VAL)); 
 	public static final int CONTAINS_INDEX = (int)(Math.log(CONTAINS_VAL)/Math.log(RADIX_VAL));
 	public static final int FINISHES_INDEX = (int)(Math.log(FINISHES_VAL)/Math.log(RADIX_VAL)); 
 	public static final int FINISHED_BY_INDEX = (int)(Math.log(FINISHED_BY_VAL)/Math.log(RADIX_VAL)); 
 	public static final int EQUALS_INDEX = (int)(Math.log(EQUALS_VAL)/Math.log(RADIX_VAL)); 
	
	/**
	 * One past the highest index, so 13: the length an array needs to hold every type at its own
	 * index.
	 */
	public static final int LARGEST_SIZE = EQUALS_INDEX + 1;
	
	/**
	 * The getters and INFORMATION_TABLE hand out these same instances, so these must be
	 * initialised before the table.
	 */
	public static final AIARelationType BEFORE = new AIARelationType(BEFORE_VAL);
	public static final AIARelationType AFTER = new AIARelationType(AFTER_VAL);
	public static final AIARelationType MEETS = new AIARelationType(MEETS_VAL);
	public static final AIARelationType MET_BY = new AIARelationType(MET_BY_VAL);
	public static final AIARelationType OVERLAPS = new AIARelationType(OVERLAPS_VAL);
	public static final AIARelationType OVERLAPPED_BY= new AIARelationType(OVERLAPPED_BY_VAL);
	public static final AIARelationType STARTS = new AIARelationType(STARTS_VAL);
	public static final AIARelationType STARTED_BY = new AIARelationType(STARTED_BY_VAL);
	public static final AIARelationType DURING = new AIARelationType(DURING_VAL);
	public static final AIARelationType CONTAINS = new AIARelationType(CONTAINS_VAL);
	public static final AIARelationType FINISHES = new AIARelationType(FINISHES_VAL);
	public static final AIARelationType FINISHED_BY = new AIARelationType(FINISHED_BY_VAL);
	public static final AIARelationType EQUALS = new AIARelationType(EQUALS_VAL);
	
	
	public static final String BEFORE_SYMBOL = "<";
	public static final String AFTER_SYMBOL = ">";
	public static final String MEETS_SYMBOL = "m";
	public static final String MET_BY_SYMBOL = "mi";
	public static final String OVERLAPS_SYMBOL = "o";
	public static final String  OVERLAPPED_BY_SYMBOL = "oi";
	public static final String STARTS_SYMBOL = "s";
	public static final String STARTED_BY_SYMBOL = "si";
	public static final String DURING_SYMBOL = "d";
	public static final String CONTAINS_SYMBOL = "di";
	public static final String FINISHES_SYMBOL = "f";
	public static final String FINISHED_BY_SYMBOL = "fi";
	public static final String EQUALS_SYMBOL = "=";
	
	
	
	
	/**
	 * Please do not change this array.  Adding and removing values here would seriously effect many other operations
	 * @return
	 */
	public static final AIARelationType[] getAllRelationTypes () {
		// Each call builds a new array in which position i holds the type whose array index is i,
		// from BEFORE at 0 to EQUALS at 12. Reordering it breaks that match.
		return new AIARelationType[] {BEFORE,AFTER,MEETS,MET_BY,OVERLAPS,OVERLAPPED_BY,STARTS,STARTED_BY,DURING,CONTAINS,FINISHES,FINISHED_BY,EQUALS};
	}

	/**
	 * Value -1 has no row in INFORMATION_TABLE, so for this type getSymbol returns null,
	 * getArrayIndex returns -1 and getReverseRelationType returns null.
	 */
	public static final AIARelationType NULL_TYPE_OBJECT = new AIARelationType(-1);

	public static AIARelationType getBefore () {
		return BEFORE;
	}
	
	public static AIARelationType getAfter () {
		return AFTER;
	}

	public static AIARelationType getMeets () {
		return MEETS;
	}
	
	public static AIARelationType getMetBy () {
		return MET_BY;
	}


	public static AIARelationType getDuring () {
		return DURING;
	}

	public static AIARelationType getContains () {
		return CONTAINS;
	}
	
	public static AIARelationType getFinishes () {
		return FINISHES;
	}
	
	public static AIARelationType getFinishedBy () {
		return FINISHED_BY;
	}
	
	public static AIARelationType getOverlaps () {
		return OVERLAPS;
	}
	
	public static AIARelationType getOverlappedBy () {
		return OVERLAPPED_BY;
	}
	
	public static AIARelationType getStarts () {
		return STARTS;
	}
	
	public static AIARelationType getStartedBy () {
		return STARTED_BY;
	}
	
	public static AIARelationType getEquals () {
		return EQUALS;
	}
	
	public static AIARelationType getNull () {
		return NULL_TYPE_OBJECT;
	}

	
	/**
	 * Rows need not follow index order, because lookups match on the value column. The reverse
	 * column calls the static getters, which return the constants above only because those are
	 * declared earlier in the class; moving this table above them would store nulls.
	 */
	private static final Object[][] INFORMATION_TABLE =  new Object[][] {
		{new Integer(BEFORE_VAL),new Integer(BEFORE_INDEX),BEFORE_SYMBOL,new Integer(AFTER_VAL),getAfter()},
		{new Integer(AFTER_VAL),new Integer(AFTER_INDEX),AFTER_SYMBOL,new Integer(BEFORE_VAL),getBefore()},
		{new Integer(MEETS_VAL),new Integer(MEETS_INDEX),MEETS_SYMBOL,new Integer(MET_BY_VAL),getMetBy()},
		{new Integer(MET_BY_VAL),new Integer(MET_BY_INDEX),MET_BY_SYMBOL,new Integer(MEETS_VAL),getMeets()},
		{new Integer(CONTAINS_VAL),new Integer(CONTAINS_INDEX),CONTAINS_SYMBOL,new Integer(DURING_VAL),getDuring()},
		{new Integer(DURING_VAL),new Integer(DURING_INDEX),DURING_SYMBOL,new Integer(CONTAINS_VAL),getContains()},
		{new Integer(FINISHES_VAL),new Integer(FINISHES_INDEX),FINISHES_SYMBOL,new Integer(FINISHED_BY_VAL),getFinishedBy()},
		{new Integer(FINISHED_BY_VAL),new Integer(FINISHED_BY_INDEX),FINISHED_BY_SYMBOL,new Integer(FINISHES_VAL),getFinishes()},
		{new Integer(STARTS_VAL),new Integer(STARTS_INDEX),STARTS_SYMBOL,new Integer(STARTED_BY_VAL),getStartedBy()},
		{new Integer(STARTED_BY_VAL),new Integer(STARTED_BY_INDEX),STARTED_BY_SYMBOL,new Integer(STARTS_VAL),getStarts()},
		{new Integer(OVERLAPS_VAL),new Integer(OVERLAPS_INDEX),OVERLAPS_SYMBOL,new Integer(OVERLAPPED_BY_VAL),getOverlappedBy()},
		{new Integer(OVERLAPPED_BY_VAL),new Integer(OVERLAPPED_BY_INDEX),OVERLAPPED_BY_SYMBOL,new Integer(OVERLAPS_VAL),getOverlaps()},
		{new Integer(EQUALS_VAL),new Integer(EQUALS_INDEX),EQUALS_SYMBOL,new Integer(EQUALS_VAL),getEquals()},
	};
	
	/**
	 * Column positions within each INFORMATION_TABLE row.
	 */
	private static final int TYPES_VALUE_INFOTABLE = 0;
	private static final int TYPES_ARRAY_INDEX_INFOTABLE = 1;
	private static final int TYPES_SYMBOL_INFOTABLE = 2;
	private static final int TYPES_REVERSE_VALUE_INFOTABLE = 3;
	private static final int TYPES_REVERSE_OBJECT_INFOTABLE = 4;


	
	public AIARelationType (int val) {
		super(val);
	}
	
	public String getSymbol () {
		// Scans at most 13 rows for the one whose value equals this type's value, and returns null
		// when none does.
		for (int i=0;i<INFORMATION_TABLE.length;i++) {
			if (((Integer)INFORMATION_TABLE[i][TYPES_VALUE_INFOTABLE]).intValue() == getValue()) {  // equality
				return (String)INFORMATION_TABLE[i][TYPES_SYMBOL_INFOTABLE];
			}
		}
		return null;
	}
	
	public int getArrayIndex () {
		for (int i=0;i<INFORMATION_TABLE.length;i++) {
			if (((Integer)INFORMATION_TABLE[i][TYPES_VALUE_INFOTABLE]).intValue() == getValue()) {
				return ((Integer)INFORMATION_TABLE[i][TYPES_ARRAY_INDEX_INFOTABLE]).intValue();
			}
		}
		return -1;
	}
	
	/**
	 * Reads the reverse column of the matching row: BEFORE gives AFTER, DURING gives CONTAINS, and
	 * EQUALS gives itself. The result is one of the shared constants, not a new object.
	 */
	public RelationType getReverseRelationType () {
		for (int i=0;i<INFORMATION_TABLE.length;i++) {
			if (((Integer)INFORMATION_TABLE[i][TYPES_VALUE_INFOTABLE]).intValue() == getValue()) {
				return (AIARelationType)INFORMATION_TABLE[i][TYPES_REVERSE_OBJECT_INFOTABLE];
			}
		}
		return null;
	}
	
	/**
	 * Whatever this type's value, the same shared NULL_TYPE_OBJECT is returned.
	 */
	public RelationType getNullType () {
		return AIARelationType.NULL_TYPE_OBJECT;
	}

	
}
