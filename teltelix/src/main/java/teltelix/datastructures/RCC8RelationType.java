package teltelix.datastructures;

/**
 * <p> Title: RCC-8 Relation Type class. </p>
 *
 * <p> Description: The class takes on the disconnected, externally
 * connected, partially overlapping, tangential proper part, non-tangential
 * proper part and equality relation types defined by the RCC-8 calculus.
 * </p>
 *
 */
public class RCC8RelationType 
extends RelationType
{
	// relation type array size value definition
	public final static int TABLE_SIZE 			= 		8;
	
	// relation type value definitions
	public final static int DC_VAL   			= 		0;
	public final static int EC_VAL    			=		1;
	public final static int PO_VAL    			=		2;
	public final static int TPP_VAL   			=		3;
	public final static int NTPP_VAL  			=		4;
	public final static int TPPI_VAL  			=		5;
	public final static int NTPPI_VAL 			=		6;
	public final static int EQ_VAL    			=		7;
	public final static int NULL_VAL			=		-1;
	
	/**
	 * Each index equals its value, and the table stores the value again as the index. NULL is -1
	 * and has no slot.
	 */
	public final static int DC_INDEX  			=		0;
	public final static int EC_INDEX   			=		1;
	public final static int PO_INDEX   			=		2;
	public final static int TPP_INDEX  			=		3;
	public final static int NTPP_INDEX			=		4;
	public final static int TPPI_INDEX 			=		5;
	public final static int NTPPI_INDEX			=		6;
	public final static int EQ_INDEX   			=		7;
	public final static int NULL_INDEX 			=		-1;
	
	// prepopulated objects are used to avoid instantiation in getXYZ() method calls
	public final static RCC8RelationType DC   		= new RCC8RelationType(DC_VAL);
	public final static RCC8RelationType EC   		= new RCC8RelationType(EC_VAL);
	public final static RCC8RelationType PO   		= new RCC8RelationType(PO_VAL);
	public final static RCC8RelationType TPP  		= new RCC8RelationType(TPP_VAL);
	public final static RCC8RelationType NTPP 		= new RCC8RelationType(NTPP_VAL);
	public final static RCC8RelationType TPPI 		= new RCC8RelationType(TPPI_VAL);
	public final static RCC8RelationType NTPPI		= new RCC8RelationType(NTPPI_VAL);
	public final static RCC8RelationType EQ   		= new RCC8RelationType(EQ_VAL);
	/**
	 * Has no row in INFORMATION_TABLE. Its getSymbol therefore returns null rather than
	 * NULL_SYMBOL, toString returns null, and getArrayIndex returns -1.
	 */
	public final static RCC8RelationType NULL 		= new RCC8RelationType(NULL_VAL);
	
	public final static String DC_SYMBOL				=		"DC";
	public final static String EC_SYMBOL				=		"EC";
	public final static String PO_SYMBOL				=		"PO";
	public final static String TPP_SYMBOL				=		"TPP";
	public final static String NTPP_SYMBOL				=		"NTPP";
	public final static String TPPI_SYMBOL				=		"TPPi";
	public final static String NTPPI_SYMBOL				=		"NTPPi";
	public final static String EQ_SYMBOL				=		"EQ";
	public final static String NULL_SYMBOL				=		"(null type)";
	
	// prepared relation types array supplied to the rest of the software through the
	// API function 
	public final static RCC8RelationType[]  getAllRelationTypes()
    {
        // A fresh array on every call, so callers may change it. The order matches the array
        // indices 0 to 7.
        return 	new RCC8RelationType[]
                {
                    DC, EC, PO, TPP, NTPP, TPPI, NTPPI, EQ
                };
    }
	
	/**
	 * Must stay below the static instances, since it stores them and static fields initialise in
	 * text order. The reverse column swaps TPP with TPPi and NTPP with NTPPi, while DC, EC, PO and
	 * EQ are their own reverse. Columns differ from the proximity table: the symbol is second and
	 * the index third.
	 */
	private final static Object[][]  INFORMATION_TABLE = {
		// value,    symbol,   array index, reverse relation,     
		{new Integer(DC_VAL),    DC_SYMBOL,    new Integer(DC_VAL),    RCC8RelationType.DC},
		{new Integer(EC_VAL),    EC_SYMBOL,    new Integer(EC_VAL),    RCC8RelationType.EC},
		{new Integer(PO_VAL),    PO_SYMBOL,    new Integer(PO_VAL),    RCC8RelationType.PO},
		{new Integer(TPP_VAL),   TPP_SYMBOL,   new Integer(TPP_VAL),   RCC8RelationType.TPPI},
		{new Integer(NTPP_VAL),  NTPP_SYMBOL,  new Integer(NTPP_VAL),  RCC8RelationType.NTPPI},
		{new Integer(TPPI_VAL),  TPPI_SYMBOL,  new Integer(TPPI_VAL),  RCC8RelationType.TPP},
		{new Integer(NTPPI_VAL), NTPPI_SYMBOL, new Integer(NTPPI_VAL), RCC8RelationType.NTPP},
		{new Integer(EQ_VAL),    EQ_SYMBOL,    new Integer(EQ_VAL),    RCC8RelationType.EQ},
	};
	
	private final static int TYPES_VALUE_INFOTABLE         		=   0;
	private final static int TYPES_SYMBOL_INFOTABLE        		=   1;
	private final static int TYPES_ARRAY_INDEX_INFOTABLE       	=   2;
	private final static int TYPES_REVERSE_OBJECT_INFOTABLE		=	3;
	
	/**
	 * Constructor.
	 */
	public RCC8RelationType(int typeValueParam)
	{
		super(typeValueParam);
	}
	
	/*
	 * implementation of RelationType interface.
	 */

	/**
	 * <code>getSymbol()</code> calculates the relation type symbol that corresponds to
	 *  the relation type.
	 *
	 * @return a string representing the value.
	 */
	public String getSymbol()
	{
		// find the element in the info table
		for (int elementInd = 0; elementInd != INFORMATION_TABLE.length; ++elementInd)
		{
			// Linear scan by value. No row matches the null type, so it returns null.
			if (((Integer)INFORMATION_TABLE[elementInd][TYPES_VALUE_INFOTABLE]).intValue() == getValue())
			// value located
			{
				return (String)INFORMATION_TABLE[elementInd][TYPES_SYMBOL_INFOTABLE];
			}
		}

		return null;
	}

	/**
	 * <code>getArrayIndex()</code> calculates the index into an array that will
	 *  take up all possible relation types.
	 *
	 * @return a integer representing the index to be used with an array
	 * 
	 */
	public int getArrayIndex()
	{
		// find the element in the info table
		for (int elementInd = 0; elementInd != INFORMATION_TABLE.length; ++elementInd)
		{
			// For the null type or an unknown value the result is -1, which is not a valid
			// container slot.
			if (((Integer)INFORMATION_TABLE[elementInd][TYPES_VALUE_INFOTABLE]).intValue() == getValue())
			// value located
			{
				return ((Integer)INFORMATION_TABLE[elementInd][TYPES_ARRAY_INDEX_INFOTABLE]).intValue();
			}
		}

		return -1;
	}


	/**
	 * <code>getReverseRelationType()</code> calculates the reverse relation type
	 *  that corresponds to the specified relation
	 *
	 * @return a RelationType object that is a relation which is the reverse
	 *  of the specified relation.
	 */
	public RelationType getReverseRelationType()
	{
		// find the element in the info table
		for (int elementInd = 0; elementInd != INFORMATION_TABLE.length; ++elementInd)
		{
			// For example, TPP (3) gives the shared TPPI instance (5). The null type gives null.
			if (((Integer)INFORMATION_TABLE[elementInd][TYPES_VALUE_INFOTABLE]).intValue() == getValue())
			// value located
			{
				return (RCC8RelationType)INFORMATION_TABLE[elementInd][TYPES_REVERSE_OBJECT_INFOTABLE];
			}
		}

		return null;

		
	}
	
	/**
	 * Getter for the null type object.
	 * @return the null type object.
	 */
	
	public RelationType				getNullType()
	{
		return NULL;
	}
	
}
