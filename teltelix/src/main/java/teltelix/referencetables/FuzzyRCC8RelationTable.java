/*
 * Computes fuzzy RCC8 composition: from two containers that grade how strongly each relation type
 * holds, lookup builds a container that grades every relation type that can be inferred. A fixed
 * table lists, for each resulting type, the flat (first, second) pairs of types whose composition
 * can yield it. getRelationTypePairsResultingInGivenRelationType picks that row by the type's
 * index constant. For each resulting type, lookup takes the maximum over the row's pairs of the
 * smaller of two grades: the first container's grade for the first member and the second
 * container's grade for the second member. It then hands that value to the result container
 * through unify.
 */
package teltelix.referencetables;

import teltelix.datastructures.FuzzyMembershipGrade;
import teltelix.datastructures.FuzzyRCC8RelationTypeContainer;
import teltelix.datastructures.RCC8RelationType;

/**
 * Holds only the static table, which is read and never written here, so every instance gives the
 * same result for the same inputs as long as the containers' grades are unchanged.
 */
public class FuzzyRCC8RelationTable {

	 /**
     * Inverse Relation Pairs refer to pairs of relations that can infer
     * different relations. Each row lists consecutive (first, second) pairs
     * whose composition can yield the relation of that row
     * (DC, EC, PO, TPP, NTPP, TPPI, NTPPI, EQ).
     */
    private static final RCC8RelationType[][] INVERSE_RELATION_TABLE = {
        {RCC8RelationType.DC, RCC8RelationType.DC, RCC8RelationType.DC, 
        RCC8RelationType.EC, RCC8RelationType.DC, RCC8RelationType.PO, 
        RCC8RelationType.DC, RCC8RelationType.TPP, RCC8RelationType.DC, 
        RCC8RelationType.NTPP, RCC8RelationType.DC, RCC8RelationType.TPPI, 
        RCC8RelationType.DC, RCC8RelationType.NTPPI, RCC8RelationType.DC, 
        RCC8RelationType.EQ, RCC8RelationType.EC, RCC8RelationType.DC, 
        RCC8RelationType.EC, RCC8RelationType.EC, RCC8RelationType.EC, 
        RCC8RelationType.PO, RCC8RelationType.EC, RCC8RelationType.TPPI, 
        RCC8RelationType.EC, RCC8RelationType.NTPPI, RCC8RelationType.PO, 
        RCC8RelationType.DC, RCC8RelationType.PO, RCC8RelationType.EC, 
        RCC8RelationType.PO, RCC8RelationType.TPPI, RCC8RelationType.PO, 
        RCC8RelationType.NTPPI, RCC8RelationType.TPP, RCC8RelationType.DC, 
        RCC8RelationType.TPP, RCC8RelationType.EC, RCC8RelationType.TPP, 
        RCC8RelationType.PO, RCC8RelationType.TPP, RCC8RelationType.TPPI, 
        RCC8RelationType.TPP, RCC8RelationType.NTPPI, RCC8RelationType.NTPP, 
        RCC8RelationType.DC, RCC8RelationType.NTPP, RCC8RelationType.EC, 
        RCC8RelationType.NTPP, RCC8RelationType.PO, RCC8RelationType.NTPP, 
        RCC8RelationType.TPPI, RCC8RelationType.NTPP, RCC8RelationType.NTPPI, 
        RCC8RelationType.TPPI, RCC8RelationType.DC, RCC8RelationType.NTPPI, 
        RCC8RelationType.DC, RCC8RelationType.EQ, RCC8RelationType.DC, RCC8RelationType.PO, RCC8RelationType.PO},
        {RCC8RelationType.DC, RCC8RelationType.DC, RCC8RelationType.DC, 
        RCC8RelationType.EC, RCC8RelationType.DC, RCC8RelationType.PO, 
        RCC8RelationType.DC, RCC8RelationType.TPP, RCC8RelationType.DC, 
        RCC8RelationType.NTPP, RCC8RelationType.EC, RCC8RelationType.DC, 
        RCC8RelationType.EC, RCC8RelationType.EC, RCC8RelationType.EC, 
        RCC8RelationType.PO, RCC8RelationType.EC, RCC8RelationType.TPP, 
        RCC8RelationType.EC, RCC8RelationType.EQ, RCC8RelationType.PO, 
        RCC8RelationType.DC, RCC8RelationType.PO, RCC8RelationType.EC, 
        RCC8RelationType.PO, RCC8RelationType.PO, RCC8RelationType.PO, 
        RCC8RelationType.TPPI, RCC8RelationType.PO, RCC8RelationType.NTPPI, 
        RCC8RelationType.TPP, RCC8RelationType.EC, RCC8RelationType.TPP, 
        RCC8RelationType.PO, RCC8RelationType.TPP, RCC8RelationType.TPPI, 
        RCC8RelationType.TPP, RCC8RelationType.NTPPI, RCC8RelationType.NTPP, 
        RCC8RelationType.PO, RCC8RelationType.NTPP, RCC8RelationType.TPPI, 
        RCC8RelationType.TPPI, RCC8RelationType.DC, RCC8RelationType.TPPI, 
        RCC8RelationType.EC, RCC8RelationType.NTPPI, RCC8RelationType.DC, 
        RCC8RelationType.EQ, RCC8RelationType.EC, RCC8RelationType.EC, RCC8RelationType.TPPI, RCC8RelationType.NTPP, RCC8RelationType.NTPPI},
        {RCC8RelationType.DC, RCC8RelationType.DC, RCC8RelationType.DC, 
        RCC8RelationType.EC, RCC8RelationType.DC, RCC8RelationType.PO, 
        RCC8RelationType.DC, RCC8RelationType.TPP, RCC8RelationType.DC, 
        RCC8RelationType.NTPP, RCC8RelationType.EC, RCC8RelationType.DC, 
        RCC8RelationType.EC, RCC8RelationType.EC, RCC8RelationType.EC, 
        RCC8RelationType.PO, RCC8RelationType.EC, RCC8RelationType.TPP, 
        RCC8RelationType.EC, RCC8RelationType.NTPP, RCC8RelationType.PO, 
        RCC8RelationType.DC, RCC8RelationType.PO, RCC8RelationType.EC, 
        RCC8RelationType.PO, RCC8RelationType.PO, RCC8RelationType.PO, 
        RCC8RelationType.TPP, RCC8RelationType.PO, RCC8RelationType.NTPP, 
        RCC8RelationType.PO, RCC8RelationType.TPPI, RCC8RelationType.PO, 
        RCC8RelationType.NTPPI, RCC8RelationType.TPP, RCC8RelationType.PO, 
        RCC8RelationType.TPP, RCC8RelationType.TPPI, RCC8RelationType.TPP, 
        RCC8RelationType.NTPPI, RCC8RelationType.NTPP, RCC8RelationType.PO, 
        RCC8RelationType.NTPP, RCC8RelationType.TPPI, RCC8RelationType.NTPP, 
        RCC8RelationType.NTPPI, RCC8RelationType.TPPI, RCC8RelationType.DC, 
        RCC8RelationType.TPPI, RCC8RelationType.EC, RCC8RelationType.TPPI, 
        RCC8RelationType.PO, RCC8RelationType.TPPI, RCC8RelationType.TPP, 
        RCC8RelationType.TPPI, RCC8RelationType.NTPP, RCC8RelationType.NTPPI, 
        RCC8RelationType.DC, RCC8RelationType.NTPPI, RCC8RelationType.EC, 
        RCC8RelationType.NTPPI, RCC8RelationType.PO, RCC8RelationType.NTPPI, 
        RCC8RelationType.TPP, RCC8RelationType.NTPPI, RCC8RelationType.NTPP, 
        RCC8RelationType.EQ, RCC8RelationType.PO, RCC8RelationType.PO, RCC8RelationType.EQ},
        {RCC8RelationType.DC, RCC8RelationType.DC, RCC8RelationType.DC, 
        RCC8RelationType.EC, RCC8RelationType.DC, RCC8RelationType.PO, 
        RCC8RelationType.DC, RCC8RelationType.TPP, RCC8RelationType.DC, 
        RCC8RelationType.NTPP, RCC8RelationType.EC, RCC8RelationType.EC, 
        RCC8RelationType.EC, RCC8RelationType.PO, RCC8RelationType.EC, 
        RCC8RelationType.TPP, RCC8RelationType.EC, RCC8RelationType.NTPP, 
        RCC8RelationType.PO, RCC8RelationType.PO, RCC8RelationType.PO, 
        RCC8RelationType.TPP, RCC8RelationType.PO, RCC8RelationType.NTPP, 
        RCC8RelationType.TPP, RCC8RelationType.PO, RCC8RelationType.TPP, 
        RCC8RelationType.TPP, RCC8RelationType.TPP, RCC8RelationType.TPPI, 
        RCC8RelationType.TPP, RCC8RelationType.EQ, RCC8RelationType.NTPP, 
        RCC8RelationType.PO, RCC8RelationType.NTPP, RCC8RelationType.TPPI, 
        RCC8RelationType.NTPP, RCC8RelationType.NTPPI, RCC8RelationType.TPPI, 
        RCC8RelationType.NTPP, RCC8RelationType.NTPPI, RCC8RelationType.NTPP, 
        RCC8RelationType.EQ, RCC8RelationType.TPP, RCC8RelationType.TPPI, RCC8RelationType.TPP},
        {RCC8RelationType.DC, RCC8RelationType.DC, RCC8RelationType.DC, 
        RCC8RelationType.EC, RCC8RelationType.DC, RCC8RelationType.PO, 
        RCC8RelationType.DC, RCC8RelationType.TPP, RCC8RelationType.DC, 
        RCC8RelationType.NTPP, RCC8RelationType.EC, RCC8RelationType.PO, 
        RCC8RelationType.EC, RCC8RelationType.TPP, RCC8RelationType.EC, 
        RCC8RelationType.NTPP, RCC8RelationType.PO, RCC8RelationType.PO, 
        RCC8RelationType.PO, RCC8RelationType.TPP, RCC8RelationType.PO, 
        RCC8RelationType.NTPP, RCC8RelationType.TPP, RCC8RelationType.PO, 
        RCC8RelationType.TPP, RCC8RelationType.TPP, RCC8RelationType.TPP, 
        RCC8RelationType.NTPP, RCC8RelationType.NTPP, RCC8RelationType.PO, 
        RCC8RelationType.NTPP, RCC8RelationType.TPP, RCC8RelationType.NTPP, 
        RCC8RelationType.NTPP, RCC8RelationType.NTPP, RCC8RelationType.TPPI, 
        RCC8RelationType.NTPP, RCC8RelationType.NTPPI, RCC8RelationType.NTPP, 
        RCC8RelationType.EQ, RCC8RelationType.TPPI, RCC8RelationType.NTPP, 
        RCC8RelationType.NTPPI, RCC8RelationType.NTPP, RCC8RelationType.EQ, 
        RCC8RelationType.NTPP},
        {RCC8RelationType.DC, RCC8RelationType.DC, RCC8RelationType.EC, 
        RCC8RelationType.DC, RCC8RelationType.EC, RCC8RelationType.EC, 
        RCC8RelationType.PO, RCC8RelationType.DC, RCC8RelationType.PO, 
        RCC8RelationType.EC, RCC8RelationType.PO, RCC8RelationType.PO, 
        RCC8RelationType.PO, RCC8RelationType.TPPI, RCC8RelationType.PO, 
        RCC8RelationType.NTPPI, RCC8RelationType.TPP, RCC8RelationType.TPPI, 
        RCC8RelationType.TPP, RCC8RelationType.NTPPI, RCC8RelationType.NTPP, 
        RCC8RelationType.NTPPI, RCC8RelationType.TPPI, RCC8RelationType.DC, 
        RCC8RelationType.TPPI, RCC8RelationType.EC, RCC8RelationType.TPPI, 
        RCC8RelationType.PO, RCC8RelationType.TPPI, RCC8RelationType.TPP, 
        RCC8RelationType.TPPI, RCC8RelationType.TPPI, RCC8RelationType.TPPI, 
        RCC8RelationType.EQ, RCC8RelationType.NTPPI, RCC8RelationType.DC, 
        RCC8RelationType.NTPPI, RCC8RelationType.EC, RCC8RelationType.NTPPI, 
        RCC8RelationType.PO, RCC8RelationType.NTPPI, RCC8RelationType.TPP, 
        RCC8RelationType.NTPPI, RCC8RelationType.NTPP, RCC8RelationType.EQ, 
        RCC8RelationType.TPPI},
        {RCC8RelationType.DC, RCC8RelationType.DC, RCC8RelationType.EC, 
        RCC8RelationType.DC, RCC8RelationType.PO, RCC8RelationType.DC, 
        RCC8RelationType.PO, RCC8RelationType.EC, RCC8RelationType.PO, 
        RCC8RelationType.PO, RCC8RelationType.PO, RCC8RelationType.TPPI, 
        RCC8RelationType.PO, RCC8RelationType.NTPPI, RCC8RelationType.TPP, 
        RCC8RelationType.NTPPI, RCC8RelationType.NTPP, RCC8RelationType.NTPPI, 
        RCC8RelationType.TPPI, RCC8RelationType.DC, RCC8RelationType.TPPI, 
        RCC8RelationType.EC, RCC8RelationType.TPPI, RCC8RelationType.PO, 
        RCC8RelationType.TPPI, RCC8RelationType.TPPI, RCC8RelationType.TPPI, 
        RCC8RelationType.NTPPI, RCC8RelationType.NTPPI, RCC8RelationType.DC, 
        RCC8RelationType.NTPPI, RCC8RelationType.EC, RCC8RelationType.NTPPI, 
        RCC8RelationType.PO, RCC8RelationType.NTPPI, RCC8RelationType.TPP, 
        RCC8RelationType.NTPPI, RCC8RelationType.NTPP, RCC8RelationType.NTPPI, 
        RCC8RelationType.TPPI, RCC8RelationType.NTPPI, RCC8RelationType.NTPPI, 
        RCC8RelationType.NTPPI, RCC8RelationType.EQ, RCC8RelationType.EQ, 
        RCC8RelationType.NTPPI},
        {RCC8RelationType.DC, RCC8RelationType.DC, RCC8RelationType.PO, 
        RCC8RelationType.PO, RCC8RelationType.NTPP, RCC8RelationType.NTPPI, 
        RCC8RelationType.NTPPI, RCC8RelationType.NTPP, RCC8RelationType.EQ, 
        RCC8RelationType.EQ, RCC8RelationType.EC, RCC8RelationType.EC, RCC8RelationType.TPP, RCC8RelationType.TPPI, RCC8RelationType.TPPI, RCC8RelationType.TPP}
    };
    
    /**
     * A lookup refers to the process of using the Inverse Relation Pairs to
     * retrieve the resulting relations. For every relation type, the
     * membership grade of the result is the maximum over all pairs yielding
     * that type of the minimum of the two pair members' membership grades.
     * 
     * @param firstRelationContainer the first Relation in the lookup
     * @param secondRelationContainer the second Relation in the lookup
     * @return the inferred Imprecise Relation coming from the lookup
     */
    public FuzzyRCC8RelationTypeContainer lookup(FuzzyRCC8RelationTypeContainer firstRelationContainer, FuzzyRCC8RelationTypeContainer secondRelationContainer) {
        // A new container is built on each call, so separate lookups return separate objects. If
        // no type passes both contains checks, it is returned exactly as constructed.
        FuzzyRCC8RelationTypeContainer inferredRelationsContainer = new FuzzyRCC8RelationTypeContainer();
        // The same array drives all three loops, so the types tested against each container and
        // the set of result types are one and the same list.
        RCC8RelationType[] types = RCC8RelationType.getAllRelationTypes();
        // The outer loops only decide whether and how often the work runs. The body below never
        // reads either outer index, so for each pair of a type in firstRelationContainer and a
        // type in secondRelationContainer, the same full set of grades is recomputed and passed to
        // unify again. With three contained types in the first container and two in the second,
        // each result type is unified six times.
        for (int index_firstRelationContainer = 0; index_firstRelationContainer < types.length; index_firstRelationContainer++) {  
            // A null firstRelationContainer throws NullPointerException here, before anything is
            // unified.
            if (firstRelationContainer.contains(types[index_firstRelationContainer])) {
                for (int index_secondRelationContainer = 0; index_secondRelationContainer < types.length; index_secondRelationContainer++) {
                    // The inner loop is reached only for types the first container contains. A
                    // null secondRelationContainer then throws NullPointerException at this call.
                    if (secondRelationContainer.contains(types[index_secondRelationContainer])) {
                        // There is one pass per result type, and each pass reads that type's whole
                        // row, not only the pair currently selected by the outer loops.
                        for (int index_allTypes = 0; index_allTypes < types.length; index_allTypes++) { 
                        	// The maximum starts at MINIMUM, so a type whose row yields no larger
                        	// minimum keeps MINIMUM. Because the update below needs a strictly
                        	// greater value, a pair whose minimum equals MINIMUM leaves the start
                        	// value in place.
                        	FuzzyMembershipGrade maximumMembershipGrade = FuzzyMembershipGrade.MINIMUM;
                        	// Fetches the row for the current result type. For a type without a
                        	// matching branch in the helper, null comes back and
                        	// relationPairs.length throws NullPointerException.
                        	RCC8RelationType[] relationPairs = this.getRelationTypePairsResultingInGivenRelationType(types[index_allTypes]);
                        	// Steps by two because each row is a flat list of (first, second)
                        	// pairs. Every row must have an even length, or reading index + 1 runs
                        	// past the end of the array. The last row holds eight pairs (16
                        	// entries) and the first holds thirty-one (62 entries).
                        	for (int index_relationPairs = 0; index_relationPairs < relationPairs.length; index_relationPairs = index_relationPairs + 2) {
                        		// Even positions name the type graded by the first container.
                        		RCC8RelationType rA = relationPairs[index_relationPairs];
                        		// Odd positions name the type graded by the second container.
                        		// Swapping the two reads would grade each pair against the wrong
                        		// container, and RCC8 composition does not in general give the
                        		// same result in both orders.
                        		RCC8RelationType rB = relationPairs[index_relationPairs + 1];
                        		
                            	// The grade is requested even when rA was not in the container, so
                            	// the value used for an absent type is whatever the container
                            	// reports for it.
                            	FuzzyMembershipGrade membershipA = firstRelationContainer.getMembershipGrade(rA);
                            	// The same applies to rB: its grade comes from the second
                            	// container whether or not that container holds rB.
                            	FuzzyMembershipGrade membershipB = secondRelationContainer.getMembershipGrade(rB);
                            	
                            	// max-min composition of the membership grades
                            	FuzzyMembershipGrade minMembershipGrade = (membershipA.compare(membershipB) < 0) ? membershipA : membershipB;
                            	// When the two grades tie, membershipB is taken as the minimum.
                            	// Here only a strictly larger minimum replaces the running
                            	// maximum, so ties keep the earlier value. Example: pairs graded
                            	// like (0.7, 0.4) and (0.3, 0.9) give minimums of 0.4 and 0.3, so
                            	// the type ends with 0.4.
                            	if (maximumMembershipGrade.compare(minMembershipGrade) < 0) {
                            		// The running maximum can only rise within a row, so after the
                            		// loop it is the largest minimum seen across all the row's
                            		// pairs.
                            		maximumMembershipGrade = minMembershipGrade;
                            	}
                        	}
                            // unify receives every result type, including those left at MINIMUM,
                            // so the container, not this loop, decides how a minimal grade or a
                            // repeated type is stored.
                            inferredRelationsContainer.unify(types[index_allTypes], maximumMembershipGrade);
                        }
                    }
                }
            }
        }
        // The returned container has had unify called once per result type for every contained
        // pair, or not at all when either container contains none of the types.
        return inferredRelationsContainer;
    }

    /**
     * Maps a type to its table row through the type's *_INDEX constant, so the rows of
     * INVERSE_RELATION_TABLE must stay in the order those constants give. Matching uses ==, which
     * compares references. The shared row array itself is returned, so a caller that wrote into it
     * would change every later lookup.
     */
    private RCC8RelationType[] getRelationTypePairsResultingInGivenRelationType(RCC8RelationType currentType) {
        if (currentType == RCC8RelationType.DC) {
            return INVERSE_RELATION_TABLE[RCC8RelationType.DC_INDEX];
        } else if (currentType == RCC8RelationType.EC) {
            return INVERSE_RELATION_TABLE[RCC8RelationType.EC_INDEX];
        } else if (currentType == RCC8RelationType.PO) {
            return INVERSE_RELATION_TABLE[RCC8RelationType.PO_INDEX];
        } else if (currentType == RCC8RelationType.TPP) {
            return INVERSE_RELATION_TABLE[RCC8RelationType.TPP_INDEX];
        } else if (currentType == RCC8RelationType.NTPP) {
            return INVERSE_RELATION_TABLE[RCC8RelationType.NTPP_INDEX];
        } else if (currentType == RCC8RelationType.TPPI) {
            return INVERSE_RELATION_TABLE[RCC8RelationType.TPPI_INDEX];
        } else if (currentType == RCC8RelationType.NTPPI) {
            return INVERSE_RELATION_TABLE[RCC8RelationType.NTPPI_INDEX];
        } else if (currentType == RCC8RelationType.EQ) {
            return INVERSE_RELATION_TABLE[RCC8RelationType.EQ_INDEX];
        } 
        // Reached only when currentType matches none of the eight constants, which includes a null
        // argument.
        return null;
    }


}
