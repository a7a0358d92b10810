/*
 * Grades a set of AIA relation types against each other and keeps the types and their membership
 * grades in two parallel arrays, where slot i of one goes with slot i of the other. For each type,
 * the private static table fills a full row of grades, with MAXIMUM on the type itself. The array
 * constructor passes the superclass the given types, then hands each type's row to the inherited
 * unify method. The two initialise methods install arrays of length NUMBER_OF_RELATION_TYPES that
 * hold only the null type and the NULL grade. reverseRelationTypes rebuilds both arrays so that
 * each stored type is replaced by its reverse, which carries the old grade to the reverse's own
 * slot.
 */
package teltelix.datastructures;

/**
 * @description: A container for the relation types between two fuzzy 
 * 				 variables x and y, from a set of allowed relation types 
 * 				 which can be seen as converse pairs. The relation types 
 * 				 are included in the container, along with the 
 * 				 membership values.
 */
public class FuzzyAIARelationTypeContainer extends FuzzyRelationTypeContainer
{
   
    /************************************************/
    
   static private FuzzyAIARelationTypeContainer getFuzzyRelationsSet(
    							AIARelationType type)
   {
   	   // Builds the graded set for one relation type: its own slot gets MAXIMUM and every other
   	   // slot a lower alpha grade. The rows are not mirror images. BEFORE gives FINISHES ALPHA_4,
   	   // but FINISHES gives BEFORE ALPHA_5, so one row cannot be derived from another. The
   	   // container is returned with no later setter call, so the grades reach it only through the
   	   // array fetched below.
   	   FuzzyAIARelationTypeContainer container = new FuzzyAIARelationTypeContainer();
	   
	   /* Get the fuzzy membership grades. */
	   FuzzyMembershipGrade[] grades = container.getMembershipGrades();
	   
	   /* Store the required membership grades 
	    * based on the required relation. */
	    if (type == AIARelationType.BEFORE)
	    {
	    	// Branches match the type by reference, so only the AIARelationType constants themselves
	    	// are recognised. Each matched branch writes all 13 index constants, and MAXIMUM appears
	    	// once per row.
	    	grades[AIARelationType.BEFORE_INDEX] = FuzzyMembershipGrade.MAXIMUM;
	    	// The highest grade after MAXIMUM in this row is ALPHA_1 (0.83) at MEETS, and the
	    	// lowest is ALPHA_6 at AFTER. ALPHA_6_VAL is 0.0, the same value as MINIMUM_VAL, so
	    	// compare() returns 0 between them even though they are distinct objects.
	    	grades[AIARelationType.MEETS_INDEX] = FuzzyMembershipGrade.ALPHA_1;
	    	grades[AIARelationType.STARTS_INDEX] = FuzzyMembershipGrade.ALPHA_3;
	    	grades[AIARelationType.OVERLAPS_INDEX] = FuzzyMembershipGrade.ALPHA_2;
	    	grades[AIARelationType.FINISHED_BY_INDEX] = FuzzyMembershipGrade.ALPHA_3;
	    	grades[AIARelationType.DURING_INDEX] = FuzzyMembershipGrade.ALPHA_4;
	    	grades[AIARelationType.EQUALS_INDEX] = FuzzyMembershipGrade.ALPHA_3;
	    	grades[AIARelationType.CONTAINS_INDEX] = FuzzyMembershipGrade.ALPHA_4;
	    	grades[AIARelationType.FINISHES_INDEX] = FuzzyMembershipGrade.ALPHA_4;
	    	grades[AIARelationType.OVERLAPPED_BY_INDEX] = FuzzyMembershipGrade.ALPHA_4;
	    	grades[AIARelationType.STARTED_BY_INDEX] = FuzzyMembershipGrade.ALPHA_4;
	    	grades[AIARelationType.MET_BY_INDEX] = FuzzyMembershipGrade.ALPHA_5;
	    	// ALPHA_6 is used in only two places in the whole table: here, and in the AFTER row at
	    	// BEFORE_INDEX.
	    	grades[AIARelationType.AFTER_INDEX] = FuzzyMembershipGrade.ALPHA_6;
	    }
	    else if (type == AIARelationType.MEETS)
	    {
	    	// Every slot other than BEFORE and MEETS sits one grade higher than in the BEFORE row.
	    	// For example, STARTS is ALPHA_2 (0.66) here against ALPHA_3 (0.5) there, and AFTER is
	    	// ALPHA_5 (0.16) against ALPHA_6 (0.0).
	    	grades[AIARelationType.BEFORE_INDEX] = FuzzyMembershipGrade.ALPHA_1;
	    	grades[AIARelationType.MEETS_INDEX] = FuzzyMembershipGrade.MAXIMUM;
	    	grades[AIARelationType.STARTS_INDEX] = FuzzyMembershipGrade.ALPHA_2;
	    	grades[AIARelationType.OVERLAPS_INDEX] = FuzzyMembershipGrade.ALPHA_1;
	    	grades[AIARelationType.FINISHED_BY_INDEX] = FuzzyMembershipGrade.ALPHA_2;
	    	grades[AIARelationType.DURING_INDEX] = FuzzyMembershipGrade.ALPHA_3;
	    	grades[AIARelationType.EQUALS_INDEX] = FuzzyMembershipGrade.ALPHA_2;
	    	grades[AIARelationType.CONTAINS_INDEX] = FuzzyMembershipGrade.ALPHA_3;
	    	grades[AIARelationType.FINISHES_INDEX] = FuzzyMembershipGrade.ALPHA_3;
	    	grades[AIARelationType.OVERLAPPED_BY_INDEX] = FuzzyMembershipGrade.ALPHA_3;
	    	grades[AIARelationType.STARTED_BY_INDEX] = FuzzyMembershipGrade.ALPHA_3;
	    	grades[AIARelationType.MET_BY_INDEX] = FuzzyMembershipGrade.ALPHA_4;
	    	grades[AIARelationType.AFTER_INDEX] = FuzzyMembershipGrade.ALPHA_5;
	    }
	    else if (type == AIARelationType.STARTS)
	    {
	    	grades[AIARelationType.BEFORE_INDEX] = FuzzyMembershipGrade.ALPHA_3;
	    	grades[AIARelationType.MEETS_INDEX] = FuzzyMembershipGrade.ALPHA_2;
	    	grades[AIARelationType.STARTS_INDEX] = FuzzyMembershipGrade.MAXIMUM;
	    	// ALPHA_1 (0.83) goes to OVERLAPS and DURING in this row, and the lowest grade is
	    	// ALPHA_5 (0.16) at AFTER.
	    	grades[AIARelationType.OVERLAPS_INDEX] = FuzzyMembershipGrade.ALPHA_1;
	    	grades[AIARelationType.FINISHED_BY_INDEX] = FuzzyMembershipGrade.ALPHA_2;
	    	grades[AIARelationType.DURING_INDEX] = FuzzyMembershipGrade.ALPHA_1;
	    	grades[AIARelationType.EQUALS_INDEX] = FuzzyMembershipGrade.ALPHA_2;
	    	grades[AIARelationType.CONTAINS_INDEX] = FuzzyMembershipGrade.ALPHA_3;
	    	grades[AIARelationType.FINISHES_INDEX] = FuzzyMembershipGrade.ALPHA_2;
	    	grades[AIARelationType.OVERLAPPED_BY_INDEX] = FuzzyMembershipGrade.ALPHA_3;
	    	grades[AIARelationType.STARTED_BY_INDEX] = FuzzyMembershipGrade.ALPHA_3;
	    	grades[AIARelationType.MET_BY_INDEX] = FuzzyMembershipGrade.ALPHA_4;
	    	grades[AIARelationType.AFTER_INDEX] = FuzzyMembershipGrade.ALPHA_5;
	    }
	    else if (type == AIARelationType.OVERLAPS)
	    {
	    	// No slot in this row drops below ALPHA_4 (0.33), which appears only at AFTER. Four
	    	// slots get ALPHA_1: MEETS, STARTS, FINISHED_BY and EQUALS.
	    	grades[AIARelationType.BEFORE_INDEX] = FuzzyMembershipGrade.ALPHA_2;
	    	grades[AIARelationType.MEETS_INDEX] = FuzzyMembershipGrade.ALPHA_1;
	    	grades[AIARelationType.STARTS_INDEX] = FuzzyMembershipGrade.ALPHA_1;
	    	grades[AIARelationType.OVERLAPS_INDEX] = FuzzyMembershipGrade.MAXIMUM;
	    	grades[AIARelationType.FINISHED_BY_INDEX] = FuzzyMembershipGrade.ALPHA_1;
	    	grades[AIARelationType.DURING_INDEX] = FuzzyMembershipGrade.ALPHA_2;
	    	grades[AIARelationType.EQUALS_INDEX] = FuzzyMembershipGrade.ALPHA_1;
	    	grades[AIARelationType.CONTAINS_INDEX] = FuzzyMembershipGrade.ALPHA_2;
	    	grades[AIARelationType.FINISHES_INDEX] = FuzzyMembershipGrade.ALPHA_2;
	    	// OVERLAPPED_BY gets ALPHA_2 (0.66) here, but the OVERLAPPED_BY row gives OVERLAPS
	    	// only ALPHA_3 (0.5). A change to one row therefore does not carry over to its
	    	// partner.
	    	grades[AIARelationType.OVERLAPPED_BY_INDEX] = FuzzyMembershipGrade.ALPHA_2;
	    	grades[AIARelationType.STARTED_BY_INDEX] = FuzzyMembershipGrade.ALPHA_2;
	    	grades[AIARelationType.MET_BY_INDEX] = FuzzyMembershipGrade.ALPHA_3;
	    	grades[AIARelationType.AFTER_INDEX] = FuzzyMembershipGrade.ALPHA_4;
	    }
	    else if (type == AIARelationType.FINISHED_BY)
	    {
	    	grades[AIARelationType.BEFORE_INDEX] = FuzzyMembershipGrade.ALPHA_3;
	    	grades[AIARelationType.MEETS_INDEX] = FuzzyMembershipGrade.ALPHA_2;
	    	grades[AIARelationType.STARTS_INDEX] = FuzzyMembershipGrade.ALPHA_2;
	    	// ALPHA_1 (0.83) goes to OVERLAPS and CONTAINS in this row, and AFTER gets the lowest
	    	// grade, ALPHA_5 (0.16).
	    	grades[AIARelationType.OVERLAPS_INDEX] = FuzzyMembershipGrade.ALPHA_1;
	    	grades[AIARelationType.FINISHED_BY_INDEX] = FuzzyMembershipGrade.MAXIMUM;
	    	grades[AIARelationType.DURING_INDEX] = FuzzyMembershipGrade.ALPHA_3;
	    	grades[AIARelationType.EQUALS_INDEX] = FuzzyMembershipGrade.ALPHA_2;
	    	grades[AIARelationType.CONTAINS_INDEX] = FuzzyMembershipGrade.ALPHA_1;
	    	grades[AIARelationType.FINISHES_INDEX] = FuzzyMembershipGrade.ALPHA_3;
	    	grades[AIARelationType.OVERLAPPED_BY_INDEX] = FuzzyMembershipGrade.ALPHA_3;
	    	grades[AIARelationType.STARTED_BY_INDEX] = FuzzyMembershipGrade.ALPHA_2;
	    	grades[AIARelationType.MET_BY_INDEX] = FuzzyMembershipGrade.ALPHA_4;
	    	grades[AIARelationType.AFTER_INDEX] = FuzzyMembershipGrade.ALPHA_5;
	    }
	    
	    else if (type == AIARelationType.DURING)
	    {
	    	// Both ends, BEFORE and AFTER, get ALPHA_4 (0.33), while STARTS and FINISHES get
	    	// ALPHA_1 (0.83).
	    	grades[AIARelationType.BEFORE_INDEX] = FuzzyMembershipGrade.ALPHA_4;
	    	grades[AIARelationType.MEETS_INDEX] = FuzzyMembershipGrade.ALPHA_3;
	    	grades[AIARelationType.STARTS_INDEX] = FuzzyMembershipGrade.ALPHA_1;
	    	grades[AIARelationType.OVERLAPS_INDEX] = FuzzyMembershipGrade.ALPHA_2;
	    	grades[AIARelationType.FINISHED_BY_INDEX] = FuzzyMembershipGrade.ALPHA_3;
	    	grades[AIARelationType.DURING_INDEX] = FuzzyMembershipGrade.MAXIMUM;
	    	grades[AIARelationType.EQUALS_INDEX] = FuzzyMembershipGrade.ALPHA_2;
	    	grades[AIARelationType.CONTAINS_INDEX] = FuzzyMembershipGrade.ALPHA_3;
	    	grades[AIARelationType.FINISHES_INDEX] = FuzzyMembershipGrade.ALPHA_1;
	    	grades[AIARelationType.OVERLAPPED_BY_INDEX] = FuzzyMembershipGrade.ALPHA_2;
	    	grades[AIARelationType.STARTED_BY_INDEX] = FuzzyMembershipGrade.ALPHA_3;
	    	grades[AIARelationType.MET_BY_INDEX] = FuzzyMembershipGrade.ALPHA_3;
	    	grades[AIARelationType.AFTER_INDEX] = FuzzyMembershipGrade.ALPHA_4;
	    }
	    
	    else if (type == AIARelationType.EQUALS)
	    {
	    	// This row's lowest grade, ALPHA_3 (0.5) at BEFORE and AFTER, is higher than the
	    	// lowest grade of any other row. Apart from MAXIMUM and ALPHA_1 at OVERLAPS and
	    	// OVERLAPPED_BY, every slot is ALPHA_2 (0.66).
	    	grades[AIARelationType.BEFORE_INDEX] = FuzzyMembershipGrade.ALPHA_3;
	    	grades[AIARelationType.MEETS_INDEX] = FuzzyMembershipGrade.ALPHA_2;
	    	grades[AIARelationType.STARTS_INDEX] = FuzzyMembershipGrade.ALPHA_2;
	    	grades[AIARelationType.OVERLAPS_INDEX] = FuzzyMembershipGrade.ALPHA_1;
	    	grades[AIARelationType.FINISHED_BY_INDEX] = FuzzyMembershipGrade.ALPHA_2;
	    	grades[AIARelationType.DURING_INDEX] = FuzzyMembershipGrade.ALPHA_2;
	    	grades[AIARelationType.EQUALS_INDEX] = FuzzyMembershipGrade.MAXIMUM;
	    	grades[AIARelationType.CONTAINS_INDEX] = FuzzyMembershipGrade.ALPHA_2;
	    	grades[AIARelationType.FINISHES_INDEX] = FuzzyMembershipGrade.ALPHA_2;
	    	grades[AIARelationType.OVERLAPPED_BY_INDEX] = FuzzyMembershipGrade.ALPHA_1;
	    	grades[AIARelationType.STARTED_BY_INDEX] = FuzzyMembershipGrade.ALPHA_2;
	    	grades[AIARelationType.MET_BY_INDEX] = FuzzyMembershipGrade.ALPHA_2;
	    	grades[AIARelationType.AFTER_INDEX] = FuzzyMembershipGrade.ALPHA_3;
	    }
	    
	    else if (type == AIARelationType.CONTAINS)
	    {
	    	// ALPHA_1 (0.83) goes to FINISHED_BY, EQUALS and STARTED_BY, and both BEFORE and AFTER
	    	// get ALPHA_4 (0.33).
	    	grades[AIARelationType.BEFORE_INDEX] = FuzzyMembershipGrade.ALPHA_4;
	    	grades[AIARelationType.MEETS_INDEX] = FuzzyMembershipGrade.ALPHA_3;
	    	grades[AIARelationType.STARTS_INDEX] = FuzzyMembershipGrade.ALPHA_3;
	    	grades[AIARelationType.OVERLAPS_INDEX] = FuzzyMembershipGrade.ALPHA_2;
	    	grades[AIARelationType.FINISHED_BY_INDEX] = FuzzyMembershipGrade.ALPHA_1;
	    	grades[AIARelationType.DURING_INDEX] = FuzzyMembershipGrade.ALPHA_2;
	    	grades[AIARelationType.EQUALS_INDEX] = FuzzyMembershipGrade.ALPHA_1;
	    	grades[AIARelationType.CONTAINS_INDEX] = FuzzyMembershipGrade.MAXIMUM;
	    	grades[AIARelationType.FINISHES_INDEX] = FuzzyMembershipGrade.ALPHA_3;
	    	grades[AIARelationType.OVERLAPPED_BY_INDEX] = FuzzyMembershipGrade.ALPHA_2;
	    	grades[AIARelationType.STARTED_BY_INDEX] = FuzzyMembershipGrade.ALPHA_1;
	    	grades[AIARelationType.MET_BY_INDEX] = FuzzyMembershipGrade.ALPHA_3;
	    	grades[AIARelationType.AFTER_INDEX] = FuzzyMembershipGrade.ALPHA_4;
	    }
	    
	    else if (type == AIARelationType.FINISHES)
	    {
	    	// In this row the lowest grade, ALPHA_5 (0.16), falls at BEFORE rather than AFTER.
	    	// ALPHA_1 goes to DURING and OVERLAPPED_BY.
	    	grades[AIARelationType.BEFORE_INDEX] = FuzzyMembershipGrade.ALPHA_5;
	    	grades[AIARelationType.MEETS_INDEX] = FuzzyMembershipGrade.ALPHA_4;
	    	grades[AIARelationType.STARTS_INDEX] = FuzzyMembershipGrade.ALPHA_2;
	    	grades[AIARelationType.OVERLAPS_INDEX] = FuzzyMembershipGrade.ALPHA_3;
	    	grades[AIARelationType.FINISHED_BY_INDEX] = FuzzyMembershipGrade.ALPHA_3;
	    	grades[AIARelationType.DURING_INDEX] = FuzzyMembershipGrade.ALPHA_1;
	    	grades[AIARelationType.EQUALS_INDEX] = FuzzyMembershipGrade.ALPHA_2;
	    	grades[AIARelationType.CONTAINS_INDEX] = FuzzyMembershipGrade.ALPHA_3;
	    	grades[AIARelationType.FINISHES_INDEX] = FuzzyMembershipGrade.MAXIMUM;
	    	grades[AIARelationType.OVERLAPPED_BY_INDEX] = FuzzyMembershipGrade.ALPHA_1;
	    	grades[AIARelationType.STARTED_BY_INDEX] = FuzzyMembershipGrade.ALPHA_2;
	    	grades[AIARelationType.MET_BY_INDEX] = FuzzyMembershipGrade.ALPHA_2;
	    	grades[AIARelationType.AFTER_INDEX] = FuzzyMembershipGrade.ALPHA_3;
	    }
	    
	    else if (type == AIARelationType.OVERLAPPED_BY)
	    {
	    	// ALPHA_1 (0.83) goes to FINISHES, STARTED_BY and MET_BY, and the lowest grade is
	    	// ALPHA_5 (0.16) at BEFORE.
	    	grades[AIARelationType.BEFORE_INDEX] = FuzzyMembershipGrade.ALPHA_5;
	    	grades[AIARelationType.MEETS_INDEX] = FuzzyMembershipGrade.ALPHA_4;
	    	grades[AIARelationType.STARTS_INDEX] = FuzzyMembershipGrade.ALPHA_3;
	    	grades[AIARelationType.OVERLAPS_INDEX] = FuzzyMembershipGrade.ALPHA_3;
	    	grades[AIARelationType.FINISHED_BY_INDEX] = FuzzyMembershipGrade.ALPHA_3;
	    	grades[AIARelationType.DURING_INDEX] = FuzzyMembershipGrade.ALPHA_2;
	    	grades[AIARelationType.EQUALS_INDEX] = FuzzyMembershipGrade.ALPHA_2;
	    	grades[AIARelationType.CONTAINS_INDEX] = FuzzyMembershipGrade.ALPHA_2;
	    	grades[AIARelationType.FINISHES_INDEX] = FuzzyMembershipGrade.ALPHA_1;
	    	grades[AIARelationType.OVERLAPPED_BY_INDEX] = FuzzyMembershipGrade.MAXIMUM;
	    	grades[AIARelationType.STARTED_BY_INDEX] = FuzzyMembershipGrade.ALPHA_1;
	    	grades[AIARelationType.MET_BY_INDEX] = FuzzyMembershipGrade.ALPHA_1;
	    	grades[AIARelationType.AFTER_INDEX] = FuzzyMembershipGrade.ALPHA_2;
	    }
	    
	    else if (type == AIARelationType.STARTED_BY)
	    {
	    	// ALPHA_1 (0.83) goes to CONTAINS and OVERLAPPED_BY, and BEFORE again takes the lowest
	    	// grade, ALPHA_5 (0.16).
	    	grades[AIARelationType.BEFORE_INDEX] = FuzzyMembershipGrade.ALPHA_5;
	    	grades[AIARelationType.MEETS_INDEX] = FuzzyMembershipGrade.ALPHA_4;
	    	grades[AIARelationType.STARTS_INDEX] = FuzzyMembershipGrade.ALPHA_4;
	    	grades[AIARelationType.OVERLAPS_INDEX] = FuzzyMembershipGrade.ALPHA_3;
	    	grades[AIARelationType.FINISHED_BY_INDEX] = FuzzyMembershipGrade.ALPHA_2;
	    	grades[AIARelationType.DURING_INDEX] = FuzzyMembershipGrade.ALPHA_3;
	    	grades[AIARelationType.EQUALS_INDEX] = FuzzyMembershipGrade.ALPHA_2;
	    	grades[AIARelationType.CONTAINS_INDEX] = FuzzyMembershipGrade.ALPHA_1;
	    	grades[AIARelationType.FINISHES_INDEX] = FuzzyMembershipGrade.ALPHA_2;
	    	grades[AIARelationType.OVERLAPPED_BY_INDEX] = FuzzyMembershipGrade.ALPHA_1;
	    	grades[AIARelationType.STARTED_BY_INDEX] = FuzzyMembershipGrade.MAXIMUM;
	    	grades[AIARelationType.MET_BY_INDEX] = FuzzyMembershipGrade.ALPHA_2;
	    	grades[AIARelationType.AFTER_INDEX] = FuzzyMembershipGrade.ALPHA_3;
	    }
	    
	    else if (type == AIARelationType.MET_BY)
	    {
	    	// ALPHA_1 (0.83) goes to OVERLAPPED_BY and AFTER, and BEFORE gets ALPHA_5 (0.16).
	    	// MEETS gets ALPHA_4 here, the same grade the MEETS row gives MET_BY.
	    	grades[AIARelationType.BEFORE_INDEX] = FuzzyMembershipGrade.ALPHA_5;
	    	grades[AIARelationType.MEETS_INDEX] = FuzzyMembershipGrade.ALPHA_4;
	    	grades[AIARelationType.STARTS_INDEX] = FuzzyMembershipGrade.ALPHA_4;
	    	grades[AIARelationType.OVERLAPS_INDEX] = FuzzyMembershipGrade.ALPHA_3;
	    	grades[AIARelationType.FINISHED_BY_INDEX] = FuzzyMembershipGrade.ALPHA_4;
	    	grades[AIARelationType.DURING_INDEX] = FuzzyMembershipGrade.ALPHA_3;
	    	grades[AIARelationType.EQUALS_INDEX] = FuzzyMembershipGrade.ALPHA_2;
	    	grades[AIARelationType.CONTAINS_INDEX] = FuzzyMembershipGrade.ALPHA_3;
	    	grades[AIARelationType.FINISHES_INDEX] = FuzzyMembershipGrade.ALPHA_2;
	    	grades[AIARelationType.OVERLAPPED_BY_INDEX] = FuzzyMembershipGrade.ALPHA_1;
	    	grades[AIARelationType.STARTED_BY_INDEX] = FuzzyMembershipGrade.ALPHA_2;
	    	grades[AIARelationType.MET_BY_INDEX] = FuzzyMembershipGrade.MAXIMUM;
	    	grades[AIARelationType.AFTER_INDEX] = FuzzyMembershipGrade.ALPHA_1;
	    }
	    
	     else if (type == AIARelationType.AFTER)
	     {
	    	// BEFORE gets ALPHA_6 (0.0), the only other use of that grade, and MET_BY gets ALPHA_1
	    	// (0.83).
	    	grades[AIARelationType.BEFORE_INDEX] = FuzzyMembershipGrade.ALPHA_6;
	    	grades[AIARelationType.MEETS_INDEX] = FuzzyMembershipGrade.ALPHA_5;
	    	grades[AIARelationType.STARTS_INDEX] = FuzzyMembershipGrade.ALPHA_4;
	    	grades[AIARelationType.OVERLAPS_INDEX] = FuzzyMembershipGrade.ALPHA_4;
	    	grades[AIARelationType.FINISHED_BY_INDEX] = FuzzyMembershipGrade.ALPHA_4;
	    	grades[AIARelationType.DURING_INDEX] = FuzzyMembershipGrade.ALPHA_4;
	    	grades[AIARelationType.EQUALS_INDEX] = FuzzyMembershipGrade.ALPHA_3;
	    	grades[AIARelationType.CONTAINS_INDEX] = FuzzyMembershipGrade.ALPHA_4;
	    	grades[AIARelationType.FINISHES_INDEX] = FuzzyMembershipGrade.ALPHA_3;
	    	grades[AIARelationType.OVERLAPPED_BY_INDEX] = FuzzyMembershipGrade.ALPHA_2;
	    	grades[AIARelationType.STARTED_BY_INDEX] = FuzzyMembershipGrade.ALPHA_3;
	    	grades[AIARelationType.MET_BY_INDEX] = FuzzyMembershipGrade.ALPHA_1;
	    	grades[AIARelationType.AFTER_INDEX] = FuzzyMembershipGrade.MAXIMUM;
	    }
	    
	    // If the type matched no branch, the container comes back with the grades its no-argument
	    // construction left, not with an error.
	    return container;
	    
   }//getFuzzyRelationsSet()
   
   /*******************************************************/
   
	/**
	 * Create a fuzzy aia relation-set container.
	 */
	public FuzzyAIARelationTypeContainer()
	{
	}

	/**
	 * Create a fuzzy aia relation type container.
	 * Unify the relation types with membership grades
	 * with their indexed positions.
	 *  
	 * @param relationTypes
	 */
	public FuzzyAIARelationTypeContainer(AIARelationType[] relationTypes)
	{
		// The superclass receives the array before any grades are combined. The loop then calls
		// unify once per entry, in array order. An empty array skips the loop entirely, and a null
		// array throws NullPointerException no later than the loop's read of its length.
		super(relationTypes); 
		
		/* Calculate and store the appropriate membership grades,
		 * from the given relation types.
		 */
		for (int i = 0; i < relationTypes.length; i++)
		{
			// Each iteration builds a new container from the static table, so no two entries share
			// a grade array. A null entry or an unmatched type raises no error in
			// getFuzzyRelationsSet, because each branch is a reference comparison; that container
			// still reaches unify.
			this.unify( getFuzzyRelationsSet(relationTypes[i]) );	
		}
	}
	
	/*****************************************/
	
	/**
	 * Initialise an array of relation types.
	 */
	public void initialiseTypesArray()
	{
		/* Initialise the array of relation types. */
    	RelationType[] types = new AIARelationType[AIARelationType.NUMBER_OF_RELATION_TYPES];
    	// The variable is typed RelationType[], but the array's runtime type is AIARelationType[].
    	// Storing any other RelationType subclass in it would throw ArrayStoreException, and the
    	// AIARelationType[] cast in reverseRelationTypes succeeds only on an array of this runtime
    	// type.
    	for (int i = 0; i < types.length; i++)
    	{
    		// Each slot gets the null type rather than a Java null, which matters because
    		// reverseRelationTypes calls equals on every entry.
    		types[i] = AIARelationType.getNull();
    	}
    	
    	/* Set the relation types. */
    	this.setRelationTypes(types);
	}
	
	/*****************************************/
	
	/**
	 * Initialise an array of fuzzy membership grades.
	 */
	public void initialiseMembershipArray()
	{		
	   	/* Initialise the grades for the corresponing relation types. */
	   	FuzzyMembershipGrade[] grades = new FuzzyMembershipGrade[AIARelationType.NUMBER_OF_RELATION_TYPES];
		// The array is sized by the same constant as the types array, so grade slot i pairs with
		// type slot i.
		for (int i = 0; i < grades.length; i++)
    	{
			// NULL has grade -1.0, below MINIMUM's 0.0, so compare() ranks an unset slot under
			// every real grade, including ALPHA_6 and MINIMUM.
			grades[i] = FuzzyMembershipGrade.NULL;
    	}
    	
    	/* Set the membership grades. */
    	this.setMembershipGrades(grades);
	}
	
	/*****************************************/
	
	/**
	 * Reverse these relation types held in this container.
	 */
	public void reverseRelationTypes()
	{
  	    /* Get the stored relation types and grades. */
   	    AIARelationType[] relsOld = (AIARelationType[])this.getRelationTypes();
 	    // grades[i] is read as the grade of relsOld[i], so the grades array must be at least as
 	    // long as the types array, or the copy below throws ArrayIndexOutOfBoundsException.
 	    FuzzyMembershipGrade[] grades = this.getMembershipGrades();
 	    
		/* Reverse the relation types. */
 	    AIARelationType[] relsNew = 
    	new AIARelationType[AIARelationType.NUMBER_OF_RELATION_TYPES];
        // The results go into fresh arrays rather than being written in place. A reversed entry
        // lands at a different index, so writing in place could overwrite a slot the loop has not
        // read yet.
        FuzzyMembershipGrade[] gradesNew = 
        new FuzzyMembershipGrade[AIARelationType.NUMBER_OF_RELATION_TYPES];
        // The loop runs over the stored length, but relsNew and gradesNew are sized by
        // NUMBER_OF_RELATION_TYPES. An index from getArrayIndex at or beyond that size throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < relsOld.length; i++)
        {
	 	    // Slots holding the null type are skipped here and refilled by the second loop. A Java
	 	    // null in relsOld would throw NullPointerException at this line.
	 	    if (!relsOld[i].equals(relsOld[i].getNullType()))
	 	    {
	 	    	AIARelationType rev = relsOld[i];
	  	  	    rev = (AIARelationType)rev.getReverseRelationType();
	  	  	    // The reverse goes to its own array index, not to i, and takes the old grade with
	  	  	    // it. For example, if slot i held a type graded ALPHA_2 (0.66) whose reverse has
	  	  	    // index k, then relsNew[k] gets that reverse and gradesNew[k] gets ALPHA_2. If two
	  	  	    // stored types share a reverse, the later i overwrites the earlier one.
	  	  	    relsNew[rev.getArrayIndex()] = rev;
	  	  	    gradesNew[rev.getArrayIndex()] = grades[i];
	 	    }
        }
        // Any slot that no stored type was reversed into is still a Java null at this point. This
        // pass gives it a placeholder so no null reaches setRelationTypes.
        for (int i = 0; i < relsNew.length; i++)
        {
        	if (relsNew[i] == null)
        	{
        		relsNew[i] = AIARelationType.getNull();
        		// The type and the grade are filled together so the two arrays stay aligned. Each
        		// slot ends up holding either a reversed type with its old grade, or the null type
        		// with NULL.
        		gradesNew[i] = FuzzyMembershipGrade.NULL;
        	}
        }
        
        /* Set the new membership grades. */
       	this.setMembershipGrades(gradesNew);
  	    
  	    /* Set the relation types. */
  	    this.setRelationTypes(relsNew);
 	    
	}//reverseRelationTypes()
	
	/*****************************************/
	
}//FuzzyAIARelationTypeContainer
