/*
 * Holds a single int value, which defaults to -1, and compares types by that value. Subclasses
 * supply the symbol, array index, null type and reverse, and toString() shows the symbol.
 */
package teltelix.datastructures;

public abstract class RelationType 
{
    protected final static int NULL_TYPE_VAL = -1;

    // relation type value definitions
    private int                 _typeValue = NULL_TYPE_VAL;

    public RelationType(int typeValue)
    {
        _typeValue = typeValue;
    }

    public int                  getValue() { return _typeValue; }

    public int                  getNullValue() { return NULL_TYPE_VAL; }

    /**
     * Overloads rather than overrides Object.equals, so equals(Object) and hash-based collections
     * still compare identity. A null argument throws NullPointerException.
     */
    public boolean              equals(RelationType otherType)
    {
        // check if the types are equal
        if (otherType.getValue() == getValue())
        {
            return true;
        }

        return false;
    }

    public abstract String getSymbol();

    public abstract int getArrayIndex();

    public abstract RelationType getNullType();

    public abstract RelationType getReverseRelationType();
    
    public String toString()
    {
    	return getSymbol();
    }
}
