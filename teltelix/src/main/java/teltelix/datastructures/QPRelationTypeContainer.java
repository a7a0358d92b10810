package teltelix.datastructures;

public class QPRelationTypeContainer 
extends RelationTypeContainer
{
    public QPRelationTypeContainer()
    {
        super();
    }

    public QPRelationTypeContainer(QPRelationType[]  relationTypes)
    {
        super(relationTypes);
    }

    /**
     * Called from the superclass constructor. Fills all seven slots, indexed 0 to 6 by
     * getArrayIndex, with the shared null type.
     */
    public void initialiseTypesArray()
    {
        // all null-types to be used as a placeholder
        QPRelationType[] relTypes = new QPRelationType[QPRelationType.NUMBER_OF_RELATION_TYPES];

        // set all relation types to null types
        for (int typeInd = 0; typeInd != relTypes.length; ++typeInd)
        {
            relTypes[typeInd] = QPRelationType.getNull();
        }

        // set the new relation types
        setRelationTypes(relTypes);
    }

    public void reverseRelationTypes()
    {
        // Every proximity type is its own reverse, so the types stay where they are.
    }

}
