/*
 * Defines seven proximity relation types as shared instances, each with a distinct power-of-two
 * value, plus a null instance with value -1. Symbol, array index, name and reverse lookups scan a
 * fixed information table for the row whose value equals getValue(), and return null or -1 when no
 * row matches. Every type is its own reverse, and array indices run from 0 to 6, one slot per
 * type. Two static helpers convert between a numeric distance and a type: zero maps to EQUALS, and
 * other values are scaled by seven to pick a band.
 */
package teltelix.datastructures;

public class QPRelationType 
extends RelationType
{
    /**
     * Equals LARGEST_SIZE below, so a seven-slot array indexed by getArrayIndex() has exactly one
     * slot per type.
     */
    public final static int NUMBER_OF_RELATION_TYPES = 7;

	// relation type value definitions
    public final static int    EQUALS_VAL            = 1;
    public final static int    VERY_NEAR_VAL         = 2;
    public final static int    NEAR_VAL              = 4;
    public final static int    MODERATELY_NEAR_VAL   = 8;
    public final static int    MODERATELY_FAR_VAL    = 16;
    public final static int    FAR_VAL               = 32;
    public final static int    VERY_FAR_VAL          = 64;

    // relation type value exponent definitions
    /** the radix of the relation value. */
    private final static int    RADIX_VAL                 = 2;
    /**
     * Each index is the base-two exponent of its value: 2 gives 1, 4 gives 2, and so on up to 64,
     * which gives 6. EQUALS_VAL 1 gives 0, so the seven indices 0 to 6 are distinct.
     */
    public final static int     VERY_NEAR_INDEX           = (int)(Math.log(VERY_NEAR_VAL) / Math.log(RADIX_VAL));
    public final static int     NEAR_INDEX                = (int)(Math.log(NEAR_VAL) / Math.log(RADIX_VAL));
    public final static int     MODERATELY_NEAR_INDEX     = (int)(Math.log(MODERATELY_NEAR_VAL) / Math.log(RADIX_VAL));
    public final static int     MODERATELY_FAR_INDEX      = (int)(Math.log(MODERATELY_FAR_VAL) / Math.log(RADIX_VAL));
    public final static int     FAR_INDEX                 = (int)(Math.log(FAR_VAL) / Math.log(RADIX_VAL));
    public final static int     VERY_FAR_INDEX            = (int)(Math.log(VERY_FAR_VAL) / Math.log(RADIX_VAL));
    public final static int     EQUALS_INDEX              = (int)(Math.log(EQUALS_VAL) / Math.log(RADIX_VAL));

    /**
     * VERY_FAR has the largest exponent, so 6 + 1 = 7 slots cover every index.
     */
    public final static int     LARGEST_SIZE            = VERY_FAR_INDEX + 1;

    // prepopulated objects are used to avoid instantiation in getXYZ() method calls
    public final static QPRelationType VERY_NEAR                  = new QPRelationType(VERY_NEAR_VAL);
    public final static QPRelationType NEAR                       = new QPRelationType(NEAR_VAL);
	public final static QPRelationType MODERATELY_NEAR            = new QPRelationType(MODERATELY_NEAR_VAL);
	public final static QPRelationType MODERATELY_FAR             = new QPRelationType(MODERATELY_FAR_VAL);
	public final static QPRelationType FAR                        = new QPRelationType(FAR_VAL);
	public final static QPRelationType VERY_FAR                   = new QPRelationType(VERY_FAR_VAL);
	public final static QPRelationType EQUALS                     = new QPRelationType(EQUALS_VAL);
    /**
     * Its value -1 matches no table row, so every lookup on it returns null or -1. getNull() hands
     * out this instance, which QPRelationTypeContainer uses to fill empty slots.
     */
    public final static QPRelationType  NULL_TYPE_OBJECT             = new QPRelationType(NULL_TYPE_VAL);

    public static QPRelationType        getVeryNear() { return VERY_NEAR; }
    public static QPRelationType        getNear() { return NEAR; }
    public static QPRelationType        getModeratelyNear() { return MODERATELY_NEAR; }
    public static QPRelationType        getModeratelyFar() { return MODERATELY_FAR; }
    public static QPRelationType        getFar() { return FAR; }
    public static QPRelationType        getVeryFar() { return VERY_FAR; }
    public static QPRelationType        getEquals() { return EQUALS; }
    public static QPRelationType        getNull() { return NULL_TYPE_OBJECT; }

    /**
     * Builds a new array on each call, so callers may reorder or overwrite it. The order runs from
     * nearest to farthest with EQUALS last, which is not array-index order, and the null type is
     * left out.
     */
    public static final QPRelationType[]     getAllRelationTypes()
    {
        return new QPRelationType[]
                     {
                      VERY_NEAR,
                      NEAR,
                      MODERATELY_NEAR,
                      MODERATELY_FAR,
                      FAR,
                      VERY_FAR,
                      EQUALS
                     };
    }
 
    // relation type symbol definitions
	public final static String VERY_NEAR_SYMBOL          =   "vn";
	public final static String NEAR_SYMBOL               =   "n";
	public final static String MODERATELY_NEAR_SYMBOL    =   "mn";
	public final static String MODERATELY_FAR_SYMBOL     =   "mf";
	public final static String FAR_SYMBOL                =   "f";
	public final static String VERY_FAR_SYMBOL           =   "vf";
	public final static String EQUALS_SYMBOL             =   "=";
	
	// relation type name definitions
	public final static String VERY_NEAR_NAME          =   "very near";
	public final static String NEAR_NAME               =   "near";
	public final static String MODERATELY_NEAR_NAME    =   "moderately near";
	public final static String MODERATELY_FAR_NAME     =   "moderately far from";
	public final static String FAR_NAME                =   "far from";
	public final static String VERY_FAR_NAME           =   "very far from";
	public final static String EQUALS_NAME 			=   "touching";
	
	/**
	 * This table must stay below the singleton fields, because static initialisers run in textual
	 * order and the getXYZ() calls here would return null if the table came first. In each row the
	 * reverse value and the reverse object are the row's own.
	 */
	private static final Object[][]  INFORMATION_TABLE = {
		// value,            array index,            symbol,                 reverse value, reverse relation, name
		{new Integer(VERY_NEAR_VAL),       new Integer(VERY_NEAR_INDEX),       VERY_NEAR_SYMBOL,        new Integer(VERY_NEAR_VAL),       getVeryNear(), 			  VERY_NEAR_NAME},
		{new Integer(NEAR_VAL),            new Integer(NEAR_INDEX),            NEAR_SYMBOL,             new Integer(NEAR_VAL),            getNear(), 			      NEAR_NAME},
		{new Integer(MODERATELY_NEAR_VAL), new Integer(MODERATELY_NEAR_INDEX), MODERATELY_NEAR_SYMBOL,  new Integer(MODERATELY_NEAR_VAL), getModeratelyNear(),    MODERATELY_NEAR_NAME},
		{new Integer(MODERATELY_FAR_VAL),  new Integer(MODERATELY_FAR_INDEX),  MODERATELY_FAR_SYMBOL,   new Integer(MODERATELY_FAR_VAL),  getModeratelyFar(),     MODERATELY_FAR_NAME},
        {new Integer(FAR_VAL),             new Integer(FAR_INDEX),             FAR_SYMBOL,              new Integer(FAR_VAL),             getFar(), 			      FAR_NAME},
        {new Integer(VERY_FAR_VAL),        new Integer(VERY_FAR_INDEX),        VERY_FAR_SYMBOL,         new Integer(VERY_FAR_VAL),        getVeryFar(), 			  VERY_FAR_NAME},
		{new Integer(EQUALS_VAL),          new Integer(EQUALS_INDEX),          EQUALS_SYMBOL,           new Integer(EQUALS_VAL),          getEquals(), 		      EQUALS_NAME},
	};
	
	/**
	 * Column positions within each INFORMATION_TABLE row, in the order of the header comment above
	 * the table.
	 */
	private final static int TYPES_VALUE_INFOTABLE         		=   0;
	private final static int TYPES_ARRAY_INDEX_INFOTABLE       	=   1;
	private final static int TYPES_SYMBOL_INFOTABLE        		=   2;
	private final static int TYPES_REVERSE_VALUE_INFOTABLE 		=	3;
	private final static int TYPES_REVERSE_OBJECT_INFOTABLE		= 	4;
	private final static int TYPES_NAME_INFOTABLE				=	5;
 
    /**
     * Accepts any int. Only the seven table values get a symbol, index, name and reverse, and an
     * instance built here is a different object from the shared one with the same value.
     */
    public QPRelationType(int typeValue)
    {
        super(typeValue);
    }

    /*
     * implementation of RelationType interface.
     */
    public String       getSymbol()
    {
    	// find the element in the info table
		for (int elementInd = 0; elementInd != INFORMATION_TABLE.length; ++elementInd)
		{
			// Linear scan over the seven rows; the values are distinct, so at most one row
			// matches.
			if (((Integer)INFORMATION_TABLE[elementInd][TYPES_VALUE_INFOTABLE]).intValue() == getValue())
			// value located
			{
				return (String)INFORMATION_TABLE[elementInd][TYPES_SYMBOL_INFOTABLE];
			}
		}

		return null;
    }

    public int          getArrayIndex()
    {
    	// find the element in the info table
		for (int elementInd = 0; elementInd != INFORMATION_TABLE.length; ++elementInd)
		{
			if (((Integer)INFORMATION_TABLE[elementInd][TYPES_VALUE_INFOTABLE]).intValue() == getValue())
			// value located
			{
				return ((Integer)INFORMATION_TABLE[elementInd][TYPES_ARRAY_INDEX_INFOTABLE]).intValue();
			}
		}

		// The null type or any value outside the table lands here; using this -1 as an array index
		// throws ArrayIndexOutOfBoundsException.
		return -1;
    }

    public RelationType getNullType()
    {
        // Containers test slots with equals(getNullType()), which compares values, so any type
        // with value -1 counts as an empty slot.
        return NULL_TYPE_OBJECT;
    }

    public RelationType getReverseRelationType()
    {
    	// find the element in the info table
		for (int elementInd = 0; elementInd != INFORMATION_TABLE.length; ++elementInd)
		{
			if (((Integer)INFORMATION_TABLE[elementInd][TYPES_VALUE_INFOTABLE]).intValue() == getValue())
			// value located
			{
				// Returns the shared singleton for the matched row, for example FAR for any object
				// with value 32, even when this object is a separate instance.
				return (QPRelationType)INFORMATION_TABLE[elementInd][TYPES_REVERSE_OBJECT_INFOTABLE];
			}
		}

		return null;
    }
    
    public String getName()
    {
    	// find the element in the info table
		for (int elementInd = 0; elementInd != INFORMATION_TABLE.length; ++elementInd)
		{
			if (((Integer)INFORMATION_TABLE[elementInd][TYPES_VALUE_INFOTABLE]).intValue() == getValue())
			// value located
			{
				return (String)INFORMATION_TABLE[elementInd][TYPES_NAME_INFOTABLE];
			}
		}

		return null;
    }
    /*
     * a method to translate the user a value into an appropriate relation type.
     */
    public static RelationType mapToRelationType(double userValue)
    {
    	// A value of -0.0 also compares equal to 0 here and maps to EQUALS.
    	if (userValue == 0)
    	// zero
    	{
    		return getEquals();
    	}

    	// not zero value; calculate relation type according to the total
    	//   number of relation types
        int typeValue = (int)Math.ceil(userValue * NUMBER_OF_RELATION_TYPES);

        // The value is ceil(userValue * 7): 0.1 gives ceil(0.7) = 1, very near; 0.5 gives
        // ceil(3.5) = 4, moderately far. Results of 7 or more fall through to very far, for
        // example 0.9 giving ceil(6.3) = 7. So do results of 0 or below, for example -0.1 giving
        // ceil(-0.7), which casts to 0.
        switch (typeValue)
        {
            case 1: return getVeryNear();
            case 2: return getNear();
            case 3: return getModeratelyNear();
            case 4: return getModeratelyFar();
            case 5: return getFar();
            case 6: return getVeryFar();
        }

        // default return the value to describe a high proximity (very far)
        return getVeryFar();
    }
    
    /*
     * a method to translate the relation type into an value of proximity
     */
    public static int mapToRelationValue(RelationType type)
    {

	    // Returns the same base-two exponent as getArrayIndex(), but switches on the raw value
	    // instead of scanning the table. A null argument throws NullPointerException, and the null
	    // type or any unlisted value gives -1.
	    switch (type.getValue())
	    {
	        case EQUALS_VAL: return EQUALS_INDEX;
	        case VERY_NEAR_VAL: return VERY_NEAR_INDEX;
	        case NEAR_VAL: return NEAR_INDEX;
	        case MODERATELY_NEAR_VAL: return MODERATELY_NEAR_INDEX;
	        case MODERATELY_FAR_VAL: return MODERATELY_FAR_INDEX;
	        case FAR_VAL: return FAR_INDEX;
	        case VERY_FAR_VAL: return VERY_FAR_INDEX;
	    }

	    // unknown relation type
	    return -1;
    }
    
    /**
     * Test if the relation type is additive.
     * @return <code>true</code> if the relation type is additive.
     */
    public boolean isAdditive()
    {
    	// Compares references, so only the shared singletons qualify; a separately built new
    	// QPRelationType(NEAR_VAL) returns false. The additive group runs from EQUALS through
    	// moderately near.
    	if ((this == VERY_NEAR) || (this == NEAR) || (this == MODERATELY_NEAR) || (this == EQUALS))
    	{
    		return true;
    	}

    	return false;
    }
    
    /**
     * Get the index of the near relation type in the order of relations.
     * @return the index of the relation type.
     */
    public static int getNearOrderedIndex()
    {
    	// NEAR_INDEX is 2, the base-two exponent of NEAR_VAL 4.
    	return NEAR_INDEX;
    }
}
