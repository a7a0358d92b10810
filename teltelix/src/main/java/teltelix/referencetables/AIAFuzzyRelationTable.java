/*
 * Infers a graded relation between two intervals from two graded relations that share a middle
 * interval, using max-min composition over thirteen interval relation types.
 * INVERSE_RELATION_TABLE is static data that lookup only reads: one row per result type, each row
 * a flat run of (first, second) pairs that compose to that type. lookup walks the types from
 * getAllRelationTypes and fetches each result type's row through
 * getRelationTypePairsResultingInGivenRelationType. For each pair it takes the lower of the first
 * container's grade and the second container's grade, and it unifies the highest of these into a
 * fresh output container. Instances hold no fields, so one instance can serve any number of
 * lookups, and the calls need no particular order.
 */
package teltelix.referencetables;

import teltelix.datastructures.AIARelationType;
import teltelix.datastructures.FuzzyAIARelationTypeContainer;
import teltelix.datastructures.FuzzyMembershipGrade;

/**
 * This is the table for performing (weight) lookup operations
 * between AIA fuzzy relations.
 */
public class AIAFuzzyRelationTable
{
    // For each resulting relation type, the flattened list of
    // (first, second) relation type pairs that compose to it.
    private static final AIARelationType INVERSE_RELATION_TABLE[][] =
    {
        {
            AIARelationType.BEFORE,AIARelationType.BEFORE,
            AIARelationType.BEFORE,AIARelationType.MEETS,
            AIARelationType.BEFORE,AIARelationType.OVERLAPS,
            AIARelationType.BEFORE,AIARelationType.FINISHED_BY,
            AIARelationType.BEFORE,AIARelationType.CONTAINS,
            AIARelationType.BEFORE,AIARelationType.STARTED_BY,
            AIARelationType.BEFORE,AIARelationType.EQUALS,
            AIARelationType.BEFORE,AIARelationType.STARTS,
            AIARelationType.BEFORE,AIARelationType.DURING,
            AIARelationType.BEFORE,AIARelationType.FINISHES,
            AIARelationType.BEFORE,AIARelationType.OVERLAPPED_BY,
            AIARelationType.BEFORE,AIARelationType.MET_BY,
            AIARelationType.BEFORE,AIARelationType.AFTER,
            AIARelationType.MEETS,AIARelationType.BEFORE,
            AIARelationType.MEETS,AIARelationType.MEETS,
            AIARelationType.MEETS,AIARelationType.OVERLAPS,
            AIARelationType.MEETS,AIARelationType.FINISHED_BY,
            AIARelationType.MEETS,AIARelationType.CONTAINS,
            AIARelationType.OVERLAPS,AIARelationType.BEFORE,
            AIARelationType.OVERLAPS,AIARelationType.MEETS,
            AIARelationType.OVERLAPS,AIARelationType.OVERLAPS,
            AIARelationType.OVERLAPS,AIARelationType.FINISHED_BY,
            AIARelationType.OVERLAPS,AIARelationType.CONTAINS,
            AIARelationType.FINISHED_BY,AIARelationType.BEFORE,
            AIARelationType.CONTAINS,AIARelationType.BEFORE,
            AIARelationType.STARTED_BY,AIARelationType.BEFORE,
            AIARelationType.EQUALS,AIARelationType.BEFORE,
            AIARelationType.STARTS,AIARelationType.BEFORE,
            AIARelationType.STARTS,AIARelationType.MEETS,
            AIARelationType.STARTS,AIARelationType.OVERLAPS,
            AIARelationType.STARTS,AIARelationType.FINISHED_BY,
            AIARelationType.STARTS,AIARelationType.CONTAINS,
            AIARelationType.DURING,AIARelationType.BEFORE,
            AIARelationType.DURING,AIARelationType.MEETS,
            AIARelationType.DURING,AIARelationType.OVERLAPS,
            AIARelationType.DURING,AIARelationType.FINISHED_BY,
            AIARelationType.DURING,AIARelationType.CONTAINS,
            AIARelationType.FINISHES,AIARelationType.BEFORE,
            AIARelationType.OVERLAPPED_BY,AIARelationType.BEFORE,
            AIARelationType.MET_BY,AIARelationType.BEFORE,
            AIARelationType.AFTER,AIARelationType.BEFORE
        },
        {
            AIARelationType.BEFORE,AIARelationType.AFTER,
            AIARelationType.MEETS,AIARelationType.AFTER,
            AIARelationType.OVERLAPS,AIARelationType.AFTER,
            AIARelationType.FINISHED_BY,AIARelationType.AFTER,
            AIARelationType.CONTAINS,AIARelationType.AFTER,
            AIARelationType.STARTED_BY,AIARelationType.AFTER,
            AIARelationType.EQUALS,AIARelationType.AFTER,
            AIARelationType.STARTS,AIARelationType.AFTER,
            AIARelationType.DURING,AIARelationType.CONTAINS,
            AIARelationType.DURING,AIARelationType.STARTED_BY,
            AIARelationType.DURING,AIARelationType.OVERLAPPED_BY,
            AIARelationType.DURING,AIARelationType.MET_BY,
            AIARelationType.DURING,AIARelationType.AFTER,
            AIARelationType.FINISHES,AIARelationType.CONTAINS,
            AIARelationType.FINISHES,AIARelationType.STARTED_BY,
            AIARelationType.FINISHES,AIARelationType.OVERLAPPED_BY,
            AIARelationType.FINISHES,AIARelationType.MET_BY,
            AIARelationType.FINISHES,AIARelationType.AFTER,
            AIARelationType.OVERLAPPED_BY,AIARelationType.CONTAINS,
            AIARelationType.OVERLAPPED_BY,AIARelationType.STARTED_BY,
            AIARelationType.OVERLAPPED_BY,AIARelationType.OVERLAPPED_BY,
            AIARelationType.OVERLAPPED_BY,AIARelationType.MET_BY,
            AIARelationType.OVERLAPPED_BY,AIARelationType.AFTER,
            AIARelationType.MET_BY,AIARelationType.CONTAINS,
            AIARelationType.MET_BY,AIARelationType.STARTED_BY,
            AIARelationType.MET_BY,AIARelationType.OVERLAPPED_BY,
            AIARelationType.MET_BY,AIARelationType.MET_BY,
            AIARelationType.MET_BY,AIARelationType.AFTER,
            AIARelationType.AFTER,AIARelationType.BEFORE,
            AIARelationType.AFTER,AIARelationType.MEETS,
            AIARelationType.AFTER,AIARelationType.OVERLAPS,
            AIARelationType.AFTER,AIARelationType.FINISHED_BY,
            AIARelationType.AFTER,AIARelationType.CONTAINS,
            AIARelationType.AFTER,AIARelationType.STARTED_BY,
            AIARelationType.AFTER,AIARelationType.EQUALS,
            AIARelationType.AFTER,AIARelationType.STARTS,
            AIARelationType.AFTER,AIARelationType.DURING,
            AIARelationType.AFTER,AIARelationType.FINISHES,
            AIARelationType.AFTER,AIARelationType.OVERLAPPED_BY,
            AIARelationType.AFTER,AIARelationType.MET_BY,
            AIARelationType.AFTER,AIARelationType.AFTER
        },
        {
            AIARelationType.BEFORE,AIARelationType.DURING,
            AIARelationType.BEFORE,AIARelationType.FINISHES,
            AIARelationType.BEFORE,AIARelationType.OVERLAPPED_BY,
            AIARelationType.BEFORE,AIARelationType.MET_BY,
            AIARelationType.BEFORE,AIARelationType.AFTER,
            AIARelationType.MEETS,AIARelationType.STARTED_BY,
            AIARelationType.MEETS,AIARelationType.EQUALS,
            AIARelationType.MEETS,AIARelationType.STARTS,
            AIARelationType.OVERLAPS,AIARelationType.OVERLAPS,
            AIARelationType.OVERLAPS,AIARelationType.FINISHED_BY,
            AIARelationType.OVERLAPS,AIARelationType.CONTAINS,
            AIARelationType.FINISHED_BY,AIARelationType.MEETS,
            AIARelationType.CONTAINS,AIARelationType.BEFORE,
            AIARelationType.STARTED_BY,AIARelationType.BEFORE,
            AIARelationType.EQUALS,AIARelationType.MEETS,
            AIARelationType.STARTS,AIARelationType.OVERLAPS,
            AIARelationType.STARTS,AIARelationType.FINISHED_BY,
            AIARelationType.STARTS,AIARelationType.CONTAINS,
            AIARelationType.DURING,AIARelationType.OVERLAPS,
            AIARelationType.DURING,AIARelationType.FINISHED_BY,
            AIARelationType.DURING,AIARelationType.CONTAINS,
            AIARelationType.FINISHES,AIARelationType.MEETS,
            AIARelationType.OVERLAPPED_BY,AIARelationType.BEFORE,
            AIARelationType.MET_BY,AIARelationType.BEFORE,
            AIARelationType.AFTER,AIARelationType.BEFORE
        },
        {
            AIARelationType.BEFORE,AIARelationType.AFTER,
            AIARelationType.MEETS,AIARelationType.AFTER,
            AIARelationType.OVERLAPS,AIARelationType.AFTER,
            AIARelationType.FINISHED_BY,AIARelationType.AFTER,
            AIARelationType.CONTAINS,AIARelationType.AFTER,
            AIARelationType.STARTED_BY,AIARelationType.MET_BY,
            AIARelationType.EQUALS,AIARelationType.MET_BY,
            AIARelationType.STARTS,AIARelationType.MET_BY,
            AIARelationType.DURING,AIARelationType.CONTAINS,
            AIARelationType.DURING,AIARelationType.STARTED_BY,
            AIARelationType.DURING,AIARelationType.OVERLAPPED_BY,
            AIARelationType.FINISHES,AIARelationType.CONTAINS,
            AIARelationType.FINISHES,AIARelationType.STARTED_BY,
            AIARelationType.FINISHES,AIARelationType.OVERLAPPED_BY,
            AIARelationType.OVERLAPPED_BY,AIARelationType.CONTAINS,
            AIARelationType.OVERLAPPED_BY,AIARelationType.STARTED_BY,
            AIARelationType.OVERLAPPED_BY,AIARelationType.OVERLAPPED_BY,
            AIARelationType.MET_BY,AIARelationType.FINISHED_BY,
            AIARelationType.MET_BY,AIARelationType.EQUALS,
            AIARelationType.MET_BY,AIARelationType.FINISHES,
            AIARelationType.AFTER,AIARelationType.BEFORE,
            AIARelationType.AFTER,AIARelationType.MEETS,
            AIARelationType.AFTER,AIARelationType.OVERLAPS,
            AIARelationType.AFTER,AIARelationType.STARTS,
            AIARelationType.AFTER,AIARelationType.DURING
        },
        {
            AIARelationType.BEFORE,AIARelationType.DURING,
            AIARelationType.BEFORE,AIARelationType.FINISHES,
            AIARelationType.BEFORE,AIARelationType.OVERLAPPED_BY,
            AIARelationType.BEFORE,AIARelationType.MET_BY,
            AIARelationType.BEFORE,AIARelationType.AFTER,
            AIARelationType.MEETS,AIARelationType.DURING,
            AIARelationType.MEETS,AIARelationType.FINISHES,
            AIARelationType.MEETS,AIARelationType.OVERLAPPED_BY,
            AIARelationType.OVERLAPS,AIARelationType.OVERLAPS,
            AIARelationType.OVERLAPS,AIARelationType.FINISHED_BY,
            AIARelationType.OVERLAPS,AIARelationType.CONTAINS,
            AIARelationType.OVERLAPS,AIARelationType.STARTED_BY,
            AIARelationType.OVERLAPS,AIARelationType.EQUALS,
            AIARelationType.OVERLAPS,AIARelationType.STARTS,
            AIARelationType.OVERLAPS,AIARelationType.DURING,
            AIARelationType.OVERLAPS,AIARelationType.FINISHES,
            AIARelationType.OVERLAPS,AIARelationType.OVERLAPPED_BY,
            AIARelationType.FINISHED_BY,AIARelationType.OVERLAPS,
            AIARelationType.FINISHED_BY,AIARelationType.STARTS,
            AIARelationType.FINISHED_BY,AIARelationType.DURING,
            AIARelationType.CONTAINS,AIARelationType.BEFORE,
            AIARelationType.CONTAINS,AIARelationType.MEETS,
            AIARelationType.CONTAINS,AIARelationType.OVERLAPS,
            AIARelationType.CONTAINS,AIARelationType.STARTS,
            AIARelationType.CONTAINS,AIARelationType.DURING,
            AIARelationType.STARTED_BY,AIARelationType.BEFORE,
            AIARelationType.STARTED_BY,AIARelationType.MEETS,
            AIARelationType.STARTED_BY,AIARelationType.OVERLAPS,
            AIARelationType.EQUALS,AIARelationType.OVERLAPS,
            AIARelationType.STARTS,AIARelationType.OVERLAPS,
            AIARelationType.STARTS,AIARelationType.FINISHED_BY,
            AIARelationType.STARTS,AIARelationType.CONTAINS,
            AIARelationType.DURING,AIARelationType.OVERLAPS,
            AIARelationType.DURING,AIARelationType.FINISHED_BY,
            AIARelationType.DURING,AIARelationType.CONTAINS,
            AIARelationType.FINISHES,AIARelationType.OVERLAPS,
            AIARelationType.OVERLAPPED_BY,AIARelationType.BEFORE,
            AIARelationType.OVERLAPPED_BY,AIARelationType.MEETS,
            AIARelationType.OVERLAPPED_BY,AIARelationType.OVERLAPS,
            AIARelationType.MET_BY,AIARelationType.BEFORE,
            AIARelationType.AFTER,AIARelationType.BEFORE
        },
        {
            AIARelationType.BEFORE,AIARelationType.AFTER,
            AIARelationType.MEETS,AIARelationType.AFTER,
            AIARelationType.OVERLAPS,AIARelationType.OVERLAPPED_BY,
            AIARelationType.OVERLAPS,AIARelationType.MET_BY,
            AIARelationType.OVERLAPS,AIARelationType.AFTER,
            AIARelationType.FINISHED_BY,AIARelationType.OVERLAPPED_BY,
            AIARelationType.FINISHED_BY,AIARelationType.MET_BY,
            AIARelationType.FINISHED_BY,AIARelationType.AFTER,
            AIARelationType.CONTAINS,AIARelationType.DURING,
            AIARelationType.CONTAINS,AIARelationType.FINISHES,
            AIARelationType.CONTAINS,AIARelationType.OVERLAPPED_BY,
            AIARelationType.CONTAINS,AIARelationType.MET_BY,
            AIARelationType.CONTAINS,AIARelationType.AFTER,
            AIARelationType.STARTED_BY,AIARelationType.DURING,
            AIARelationType.STARTED_BY,AIARelationType.FINISHES,
            AIARelationType.STARTED_BY,AIARelationType.OVERLAPPED_BY,
            AIARelationType.EQUALS,AIARelationType.OVERLAPPED_BY,
            AIARelationType.STARTS,AIARelationType.OVERLAPPED_BY,
            AIARelationType.DURING,AIARelationType.CONTAINS,
            AIARelationType.DURING,AIARelationType.STARTED_BY,
            AIARelationType.DURING,AIARelationType.OVERLAPPED_BY,
            AIARelationType.FINISHES,AIARelationType.CONTAINS,
            AIARelationType.FINISHES,AIARelationType.STARTED_BY,
            AIARelationType.FINISHES,AIARelationType.OVERLAPPED_BY,
            AIARelationType.OVERLAPPED_BY,AIARelationType.OVERLAPS,
            AIARelationType.OVERLAPPED_BY,AIARelationType.FINISHED_BY,
            AIARelationType.OVERLAPPED_BY,AIARelationType.CONTAINS,
            AIARelationType.OVERLAPPED_BY,AIARelationType.STARTED_BY,
            AIARelationType.OVERLAPPED_BY,AIARelationType.EQUALS,
            AIARelationType.OVERLAPPED_BY,AIARelationType.STARTS,
            AIARelationType.OVERLAPPED_BY,AIARelationType.DURING,
            AIARelationType.OVERLAPPED_BY,AIARelationType.FINISHES,
            AIARelationType.OVERLAPPED_BY,AIARelationType.OVERLAPPED_BY,
            AIARelationType.MET_BY,AIARelationType.OVERLAPS,
            AIARelationType.MET_BY,AIARelationType.STARTS,
            AIARelationType.MET_BY,AIARelationType.DURING,
            AIARelationType.AFTER,AIARelationType.BEFORE,
            AIARelationType.AFTER,AIARelationType.MEETS,
            AIARelationType.AFTER,AIARelationType.OVERLAPS,
            AIARelationType.AFTER,AIARelationType.STARTS,
            AIARelationType.AFTER,AIARelationType.DURING
        },
        {
            AIARelationType.BEFORE,AIARelationType.DURING,
            AIARelationType.BEFORE,AIARelationType.FINISHES,
            AIARelationType.BEFORE,AIARelationType.OVERLAPPED_BY,
            AIARelationType.BEFORE,AIARelationType.MET_BY,
            AIARelationType.BEFORE,AIARelationType.AFTER,
            AIARelationType.MEETS,AIARelationType.DURING,
            AIARelationType.MEETS,AIARelationType.FINISHES,
            AIARelationType.MEETS,AIARelationType.OVERLAPPED_BY,
            AIARelationType.OVERLAPS,AIARelationType.DURING,
            AIARelationType.OVERLAPS,AIARelationType.FINISHES,
            AIARelationType.OVERLAPS,AIARelationType.OVERLAPPED_BY,
            AIARelationType.FINISHED_BY,AIARelationType.DURING,
            AIARelationType.CONTAINS,AIARelationType.DURING,
            AIARelationType.STARTED_BY,AIARelationType.STARTS,
            AIARelationType.EQUALS,AIARelationType.STARTS,
            AIARelationType.STARTS,AIARelationType.STARTED_BY,
            AIARelationType.STARTS,AIARelationType.EQUALS,
            AIARelationType.STARTS,AIARelationType.STARTS,
            AIARelationType.DURING,AIARelationType.OVERLAPS,
            AIARelationType.DURING,AIARelationType.FINISHED_BY,
            AIARelationType.DURING,AIARelationType.CONTAINS,
            AIARelationType.FINISHES,AIARelationType.OVERLAPS,
            AIARelationType.OVERLAPPED_BY,AIARelationType.OVERLAPS,
            AIARelationType.MET_BY,AIARelationType.MEETS,
            AIARelationType.AFTER,AIARelationType.BEFORE
        },
        {
            AIARelationType.BEFORE,AIARelationType.AFTER,
            AIARelationType.MEETS,AIARelationType.AFTER,
            AIARelationType.OVERLAPS,AIARelationType.OVERLAPPED_BY,
            AIARelationType.OVERLAPS,AIARelationType.MET_BY,
            AIARelationType.OVERLAPS,AIARelationType.AFTER,
            AIARelationType.FINISHED_BY,AIARelationType.OVERLAPPED_BY,
            AIARelationType.FINISHED_BY,AIARelationType.MET_BY,
            AIARelationType.FINISHED_BY,AIARelationType.AFTER,
            AIARelationType.CONTAINS,AIARelationType.DURING,
            AIARelationType.CONTAINS,AIARelationType.FINISHES,
            AIARelationType.CONTAINS,AIARelationType.OVERLAPPED_BY,
            AIARelationType.CONTAINS,AIARelationType.MET_BY,
            AIARelationType.CONTAINS,AIARelationType.AFTER,
            AIARelationType.STARTED_BY,AIARelationType.STARTED_BY,
            AIARelationType.STARTED_BY,AIARelationType.EQUALS,
            AIARelationType.STARTED_BY,AIARelationType.STARTS,
            AIARelationType.EQUALS,AIARelationType.STARTED_BY,
            AIARelationType.STARTS,AIARelationType.STARTED_BY,
            AIARelationType.DURING,AIARelationType.CONTAINS,
            AIARelationType.FINISHES,AIARelationType.CONTAINS,
            AIARelationType.OVERLAPPED_BY,AIARelationType.OVERLAPS,
            AIARelationType.OVERLAPPED_BY,AIARelationType.FINISHED_BY,
            AIARelationType.OVERLAPPED_BY,AIARelationType.CONTAINS,
            AIARelationType.MET_BY,AIARelationType.MEETS,
            AIARelationType.AFTER,AIARelationType.BEFORE
        },
        {
            AIARelationType.BEFORE,AIARelationType.DURING,
            AIARelationType.BEFORE,AIARelationType.FINISHES,
            AIARelationType.BEFORE,AIARelationType.OVERLAPPED_BY,
            AIARelationType.BEFORE,AIARelationType.MET_BY,
            AIARelationType.BEFORE,AIARelationType.AFTER,
            AIARelationType.MEETS,AIARelationType.DURING,
            AIARelationType.MEETS,AIARelationType.FINISHES,
            AIARelationType.MEETS,AIARelationType.OVERLAPPED_BY,
            AIARelationType.OVERLAPS,AIARelationType.DURING,
            AIARelationType.OVERLAPS,AIARelationType.FINISHES,
            AIARelationType.OVERLAPS,AIARelationType.OVERLAPPED_BY,
            AIARelationType.FINISHED_BY,AIARelationType.DURING,
            AIARelationType.CONTAINS,AIARelationType.DURING,
            AIARelationType.STARTED_BY,AIARelationType.DURING,
            AIARelationType.EQUALS,AIARelationType.DURING,
            AIARelationType.STARTS,AIARelationType.DURING,
            AIARelationType.STARTS,AIARelationType.FINISHES,
            AIARelationType.STARTS,AIARelationType.OVERLAPPED_BY,
            AIARelationType.DURING,AIARelationType.OVERLAPS,
            AIARelationType.DURING,AIARelationType.FINISHED_BY,
            AIARelationType.DURING,AIARelationType.CONTAINS,
            AIARelationType.DURING,AIARelationType.STARTED_BY,
            AIARelationType.DURING,AIARelationType.EQUALS,
            AIARelationType.DURING,AIARelationType.STARTS,
            AIARelationType.DURING,AIARelationType.DURING,
            AIARelationType.DURING,AIARelationType.FINISHES,
            AIARelationType.DURING,AIARelationType.OVERLAPPED_BY,
            AIARelationType.FINISHES,AIARelationType.OVERLAPS,
            AIARelationType.FINISHES,AIARelationType.STARTS,
            AIARelationType.FINISHES,AIARelationType.DURING,
            AIARelationType.OVERLAPPED_BY,AIARelationType.OVERLAPS,
            AIARelationType.OVERLAPPED_BY,AIARelationType.STARTS,
            AIARelationType.OVERLAPPED_BY,AIARelationType.DURING,
            AIARelationType.MET_BY,AIARelationType.OVERLAPS,
            AIARelationType.MET_BY,AIARelationType.STARTS,
            AIARelationType.MET_BY,AIARelationType.DURING,
            AIARelationType.AFTER,AIARelationType.BEFORE,
            AIARelationType.AFTER,AIARelationType.MEETS,
            AIARelationType.AFTER,AIARelationType.OVERLAPS,
            AIARelationType.AFTER,AIARelationType.STARTS,
            AIARelationType.AFTER,AIARelationType.DURING
        },
        {
            AIARelationType.BEFORE,AIARelationType.AFTER,
            AIARelationType.MEETS,AIARelationType.AFTER,
            AIARelationType.OVERLAPS,AIARelationType.CONTAINS,
            AIARelationType.OVERLAPS,AIARelationType.STARTED_BY,
            AIARelationType.OVERLAPS,AIARelationType.OVERLAPPED_BY,
            AIARelationType.OVERLAPS,AIARelationType.MET_BY,
            AIARelationType.OVERLAPS,AIARelationType.AFTER,
            AIARelationType.FINISHED_BY,AIARelationType.CONTAINS,
            AIARelationType.FINISHED_BY,AIARelationType.STARTED_BY,
            AIARelationType.FINISHED_BY,AIARelationType.OVERLAPPED_BY,
            AIARelationType.FINISHED_BY,AIARelationType.MET_BY,
            AIARelationType.FINISHED_BY,AIARelationType.AFTER,
            AIARelationType.CONTAINS,AIARelationType.BEFORE,
            AIARelationType.CONTAINS,AIARelationType.MEETS,
            AIARelationType.CONTAINS,AIARelationType.OVERLAPS,
            AIARelationType.CONTAINS,AIARelationType.FINISHED_BY,
            AIARelationType.CONTAINS,AIARelationType.CONTAINS,
            AIARelationType.CONTAINS,AIARelationType.STARTED_BY,
            AIARelationType.CONTAINS,AIARelationType.EQUALS,
            AIARelationType.CONTAINS,AIARelationType.STARTS,
            AIARelationType.CONTAINS,AIARelationType.DURING,
            AIARelationType.CONTAINS,AIARelationType.FINISHES,
            AIARelationType.CONTAINS,AIARelationType.OVERLAPPED_BY,
            AIARelationType.CONTAINS,AIARelationType.MET_BY,
            AIARelationType.CONTAINS,AIARelationType.AFTER,
            AIARelationType.STARTED_BY,AIARelationType.BEFORE,
            AIARelationType.STARTED_BY,AIARelationType.MEETS,
            AIARelationType.STARTED_BY,AIARelationType.OVERLAPS,
            AIARelationType.STARTED_BY,AIARelationType.FINISHED_BY,
            AIARelationType.STARTED_BY,AIARelationType.CONTAINS,
            AIARelationType.EQUALS,AIARelationType.CONTAINS,
            AIARelationType.STARTS,AIARelationType.CONTAINS,
            AIARelationType.DURING,AIARelationType.CONTAINS,
            AIARelationType.FINISHES,AIARelationType.CONTAINS,
            AIARelationType.OVERLAPPED_BY,AIARelationType.BEFORE,
            AIARelationType.OVERLAPPED_BY,AIARelationType.MEETS,
            AIARelationType.OVERLAPPED_BY,AIARelationType.OVERLAPS,
            AIARelationType.OVERLAPPED_BY,AIARelationType.FINISHED_BY,
            AIARelationType.OVERLAPPED_BY,AIARelationType.CONTAINS,
            AIARelationType.MET_BY,AIARelationType.BEFORE,
            AIARelationType.AFTER,AIARelationType.BEFORE
        },
        {
            AIARelationType.BEFORE,AIARelationType.AFTER,
            AIARelationType.MEETS,AIARelationType.MET_BY,
            AIARelationType.OVERLAPS,AIARelationType.OVERLAPPED_BY,
            AIARelationType.FINISHED_BY,AIARelationType.FINISHES,
            AIARelationType.CONTAINS,AIARelationType.DURING,
            AIARelationType.STARTED_BY,AIARelationType.DURING,
            AIARelationType.EQUALS,AIARelationType.FINISHES,
            AIARelationType.STARTS,AIARelationType.OVERLAPPED_BY,
            AIARelationType.DURING,AIARelationType.CONTAINS,
            AIARelationType.DURING,AIARelationType.STARTED_BY,
            AIARelationType.DURING,AIARelationType.OVERLAPPED_BY,
            AIARelationType.FINISHES,AIARelationType.FINISHED_BY,
            AIARelationType.FINISHES,AIARelationType.EQUALS,
            AIARelationType.FINISHES,AIARelationType.FINISHES,
            AIARelationType.OVERLAPPED_BY,AIARelationType.OVERLAPS,
            AIARelationType.OVERLAPPED_BY,AIARelationType.STARTS,
            AIARelationType.OVERLAPPED_BY,AIARelationType.DURING,
            AIARelationType.MET_BY,AIARelationType.OVERLAPS,
            AIARelationType.MET_BY,AIARelationType.STARTS,
            AIARelationType.MET_BY,AIARelationType.DURING,
            AIARelationType.AFTER,AIARelationType.BEFORE,
            AIARelationType.AFTER,AIARelationType.MEETS,
            AIARelationType.AFTER,AIARelationType.OVERLAPS,
            AIARelationType.AFTER,AIARelationType.STARTS,
            AIARelationType.AFTER,AIARelationType.DURING
        },
        {
            AIARelationType.BEFORE,AIARelationType.AFTER,
            AIARelationType.MEETS,AIARelationType.MET_BY,
            AIARelationType.OVERLAPS,AIARelationType.CONTAINS,
            AIARelationType.OVERLAPS,AIARelationType.STARTED_BY,
            AIARelationType.OVERLAPS,AIARelationType.OVERLAPPED_BY,
            AIARelationType.FINISHED_BY,AIARelationType.FINISHED_BY,
            AIARelationType.FINISHED_BY,AIARelationType.EQUALS,
            AIARelationType.FINISHED_BY,AIARelationType.FINISHES,
            AIARelationType.CONTAINS,AIARelationType.BEFORE,
            AIARelationType.CONTAINS,AIARelationType.MEETS,
            AIARelationType.CONTAINS,AIARelationType.OVERLAPS,
            AIARelationType.CONTAINS,AIARelationType.STARTS,
            AIARelationType.CONTAINS,AIARelationType.DURING,
            AIARelationType.STARTED_BY,AIARelationType.BEFORE,
            AIARelationType.STARTED_BY,AIARelationType.MEETS,
            AIARelationType.STARTED_BY,AIARelationType.OVERLAPS,
            AIARelationType.EQUALS,AIARelationType.FINISHED_BY,
            AIARelationType.STARTS,AIARelationType.CONTAINS,
            AIARelationType.DURING,AIARelationType.CONTAINS,
            AIARelationType.FINISHES,AIARelationType.FINISHED_BY,
            AIARelationType.OVERLAPPED_BY,AIARelationType.BEFORE,
            AIARelationType.OVERLAPPED_BY,AIARelationType.MEETS,
            AIARelationType.OVERLAPPED_BY,AIARelationType.OVERLAPS,
            AIARelationType.MET_BY,AIARelationType.BEFORE,
            AIARelationType.AFTER,AIARelationType.BEFORE
        },
        {
            AIARelationType.BEFORE,AIARelationType.AFTER,
            AIARelationType.MEETS,AIARelationType.MET_BY,
            AIARelationType.OVERLAPS,AIARelationType.OVERLAPPED_BY,
            AIARelationType.FINISHED_BY,AIARelationType.FINISHES,
            AIARelationType.CONTAINS,AIARelationType.DURING,
            AIARelationType.STARTED_BY,AIARelationType.STARTS,
            AIARelationType.EQUALS,AIARelationType.EQUALS,
            AIARelationType.STARTS,AIARelationType.STARTED_BY,
            AIARelationType.DURING,AIARelationType.CONTAINS,
            AIARelationType.FINISHES,AIARelationType.FINISHED_BY,
            AIARelationType.OVERLAPPED_BY,AIARelationType.OVERLAPS,
            AIARelationType.MET_BY,AIARelationType.MEETS,
            AIARelationType.AFTER,AIARelationType.BEFORE
        },
    };

    /**
     * Infers the fuzzy relation between two intervals from two fuzzy relations sharing a middle
     * interval. For each relation type, every (first, second) pair that composes to it contributes
     * the lower of its two grades, and the type gets the highest of those contributions (max-min
     * composition). Neither argument container is modified; the result is always a new container.
     */
    public FuzzyAIARelationTypeContainer lookup(
            FuzzyAIARelationTypeContainer firstRelationContainer,
            FuzzyAIARelationTypeContainer secondRelationContainer)
    {
        // If no type in either container passes the contains checks below, nothing is unified and
        // this empty container is returned as is.
        FuzzyAIARelationTypeContainer inferredRelationsContainer =
                new FuzzyAIARelationTypeContainer();

        // The same array drives the three nested loops. Every type in it must have a row in
        // getRelationTypePairsResultingInGivenRelationType, or the pair loop below dereferences
        // null.
        AIARelationType[] types =
                AIARelationType.getAllRelationTypes();

        // Each value of index_firstRelationContainer selects one type from types. The innermost
        // body reads neither this index nor index_secondRelationContainer, so the two outer loops
        // only decide how many times the result-type pass runs: once for each combination of a
        // type held by the first container and a type held by the second. For example, a first
        // container holding BEFORE and MEETS and a second holding DURING give two combinations.
        // Every result type is then unified twice, with a grade computed the same way each time.
        for(int index_firstRelationContainer = 0;
            index_firstRelationContainer < types.length;
            index_firstRelationContainer++)
        {
            // Types not held by the first container are skipped here. The grade reads further down
            // still go through getMembershipGrade for every pair in a row, whether or not that
            // pair's types passed these checks.
            if(firstRelationContainer.contains(
               types[index_firstRelationContainer]))
            {
                // The second container is tested against the same types array, and the test sits
                // inside the first loop. If the first container holds k types and the second holds
                // m, the result-type pass below runs k times m times. For k = 2 and m = 3 that is
                // six passes, and each pass unifies every result type into the output.
                for(int index_secondRelationContainer = 0;
                    index_secondRelationContainer < types.length;
                    index_secondRelationContainer++)
                {
                    // Work goes ahead only when both containers hold at least one type each; an
                    // empty container on either side yields an empty result.
                    if(secondRelationContainer.contains(
                       types[index_secondRelationContainer]))
                    {
                        // Runs over every result type, not just contained ones, so each result
                        // type gets a grade unified in, possibly FuzzyMembershipGrade.MINIMUM.
                        for(int index_allTypes = 0;
                            index_allTypes < types.length;
                            index_allTypes++)
                        {
                            // Starting at MINIMUM makes MINIMUM the answer when no pair in the row
                            // does better. Because the test below is a strict less-than, a pair
                            // that only equals MINIMUM leaves it unchanged.
                            FuzzyMembershipGrade maximumMembershipGrade =
                                    FuzzyMembershipGrade.MINIMUM;

                            // The returned row is a flattened list: even positions hold the first
                            // container's relation, odd positions the second's.
                            AIARelationType[] relationPairs =
                             getRelationTypePairsResultingInGivenRelationType(
                                            types[index_allTypes]);

                            // Steps by two to read one (first, second) pair at a time. An
                            // odd-length row would make the read of index + 1 run past the end.
                            for(int index_relationPairs = 0;
                                index_relationPairs < relationPairs.length;
                                index_relationPairs += 2)
                            {
                                // rA is looked up in the first container and rB in the second.
                                // Swapping the two would compose the relations in the wrong order,
                                // because the table is not symmetric.
                                AIARelationType rA = relationPairs[index_relationPairs];
                                // index_relationPairs starts at 0 and steps by two, so it is
                                // always even here and index_relationPairs + 1 is the odd slot
                                // holding the second container's relation. In the BEFORE row,
                                // positions 4 and 5 give rA = BEFORE and rB = OVERLAPS, which is
                                // the row's third pair.
                                AIARelationType rB = relationPairs[index_relationPairs + 1];

                                // The grade for rA always comes from the first container, and
                                // nothing caches it between pairs. BEFORE is rA in 13 pairs of the
                                // BEFORE row alone, so its grade is fetched 13 times for that row
                                // in every pass.
                                FuzzyMembershipGrade membershipA =
                                        firstRelationContainer.getMembershipGrade(rA);

                                // Worked example, with grades written as numbers: if the first
                                // container grades BEFORE at 0.7 and the second grades AFTER at
                                // 0.4, the pair (BEFORE, AFTER) offers 0.4 to every row it appears
                                // in.
                                FuzzyMembershipGrade membershipB =
                                        secondRelationContainer.getMembershipGrade(rB);

                                // Get the minimum membership grade
                                // between the membership grades given:
                                //
                                // membershipGrade(rA) and membershipGrade(rB)
                                FuzzyMembershipGrade minMembershipGrade =
                                        membershipA.compare(membershipB) < 0 ?
                                        membershipA :
                                        membershipB;

                                // Have we found a maximum minimum
                                // membership grade?
                                // If so, save it to be output to the output
                                // container.
                                if(maximumMembershipGrade.compare(minMembershipGrade) < 0)
                                {
                                    // Keeps the best pair seen so far. For example, if one pair
                                    // offers 0.4 and a later pair offers 0.6, the result type ends
                                    // at 0.6; a later 0.5 would not lower it.
                                    maximumMembershipGrade = minMembershipGrade;
                                }
                            }
                            // Hands the best grade for this result type to the output container.
                            // How a repeat call for the same type merges with an earlier entry is
                            // decided by unify. This loop can issue such repeats, since it runs
                            // again for every contained (first, second) pair.
                            inferredRelationsContainer.
                                    unify(types[index_allTypes],
                                          maximumMembershipGrade);

                        }
                    }
                }
            }
        }
        // The caller receives a container that holds every type unified above. The grades in it
        // are the max-min values built from both input containers.
        return inferredRelationsContainer;
    }
    /**
     * Maps a result type to its row in INVERSE_RELATION_TABLE, which lists every pair of relation
     * types that composes to it. The rows are ordered BEFORE, AFTER, MEETS, MET_BY, OVERLAPS,
     * OVERLAPPED_BY, STARTS, STARTED_BY, DURING, CONTAINS, FINISHES, FINISHED_BY, EQUALS, and the
     * row indices below must keep that order. The row array itself is returned, not a copy, so a
     * caller that writes into it changes the table for every later lookup.
     */
    private AIARelationType[] getRelationTypePairsResultingInGivenRelationType(
        AIARelationType currentType)
    {
        // Comparison is by reference. That works for enum constants and for any type whose values
        // are single shared instances.
        if(currentType == AIARelationType.BEFORE)
        {
            // The BEFORE row holds 41 pairs. It has all 13 with BEFORE first and all 13 with
            // BEFORE second, which is 25 distinct pairs because (BEFORE, BEFORE) is counted in
            // both. The other 16 pair MEETS, OVERLAPS, STARTS or DURING with MEETS, OVERLAPS,
            // FINISHED_BY or CONTAINS. Because every pair with BEFORE first is present, a first
            // container grading BEFORE at 0.8 and a second grading DURING at 0.5 give BEFORE at
            // least 0.5 through (BEFORE, DURING).
            return(INVERSE_RELATION_TABLE[AIARelationType.BEFORE_INDEX]);
        }
        // Each branch compares against one constant and returns at once, so at most one branch
        // runs per call. The branches follow the same order as the rows of the table.
        if(currentType == AIARelationType.AFTER)
        {
            // The AFTER row also holds 41 pairs: all 13 with AFTER first, all 13 with AFTER
            // second, and 16 pairing DURING, FINISHES, OVERLAPPED_BY or MET_BY with CONTAINS,
            // STARTED_BY, OVERLAPPED_BY or MET_BY. Reversing each BEFORE-row pair and replacing
            // each relation with its converse gives exactly this row; for example, (MEETS,
            // CONTAINS) there becomes (DURING, MET_BY) here. (BEFORE, AFTER) and (AFTER, BEFORE)
            // appear in all thirteen rows, so their grades reach every result type.
            return(INVERSE_RELATION_TABLE[AIARelationType.AFTER_INDEX]);
        }
        if(currentType == AIARelationType.MEETS)
        {
            // The MEETS row holds 25 pairs. MEETS is first only before STARTED_BY, EQUALS and
            // STARTS, and second only after FINISHED_BY, EQUALS and FINISHES. The rest are BEFORE
            // followed by DURING, FINISHES, OVERLAPPED_BY, MET_BY or AFTER; CONTAINS, STARTED_BY,
            // OVERLAPPED_BY, MET_BY or AFTER followed by BEFORE; and OVERLAPS, STARTS or DURING
            // followed by OVERLAPS, FINISHED_BY or CONTAINS. For example, a first container
            // grading MEETS at 0.9 and a second grading EQUALS at 0.3 make (MEETS, EQUALS) offer
            // only 0.3.
            return INVERSE_RELATION_TABLE[AIARelationType.MEETS_INDEX];
        }
        if(currentType == AIARelationType.MET_BY)
        {
            // The MET_BY row holds 25 pairs. MET_BY is first only before FINISHED_BY, EQUALS and
            // FINISHES, and second only after STARTED_BY, EQUALS and STARTS. The rest are BEFORE,
            // MEETS, OVERLAPS, FINISHED_BY or CONTAINS followed by AFTER; AFTER followed by
            // BEFORE, MEETS, OVERLAPS, STARTS or DURING; and DURING, FINISHES or OVERLAPPED_BY
            // followed by CONTAINS, STARTED_BY or OVERLAPPED_BY.
            return INVERSE_RELATION_TABLE[AIARelationType.MET_BY_INDEX];
        }
        if(currentType == AIARelationType.OVERLAPS)
        {
            // The OVERLAPS row holds 41 pairs. OVERLAPS is first in 9 of them, before every type
            // except BEFORE, MEETS, MET_BY and AFTER, and second in 9, after the same nine types,
            // with (OVERLAPS, OVERLAPS) counted in both. For example, a first container grading
            // OVERLAPS at 0.6 and a second grading STARTS at 0.9 make (OVERLAPS, STARTS) offer 0.6
            // here.
            return INVERSE_RELATION_TABLE[AIARelationType.OVERLAPS_INDEX];
        }
        if(currentType == AIARelationType.OVERLAPPED_BY)
        {
            // The OVERLAPPED_BY row holds 41 pairs. OVERLAPPED_BY is first in 9, before every type
            // except BEFORE, MEETS, MET_BY and AFTER, and second in 9, after those same nine
            // types. Both (EQUALS, OVERLAPPED_BY) and (OVERLAPPED_BY, EQUALS) are in the row. So a
            // first container grading OVERLAPPED_BY at 0.7 with a second grading EQUALS at 1.0
            // gives this row at least 0.7.
            return INVERSE_RELATION_TABLE[AIARelationType.OVERLAPPED_BY_INDEX];
        }
        if(currentType == AIARelationType.STARTS)
        {
            // The STARTS row holds 25 pairs. STARTS is first only before STARTED_BY, EQUALS and
            // STARTS, and second only after STARTED_BY, EQUALS and STARTS, giving five distinct
            // pairs. The other 20 are BEFORE followed by DURING, FINISHES, OVERLAPPED_BY, MET_BY
            // or AFTER; MEETS or OVERLAPS followed by DURING, FINISHES or OVERLAPPED_BY;
            // FINISHED_BY or CONTAINS followed by DURING; DURING followed by OVERLAPS, FINISHED_BY
            // or CONTAINS; and the single pairs (FINISHES, OVERLAPS), (OVERLAPPED_BY, OVERLAPS),
            // (MET_BY, MEETS) and (AFTER, BEFORE).
            return INVERSE_RELATION_TABLE[AIARelationType.STARTS_INDEX];
        }
        if(currentType == AIARelationType.STARTED_BY)
        {
            // The STARTED_BY row holds 25 pairs. STARTED_BY is first only before STARTED_BY,
            // EQUALS and STARTS, and second only after the same three. For example, a first
            // container grading STARTS at 0.5 and a second grading STARTED_BY at 0.8 make (STARTS,
            // STARTED_BY) offer 0.5 here, and that same pair offers 0.5 in the STARTS and EQUALS
            // rows too.
            return INVERSE_RELATION_TABLE[AIARelationType.STARTED_BY_INDEX];
        }
        if(currentType == AIARelationType.DURING)
        {
            // The DURING row holds 41 pairs. Every type followed by DURING is here, 13 pairs, and
            // DURING is first in 9, before every type except BEFORE, MEETS, MET_BY and AFTER. So
            // whatever the first container grades highest, its pairing with the second container's
            // DURING grade counts toward this row. For example, a first CONTAINS at 0.9 and a
            // second DURING at 0.4 give DURING at least 0.4.
            return INVERSE_RELATION_TABLE[AIARelationType.DURING_INDEX];
        }
        if(currentType == AIARelationType.CONTAINS)
        {
            // The CONTAINS row holds 41 pairs and is the DURING row with the sides swapped.
            // CONTAINS is first before all 13 types, and second after every type except BEFORE,
            // MEETS, MET_BY and AFTER. The pair (CONTAINS, BEFORE) also sits in the BEFORE, MEETS,
            // OVERLAPS and FINISHED_BY rows. So a first CONTAINS at 0.3 and a second BEFORE at 0.9
            // offer 0.3 to those five result types.
            return INVERSE_RELATION_TABLE[AIARelationType.CONTAINS_INDEX];
        }
        if(currentType == AIARelationType.FINISHES)
        {
            // The FINISHES row holds 25 pairs. FINISHES is first only before FINISHED_BY, EQUALS
            // and FINISHES, and second only after the same three, giving five distinct pairs. The
            // other 20 are AFTER followed by BEFORE, MEETS, OVERLAPS, STARTS or DURING; DURING
            // followed by CONTAINS, STARTED_BY or OVERLAPPED_BY; OVERLAPPED_BY or MET_BY followed
            // by OVERLAPS, STARTS or DURING; and six single pairs at the start of the row.
            return INVERSE_RELATION_TABLE[AIARelationType.FINISHES_INDEX];
        }
        if(currentType == AIARelationType.FINISHED_BY)
        {
            // The FINISHED_BY row holds 25 pairs. FINISHED_BY is first only before FINISHED_BY,
            // EQUALS and FINISHES, and second only after the same three. The pair (FINISHED_BY,
            // FINISHES) appears in the FINISHES, FINISHED_BY and EQUALS rows. So a first
            // FINISHED_BY at 0.7 with a second FINISHES at 0.2 offers 0.2 to all three result
            // types.
            return INVERSE_RELATION_TABLE[AIARelationType.FINISHED_BY_INDEX];
        }
        // At 13 pairs, the EQUALS row is the shortest, and each type appears once on each side.
        // The EQUALS grade is therefore the best, over all types, of the lower of the first
        // container's grade for a type and the second container's grade for its partner. For
        // example, a first MEETS at 0.6 and a second MET_BY at 0.9 offer 0.6. Every other row t
        // also holds both (EQUALS, t) and (t, EQUALS).
        if(currentType == AIARelationType.EQUALS)
        {
            // The EQUALS row pairs each relation with its converse, e.g. (BEFORE, AFTER) and
            // (STARTS, STARTED_BY), plus (EQUALS, EQUALS).
            return INVERSE_RELATION_TABLE[AIARelationType.EQUALS_INDEX];
        }
        // Reached for any type outside the thirteen above, and for null. lookup takes
        // relationPairs.length on the result, so every type from getAllRelationTypes needs a
        // branch here.
        return null;
    }
}
