package teltelix.datastructures;

/**
 * <p>Title: ReasoningObject</p>
 * <p>Description: The base class for all objects that can be reasoned on.
 * </p>
 */
public class ReasoningObject
{

	public final static int  					NULL_ID						=	-1;

	private String						_name 		= 	"(no name)";
	/**
	 * No constructor here sets NULL_ID, so the ID stays 0 unless it is given to the int
	 * constructor or to setID.
	 */
	private int							_uniqueID;

	/**
	 * Constructor where neither the name nor the unique ID is supplied, so
	 *  both keep their default values.
	 *
	 */
	public ReasoningObject()
	{
	}


	/**
	 * Constructor.
	 */
	public ReasoningObject(String 		nameParam)
	{
		_name		=	nameParam;
	}


	/**
	 * Constructor taking a unique ID.
	 */
	public ReasoningObject(int 			uniqueIDParam)
	{
		_uniqueID 	=	uniqueIDParam;
	}


	/**
	 * Getter for the object name.
	 * @return the object name.
	 */
	public String getName()
	{
		return _name;
	}


	/**
	 * Getter for the unique identifer.
	 * @return the unique identifer.
	 */
	public int getUniqueID()
	{
		return _uniqueID;
	}


	/**
	 * Set the object name.
	 */
	public void setName(String nameParam)
	{
		_name	=	nameParam;
	}


	/**
	 * Set the unique identifer.
	 */
	public void setID(int uniqueIDParam)
	{
		_uniqueID	=	uniqueIDParam;
	}
	
	
	public String toString()
	{
		// Prints only the name; the ID is left out.
		return (new StringBuffer("name: ").append(_name)).toString();
	}
	
}
