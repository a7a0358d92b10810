package teltelix.datastructures;

/**
 * @description This class represents a fuzzy membership grade.
 */
public class FuzzyMembershipGrade
{
	/* The possible membership grade values. */
	public static final double MAXIMUM_VAL = 1.0;
	public static final double MINIMUM_VAL = 0.0;	
	/**
	 * The alpha values fall from MAXIMUM to ALPHA_6 in steps of about one sixth, cut to two
	 * decimals (4/6 ≈ 0.667 is kept as 0.66). compare ranks them in that order.
	 */
	public static final double ALPHA_1_VAL = 0.83;
	public static final double ALPHA_2_VAL = 0.66;
	public static final double ALPHA_3_VAL = 0.5;
	public static final double ALPHA_4_VAL = 0.33;
	public static final double ALPHA_5_VAL = 0.16;
	/**
	 * Equal to MINIMUM_VAL, so compare returns 0 for ALPHA_6 against MINIMUM even though their
	 * names differ.
	 */
	public static final double ALPHA_6_VAL = 0.0;
	/**
	 * Lies outside 0..1, so compare ranks NULL below every real grade.
	 */
	public static final double NULL_VAL = -1.0;
	
	/* The possible membership grades. */
	public static final FuzzyMembershipGrade MAXIMUM =
		new FuzzyMembershipGrade(FuzzyMembershipGrade.MAXIMUM_VAL,"1");
	public static final FuzzyMembershipGrade ALPHA_1 =
		new FuzzyMembershipGrade(FuzzyMembershipGrade.ALPHA_1_VAL,"alpha_1");
	public static final FuzzyMembershipGrade ALPHA_2 =
		new FuzzyMembershipGrade(FuzzyMembershipGrade.ALPHA_2_VAL,"alpha_2");
	public static final FuzzyMembershipGrade ALPHA_3 =
		new FuzzyMembershipGrade(FuzzyMembershipGrade.ALPHA_3_VAL,"alpha_3");
	public static final FuzzyMembershipGrade ALPHA_4 =
		new FuzzyMembershipGrade(FuzzyMembershipGrade.ALPHA_4_VAL,"alpha_4");
	public static final FuzzyMembershipGrade ALPHA_5 =
		new FuzzyMembershipGrade(FuzzyMembershipGrade.ALPHA_5_VAL,"alpha_5");
	public static final FuzzyMembershipGrade ALPHA_6 =
		new FuzzyMembershipGrade(FuzzyMembershipGrade.ALPHA_6_VAL,"alpha_6");
	public static final FuzzyMembershipGrade MINIMUM =
		new FuzzyMembershipGrade(FuzzyMembershipGrade.MINIMUM_VAL,"0");
	public static final FuzzyMembershipGrade NULL = 
		new FuzzyMembershipGrade(FuzzyMembershipGrade.NULL_VAL,"(NULL)");
	
	/* The membership grade of the object. */
	private double _grade = 0.0;
	
	/* The name of the membership grade. */
	private String _name = "";
	
	/********************************************************/
	
	/**
	 * Construct a new FuzzyMembershipGrade.
	 * @param grade - the grade value.
	 * @param name - the name of the grade.
	 */
	public FuzzyMembershipGrade(double grade, String name)
	{
		this._grade = grade;
		this._name = name;
	}	
	
	/********************************************************/
	
	/**
	 * Compare these two membership grades.
	 * Return -1 if this grade is smaller, 0 if they are equal
	 * and 1 if this grade is larger.
	 * @param membershipB- the grade B.
	 * @return -1, 0 or 1
	 */
	public int compare(FuzzyMembershipGrade membershipB)
	{
		// Exact double comparison: grades taken from these constants compare reliably, computed
		// ones may not. A NaN grade fails both tests and returns 1.
		if (this.getGrade() < membershipB.getGrade())
			return -1;
		else if (this.getGrade() == membershipB.getGrade())
			return 0;
		else
			return 1;
		
	}//compare()
	
	/********************************************************/
	
	/**
	 * Return the membership grade of this object.
	 * 
	 * @return _grade
	 */
	public double getGrade()
	{
		return this._grade;
	}//getGrade()
	
	
	/********************************************************/
	
	/**
	 * Get the name of this membership grade.
	 * 
	 * @return _name
	 */
	public String getName()
	{
		return this._name;
	}
	
	/********************************************************/	

}//FuzzyMembershipGrade()
