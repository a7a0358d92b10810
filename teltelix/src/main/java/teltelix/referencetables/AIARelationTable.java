/*
 * Computes the possible relations between two time intervals A and C, given the possible relations
 * of A to B and of B to C. The static RELATION_TABLE holds one precomputed answer for each pair of
 * single relations. It is built once when the class is initialized and then shared by every
 * instance. lookup pairs each type held by the first container with each type held by the second.
 * It turns each type's getValue result into a table index through convertTypeToTableForm and
 * merges the selected cells into a container it creates. The switch and the table's row and column
 * order form a single contract, so reordering one without the other returns wrong relations
 * instead of failing.
 */
package teltelix.referencetables;

import teltelix.datastructures.AIARelationType;
import teltelix.datastructures.AIARelationTypeContainer;

/**
 * Lookup for Allen's thirteen interval relations. It keeps no state of its own, and all its data
 * sits in the static RELATION_TABLE.
 */
public class AIARelationTable {

    /**
     * Allen composition table: if A relates to B by the row relation and B relates to C by the
     * column relation, the cell lists every relation A can have to C. Rows and columns share one
     * order: before, meets, overlaps, finishedBy, contains, startedBy, equals, starts, during,
     * finishes, overlappedBy, metBy, after. Row 6 (equals) is the identity, with each cell holding
     * only its own column's relation, which gives a quick check that the order is intact. The
     * order is mirrored: index i and index 12 - i are converse relations (before and after,
     * finishedBy and finishes). So cell [r][c] holds the converses of cell [12 - c][12 - r]. For
     * example, [1][8] meets then during gives overlaps, starts, during, and [4][11] contains then
     * metBy gives overlappedBy, startedBy, contains. An edit to one cell needs the matching edit
     * in its mirror. The table must stay 13 by 13 and agree with convertTypeToTableForm.
     */
    public static final AIARelationTypeContainer RELATION_TABLE[][]= {
            {new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getBefore()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getBefore()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getBefore()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getBefore()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getBefore()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getBefore()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getBefore()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getBefore()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getBefore(), AIARelationType.getMeets(),
                            AIARelationType.getOverlaps(), AIARelationType.getStarts(), AIARelationType.getDuring()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getBefore(), AIARelationType.getMeets(),
                            AIARelationType.getOverlaps(), AIARelationType.getStarts(), AIARelationType.getDuring()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getBefore(), AIARelationType.getMeets(),
                            AIARelationType.getOverlaps(), AIARelationType.getStarts(), AIARelationType.getDuring()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getBefore(), AIARelationType.getMeets(),
                            AIARelationType.getOverlaps(), AIARelationType.getStarts(), AIARelationType.getDuring()}),
                    new AIARelationTypeContainer(AIARelationType.getAllRelationTypes())
            },
            {new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getBefore()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getBefore()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getBefore()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getBefore()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getBefore()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getMeets()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getMeets()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getMeets()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getOverlaps(), AIARelationType.getStarts(), AIARelationType.getDuring()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getOverlaps(), AIARelationType.getStarts(), AIARelationType.getDuring()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getOverlaps(), AIARelationType.getStarts(), AIARelationType.getDuring()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getFinishes(), AIARelationType.getEquals(), AIARelationType.getFinishedBy()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getContains(), AIARelationType.getStartedBy(), AIARelationType.getOverlappedBy(),
                            AIARelationType.getMetBy(), AIARelationType.getAfter()})},
            {new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getBefore()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getBefore()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getBefore(), AIARelationType.getMeets()
                            , AIARelationType.getOverlaps()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getBefore(), AIARelationType.getMeets()
                            , AIARelationType.getOverlaps()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getBefore(), AIARelationType.getMeets()
                            , AIARelationType.getOverlaps(), AIARelationType.getFinishedBy(), AIARelationType.getContains()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getOverlaps(), AIARelationType.getFinishedBy()
                            , AIARelationType.getContains()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getOverlaps()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getOverlaps()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getOverlaps(), AIARelationType.getStarts(), AIARelationType.getDuring()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getOverlaps(), AIARelationType.getStarts(), AIARelationType.getDuring()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getOverlaps(), AIARelationType.getStarts(), AIARelationType.getDuring(),
                            AIARelationType.getFinishes(), AIARelationType.getEquals(), AIARelationType.getFinishedBy(),
                            AIARelationType.getContains(), AIARelationType.getStartedBy(), AIARelationType.getOverlappedBy()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getContains(), AIARelationType.getStartedBy(), AIARelationType.getOverlappedBy()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getContains(), AIARelationType.getStartedBy(),
                            AIARelationType.getOverlappedBy(), AIARelationType.getMetBy(), AIARelationType.getAfter()})},
            {new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getBefore()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getMeets()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getOverlaps()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getFinishedBy()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getContains()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getContains()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getFinishedBy()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getOverlaps()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getOverlaps(), AIARelationType.getStarts(), AIARelationType.getDuring()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getFinishes(), AIARelationType.getEquals(), AIARelationType.getFinishedBy()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getContains(), AIARelationType.getStartedBy(), AIARelationType.getOverlappedBy()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getContains(), AIARelationType.getStartedBy(), AIARelationType.getOverlappedBy()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getContains(), AIARelationType.getStartedBy(),
                            AIARelationType.getOverlappedBy(), AIARelationType.getMetBy(), AIARelationType.getAfter()})},
            {new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getBefore(), AIARelationType.getMeets()
                    , AIARelationType.getOverlaps(), AIARelationType.getFinishedBy(), AIARelationType.getContains()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getOverlaps(), AIARelationType.getFinishedBy()
                            , AIARelationType.getContains()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getOverlaps(), AIARelationType.getFinishedBy()
                            , AIARelationType.getContains()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getContains()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getContains()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getContains()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getContains()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getOverlaps(), AIARelationType.getFinishedBy(), AIARelationType.getContains()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getOverlaps(), AIARelationType.getStarts(), AIARelationType.getDuring(),
                            AIARelationType.getFinishes(), AIARelationType.getEquals(), AIARelationType.getFinishedBy(),
                            AIARelationType.getContains(), AIARelationType.getStartedBy(), AIARelationType.getOverlappedBy()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getContains(), AIARelationType.getStartedBy(), AIARelationType.getOverlappedBy()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getContains(), AIARelationType.getStartedBy(), AIARelationType.getOverlappedBy()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getContains(), AIARelationType.getStartedBy(), AIARelationType.getOverlappedBy()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getContains(), AIARelationType.getStartedBy(),
                            AIARelationType.getOverlappedBy(), AIARelationType.getMetBy(), AIARelationType.getAfter()})},
            {new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getBefore(), AIARelationType.getMeets()
                    , AIARelationType.getOverlaps(), AIARelationType.getFinishedBy(), AIARelationType.getContains()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getOverlaps(), AIARelationType.getFinishedBy()
                            , AIARelationType.getContains()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getOverlaps(), AIARelationType.getFinishedBy()
                            , AIARelationType.getContains()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getContains()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getContains()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getStartedBy()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getStartedBy()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getStarts(), AIARelationType.getEquals(), AIARelationType.getStartedBy()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getDuring(), AIARelationType.getFinishes(), AIARelationType.getOverlappedBy()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getOverlappedBy()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getOverlappedBy()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getMetBy()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getAfter()})},
            {new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getBefore()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getMeets()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getOverlaps()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getFinishedBy()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getContains()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getStartedBy()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getEquals()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getStarts()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getDuring()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getFinishes()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getOverlappedBy()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getMetBy()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getAfter()})},
            {new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getBefore()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getBefore()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getBefore(), AIARelationType.getMeets()
                            , AIARelationType.getOverlaps()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getBefore(), AIARelationType.getMeets()
                            , AIARelationType.getOverlaps()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getBefore(), AIARelationType.getMeets()
                            , AIARelationType.getOverlaps(), AIARelationType.getFinishedBy(), AIARelationType.getContains()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getStarts(), AIARelationType.getEquals(), AIARelationType.getStartedBy()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getStarts()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getStarts()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getDuring()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getDuring()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getDuring(), AIARelationType.getFinishes(), AIARelationType.getOverlappedBy()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getMetBy()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getAfter()})},
            {new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getBefore()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getBefore()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getBefore(), AIARelationType.getMeets()
                            , AIARelationType.getOverlaps(), AIARelationType.getStarts(), AIARelationType.getDuring()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getBefore(), AIARelationType.getMeets()
                            , AIARelationType.getOverlaps(), AIARelationType.getStarts(), AIARelationType.getDuring()}),
                    new AIARelationTypeContainer(AIARelationType.getAllRelationTypes()),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getDuring(), AIARelationType.getFinishes(), AIARelationType.getOverlappedBy(),
                            AIARelationType.getMetBy(), AIARelationType.getAfter()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getDuring()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getDuring()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getDuring()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getDuring()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getDuring(), AIARelationType.getFinishes(), AIARelationType.getOverlappedBy(),
                            AIARelationType.getMetBy(), AIARelationType.getAfter()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getAfter()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getAfter()})},
            {new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getBefore()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getMeets()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getOverlaps(), AIARelationType.getStarts() , AIARelationType.getDuring()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getFinishes(), AIARelationType.getEquals(), AIARelationType.getFinishedBy()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getContains(), AIARelationType.getStartedBy(), AIARelationType.getOverlappedBy(),
                            AIARelationType.getMetBy(), AIARelationType.getAfter()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getOverlappedBy(), AIARelationType.getMetBy(), AIARelationType.getAfter()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getFinishes()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getDuring()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getDuring()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getFinishes()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getOverlappedBy() , AIARelationType.getMetBy(), AIARelationType.getAfter()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getAfter()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getAfter()})},
            {new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getBefore(), AIARelationType.getMeets(),
                    AIARelationType.getOverlaps(), AIARelationType.getFinishedBy(), AIARelationType.getContains()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getOverlaps(), AIARelationType.getFinishedBy(), AIARelationType.getContains()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getOverlaps(), AIARelationType.getStarts() , AIARelationType.getDuring(),
                            AIARelationType.getFinishes(), AIARelationType.getEquals(), AIARelationType.getFinishedBy(),
                            AIARelationType.getContains(), AIARelationType.getStartedBy(), AIARelationType.getOverlappedBy()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getContains(), AIARelationType.getStartedBy(),	AIARelationType.getOverlappedBy()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getContains(), AIARelationType.getStartedBy(),	AIARelationType.getOverlappedBy(),
                            AIARelationType.getMetBy(), AIARelationType.getAfter()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getOverlappedBy(), AIARelationType.getMetBy(), AIARelationType.getAfter()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getOverlappedBy()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getDuring(), AIARelationType.getFinishes(), AIARelationType.getOverlappedBy()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getDuring(), AIARelationType.getFinishes(), AIARelationType.getOverlappedBy()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getOverlappedBy()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getOverlappedBy(), AIARelationType.getMetBy(), AIARelationType.getAfter()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getAfter()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getAfter()})},
            {new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getBefore(), AIARelationType.getMeets(),
                    AIARelationType.getOverlaps(), AIARelationType.getFinishedBy(), AIARelationType.getContains()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getStarts(), AIARelationType.getEquals(), AIARelationType.getStartedBy()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getDuring(), AIARelationType.getFinishes(), AIARelationType.getOverlappedBy()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getMetBy()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getAfter()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getAfter()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getMetBy()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getDuring(), AIARelationType.getFinishes(), AIARelationType.getOverlappedBy()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getDuring(), AIARelationType.getFinishes(), AIARelationType.getOverlappedBy()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getMetBy()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getAfter()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getAfter()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getAfter()})},
            {new AIARelationTypeContainer(AIARelationType.getAllRelationTypes()),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getDuring(), AIARelationType.getFinishes(),
                            AIARelationType.getOverlappedBy(), AIARelationType.getMetBy(), AIARelationType.getAfter()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getDuring(), AIARelationType.getFinishes(),
                            AIARelationType.getOverlappedBy(), AIARelationType.getMetBy(), AIARelationType.getAfter()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getAfter()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getAfter()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getAfter()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getAfter()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getDuring(), AIARelationType.getFinishes(),
                            AIARelationType.getOverlappedBy(), AIARelationType.getMetBy(), AIARelationType.getAfter()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getDuring(), AIARelationType.getFinishes(),
                            AIARelationType.getOverlappedBy(), AIARelationType.getMetBy(), AIARelationType.getAfter()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getAfter()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getAfter()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getAfter()}),
                    new AIARelationTypeContainer(new AIARelationType[]{AIARelationType.getAfter()})},
    };

    /**
     * Composes two sets of possible relations: the first describes A to B, the second B to C, and
     * the result describes A to C. It only calls contains on the two arguments and
     * writes into a container it creates itself.
     */
    public AIARelationTypeContainer lookup(AIARelationTypeContainer firstRelationContainer,
                                          AIARelationTypeContainer secondRelationContainer){
        // Starts from a fresh container that only grows through unify. If either input holds none
        // of the thirteen types, no cell is visited and this container is returned as constructed.
        AIARelationTypeContainer inferredRelationsContainer= new AIARelationTypeContainer();
        // Both indices are reassigned for each matched pair just before the table read, so a value
        // from one pair never reaches the next. They sit outside the loops only so they can be
        // reused.
        int row, col;
        // The length of this array sets both loop bounds, and the same array supplies the types
        // tested against each container. Every element must be a type whose getValue has a case in
        // convertTypeToTableForm. An element that falls to the default branch makes the table read
        // throw as soon as it is paired with any type.
        AIARelationType[] relationTypes = AIARelationType.getAllRelationTypes();
        // The loops walk the fixed list of types rather than the containers, so cells are merged
        // in the order of that list, not in the order the inputs were filled. Testing the first
        // container before the inner loop skips thirteen checks of the second container for each
        // type the first one lacks.
        for (int i = 0; i< relationTypes.length; i++){
             // The first container's contains is called once per element of the list, however many
             // types it holds. A null first container throws NullPointerException here on the
             // first pass. For example, a first container holding only starts enters the inner
             // loop once, for the starts entry, and every other pass stops at this test.
             if(firstRelationContainer.contains(relationTypes [i])){
                 // The inner loop restarts from the first element for each matched first type.
                 // With k matched first types and a list of n entries, the second container's
                 // contains runs k times n times, so two matched types over thirteen entries make
                 // 26 calls.
                 for (int j = 0; j<relationTypes.length; j++){
                     // The second container is touched only here. A null second argument therefore
                     // throws NullPointerException only if the first container holds at least one
                     // listed type, and with an empty first container lookup returns an empty
                     // result. Worked example: with first {meets, starts} and second {during},
                     // this test passes for during in both inner passes. Two cells are read:
                     // [1][8] gives overlaps, starts, during and [7][8] gives during only. The
                     // merged result is overlaps, starts, during.
                     if(secondRelationContainer.contains(relationTypes[j])){
                         // The row comes from the first container's type and the column from the
                         // second's. Composition is not commutative, so swapping the arguments
                         // changes the result. For example, meets then during gives overlaps,
                         // starts, during, while during then meets gives before only.
                         row = convertTypeToTableForm(relationTypes[i].getValue());
                         // col uses the same mapping as row, because the columns follow the same
                         // order as the rows. For example, overlaps then finishes maps to row 2
                         // and column 9, and RELATION_TABLE[2][9] holds overlaps, starts, during.
                         // If the read below throws, cells merged for earlier pairs are lost
                         // together with the local container.
                         col = convertTypeToTableForm(relationTypes[j].getValue());
                         // The result is the union over every pair of a first type and a second
                         // type. With m types in the first container and n in the second, m times
                         // n cells are merged, at most 13 times 13 = 169. A single pair of before
                         // and after, in either order, already brings in all thirteen relations,
                         // so larger inputs often end up with every relation.
                         inferredRelationsContainer.unify(RELATION_TABLE[row][col]);
                     }
                 }
             }
        }
        // The returned object is always the container created at the top of this call and never
        // one of the RELATION_TABLE cells. Passing it back as the first argument, with a container
        // for C to D, chains the step and yields the possible relations of A to D. With one type
        // in each input, the result holds exactly the contents of one cell. For example, meets
        // then meets gives before only, from RELATION_TABLE[1][1].
        return inferredRelationsContainer;
    }

    // Maps a relation type's bit value to its row/column index in RELATION_TABLE.
    private int convertTypeToTableForm(int type){
        // The bit values do not follow the table order, so a value's index cannot be taken from
        // its bit position. This switch is the only link between the two. It must map each value
        // that lookup can pass in to its own index from 0 to 12, with no index used twice. For
        // example, AFTER maps to 12, the last row and column, while MEETS maps to 1.
        switch (type){
            // Mapped indices form converse pairs that sum to 12, so before at 0 pairs with after
            // at 12. RELATION_TABLE[0][0] holds before only. Case labels must be distinct
            // compile-time constants, so two types sharing one value would stop compilation
            // instead of sharing an index.
            case AIARelationType.BEFORE_VAL:  return 0;
            // AFTER at 12 mirrors BEFORE at 0, and [12][12] holds after only, the converse of
            // [0][0]. The corner cells [0][12] and [12][0] each hold every relation. Each corner
            // is its own mirror under the rule [r][c] to [12 - c][12 - r], and each is full.
            case AIARelationType.AFTER_VAL:  return 12;
            // MEETS at 1 pairs with MET_BY at 11. [1][1] holds before only: if A meets B and B
            // meets C, B lies between them and leaves a gap. Mapping meets to any other index
            // would make these cells answer for a different relation.
            case AIARelationType.MEETS_VAL:  return 1;
            // MET_BY at 11 gives [11][11] after only, the converse of [1][1]. Row 11 shows why
            // order matters: [11][1], metBy then meets, gives starts, equals, startedBy. A begins
            // where B ends and so does C, which leaves only their ends open.
            case AIARelationType.MET_BY_VAL:  return 11;
            // OVERLAPS at 2 mirrors OVERLAPPED_BY at 10. [2][2] holds before, meets, overlaps:
            // after two overlaps A still starts first, but it may end before, at or after C's
            // start.
            case AIARelationType.OVERLAPS_VAL:  return 2;
            // OVERLAPPED_BY at 10 gives [10][10] overlappedBy, metBy, after, each the converse of
            // one entry in [2][2]. [2][10] and [10][2] are the widest cells in these two rows.
            // Each holds nine relations, all but before, meets, metBy and after.
            case AIARelationType.OVERLAPPED_BY_VAL:  return 10;
            // STARTS at 7 pairs with STARTED_BY at 5, while FINISHES takes 9, so the indices
            // follow the mirror rule rather than the grouping of related types. [7][7] holds
            // starts only.
            case AIARelationType.STARTS_VAL:  return 7;
            // STARTED_BY at 5 gives [5][5] startedBy only. [5][7], startedBy then starts, holds
            // starts, equals, startedBy, since A and C both begin with B and only their ends are
            // unknown.
            case AIARelationType.STARTED_BY_VAL:  return 5;
            // DURING at 8 mirrors CONTAINS at 4. [8][8] holds during only. [8][4], during then
            // contains, holds all thirteen relations, because A and C both lie inside B and
            // nothing fixes them against each other.
            case AIARelationType.DURING_VAL:  return 8;
            // CONTAINS at 4 gives [4][4] contains only. [4][8], contains then during, holds nine
            // relations, all but before, meets, metBy and after: B lies inside both A and C, so
            // they must share time.
            case AIARelationType.CONTAINS_VAL:  return 4;
            // FINISHES at 9 mirrors FINISHED_BY at 3. [9][9] holds finishes only. [9][3], finishes
            // then finishedBy, holds finishes, equals, finishedBy, since A and C both end where B
            // ends.
            case AIARelationType.FINISHES_VAL:  return 9;
            // FINISHED_BY at 3 gives [3][3] finishedBy only, the converse of [9][9]. [3][9],
            // finishedBy then finishes, also gives finishes, equals, finishedBy, because the
            // shared end of B fixes only where A and C stop.
            case AIARelationType.FINISHED_BY_VAL: return 3;
            // EQUALS takes 6, the middle index and the only one that is its own mirror (12 - 6 =
            // 6), just as equals is its own converse. Column 6 is an identity as well: each row
            // holds only its own relation there. So equals as the second relation returns the
            // first unchanged, as row 6 does for the first.
            case AIARelationType.EQUALS_VAL: return 6;
            // Any value that is not one of the thirteen listed, including 0 or a sum of several of
            // them, gets -1. lookup would then index RELATION_TABLE with -1 and throw
            // ArrayIndexOutOfBoundsException instead of returning a result.
            default: return -1;
        }
    }
}
