/*
 * Answers RCC8 composition queries: given two containers of candidate relation types, it returns a
 * container of the types that their composition can yield. A static 8 by 8 table of result
 * containers is built once when the class loads. The public lookup walks every pair of types found
 * in its two inputs, maps each type to an array index, reads one cell per pair and merges those
 * cells into a fresh container. There is no per-instance state, so every instance reads the same
 * table.
 */
package teltelix.referencetables;

import teltelix.datastructures.RCC8RelationType;
import teltelix.datastructures.RCC8RelationTypeContainer;

public class RCC8RelationTable {

	/**
	 * Filled once during class initialisation and only read afterwards, through the private
	 * lookup.
	 */
	private static final RCC8RelationTypeContainer[][] COMPOSITION_TABLE = createTable();
	
	/**
	 * Fills the 64 cells for indices 0 to 7 in both dimensions. The first subscript is the index
	 * of the second relation and the second subscript is the index of the first, matching the read
	 * in the private lookup. Each block of eight assignments below fixes the second subscript, so
	 * one block lists every composition whose first relation has that index.
	 */
	private static final RCC8RelationTypeContainer[][] createTable(){
		RCC8RelationTypeContainer[][] table = new RCC8RelationTypeContainer[RCC8RelationType.TABLE_SIZE][RCC8RelationType.TABLE_SIZE];
		
		// Cells [0][0], [2][2] and [6][4] hold all eight types, so a pair of types that lands on
		// one of them yields every type and rules nothing out.
		table[0][0] =  new RCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.EC, RCC8RelationType.DC, RCC8RelationType.PO, RCC8RelationType.NTPP, RCC8RelationType.TPP, RCC8RelationType.NTPPI, RCC8RelationType.TPPI, RCC8RelationType.EQ});
		table[1][0] =  new RCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.EC, RCC8RelationType.DC, RCC8RelationType.PO, RCC8RelationType.NTPP, RCC8RelationType.TPP});
		table[2][0] =  new RCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.EC, RCC8RelationType.DC, RCC8RelationType.PO, RCC8RelationType.NTPP, RCC8RelationType.TPP});
		table[3][0] =  new RCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.EC, RCC8RelationType.DC, RCC8RelationType.PO, RCC8RelationType.NTPP, RCC8RelationType.TPP});
		table[4][0] =  new RCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.EC, RCC8RelationType.DC, RCC8RelationType.PO, RCC8RelationType.NTPP, RCC8RelationType.TPP});
		// Cells [5][0], [6][0] and [7][0] each hold only DC, the narrowest entries in this block.
		table[5][0] =  new RCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.DC});
		table[6][0] =  new RCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.DC});
		table[7][0] =  new RCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.DC});
		
		// Mirror cells can differ: [0][1] holds NTPPI and TPPI where [1][0] holds NTPP and TPP, so
		// swapping the subscript order would change the results.
		table[0][1] =  new RCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.EC, RCC8RelationType.DC, RCC8RelationType.PO, RCC8RelationType.NTPPI, RCC8RelationType.TPPI});
		table[1][1] =  new RCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.EC, RCC8RelationType.DC, RCC8RelationType.PO, RCC8RelationType.TPP, RCC8RelationType.TPPI, RCC8RelationType.EQ});
		table[2][1] =  new RCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.EC, RCC8RelationType.DC, RCC8RelationType.PO, RCC8RelationType.NTPP, RCC8RelationType.TPP});
		table[3][1] =  new RCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.EC, RCC8RelationType.PO, RCC8RelationType.NTPP, RCC8RelationType.TPP});
		table[4][1] =  new RCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.PO, RCC8RelationType.NTPP, RCC8RelationType.TPP});
		table[5][1] =  new RCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.DC, RCC8RelationType.EC});
		table[6][1] =  new RCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.DC});
		table[7][1] =  new RCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.EC});
		
		table[0][2] =  new RCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.EC, RCC8RelationType.DC, RCC8RelationType.PO, RCC8RelationType.NTPPI, RCC8RelationType.TPPI});
		table[1][2] =  new RCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.EC, RCC8RelationType.DC, RCC8RelationType.PO, RCC8RelationType.NTPPI, RCC8RelationType.TPPI});
		table[2][2] =  new RCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.EC, RCC8RelationType.DC, RCC8RelationType.PO, RCC8RelationType.NTPP, RCC8RelationType.TPP, RCC8RelationType.NTPPI, RCC8RelationType.TPPI, RCC8RelationType.EQ});
		table[3][2] =  new RCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.PO, RCC8RelationType.NTPP, RCC8RelationType.TPP});
		table[4][2] =  new RCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.PO, RCC8RelationType.NTPP, RCC8RelationType.TPP});
		table[5][2] =  new RCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.EC, RCC8RelationType.DC, RCC8RelationType.PO, RCC8RelationType.NTPPI, RCC8RelationType.TPPI});
		table[6][2] =  new RCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.EC, RCC8RelationType.DC, RCC8RelationType.PO, RCC8RelationType.NTPPI, RCC8RelationType.TPPI});
		table[7][2] =  new RCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.PO});
		
		table[0][3] =  new RCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.DC});
		table[1][3] =  new RCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.DC,RCC8RelationType.EC});
		table[2][3] =  new RCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.EC, RCC8RelationType.DC, RCC8RelationType.PO, RCC8RelationType.NTPP, RCC8RelationType.TPP});
		table[3][3] =  new RCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.NTPP, RCC8RelationType.TPP});
		table[4][3] =  new RCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.NTPP});
		table[5][3] =  new RCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.EC, RCC8RelationType.DC, RCC8RelationType.PO, RCC8RelationType.TPP, RCC8RelationType.TPPI, RCC8RelationType.EQ});
		table[6][3] =  new RCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.EC, RCC8RelationType.DC, RCC8RelationType.PO, RCC8RelationType.TPPI, RCC8RelationType.NTPPI});
		table[7][3] =  new RCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.TPP});
		
		
		table[0][4] =  new RCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.DC});
		table[1][4] =  new RCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.DC});
		table[2][4] =  new RCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.EC, RCC8RelationType.DC, RCC8RelationType.PO, RCC8RelationType.NTPP, RCC8RelationType.TPP});
		table[3][4] =  new RCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.NTPP});
		table[4][4] =  new RCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.NTPP});
		table[5][4] =  new RCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.EC, RCC8RelationType.DC, RCC8RelationType.PO, RCC8RelationType.NTPP, RCC8RelationType.TPP});
		table[6][4] =  new RCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.EC, RCC8RelationType.DC, RCC8RelationType.PO, RCC8RelationType.NTPP, RCC8RelationType.TPP, RCC8RelationType.NTPPI, RCC8RelationType.TPPI, RCC8RelationType.EQ});
		table[7][4] =  new RCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.NTPP});
		
		table[0][5] =  new RCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.EC, RCC8RelationType.DC, RCC8RelationType.PO, RCC8RelationType.NTPPI, RCC8RelationType.TPPI});
		table[1][5] =  new RCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.EC, RCC8RelationType.PO, RCC8RelationType.NTPPI, RCC8RelationType.TPPI});
		table[2][5] =  new RCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.PO, RCC8RelationType.NTPPI, RCC8RelationType.TPPI});
		table[3][5] =  new RCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.PO, RCC8RelationType.TPP, RCC8RelationType.TPPI, RCC8RelationType.EQ});
		table[4][5] =  new RCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.PO, RCC8RelationType.NTPP, RCC8RelationType.TPP});
		table[5][5] =  new RCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.NTPPI, RCC8RelationType.TPPI});
		table[6][5] =  new RCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.NTPPI});
		table[7][5] =  new RCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.TPPI});
		
		table[0][6] =  new RCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.EC, RCC8RelationType.DC, RCC8RelationType.PO, RCC8RelationType.NTPPI, RCC8RelationType.TPPI});
		table[1][6] =  new RCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.PO, RCC8RelationType.NTPPI, RCC8RelationType.TPPI});
		table[2][6] =  new RCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.PO, RCC8RelationType.NTPPI, RCC8RelationType.TPPI});
		table[3][6] =  new RCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.PO, RCC8RelationType.NTPPI, RCC8RelationType.TPPI});
		table[4][6] =  new RCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.PO, RCC8RelationType.NTPP, RCC8RelationType.TPP, RCC8RelationType.EQ, RCC8RelationType.NTPPI, RCC8RelationType.TPPI});
		table[5][6] =  new RCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.NTPPI});
		table[6][6] =  new RCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.NTPPI});
		table[7][6] =  new RCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.NTPPI});
		
		// In this last block each cell holds exactly one type. Going down rows 0 to 7 they read
		// DC, EC, PO, TPP, NTPP, TPPI, NTPPI, EQ, which is the same sequence found in cell [7] of
		// blocks 0 to 7 taken in order.
		table[0][7] =  new RCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.DC});
		table[1][7] =  new RCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.EC});
		table[2][7] =  new RCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.PO});
		table[3][7] =  new RCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.TPP});
		table[4][7] =  new RCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.NTPP});
		table[5][7] =  new RCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.TPPI});
		table[6][7] =  new RCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.NTPPI});
		table[7][7] =  new RCC8RelationTypeContainer(new RCC8RelationType[]{RCC8RelationType.EQ});
		
		return table;
	}
	
	/**
	 * Works on sets of candidate relations: each type present in containerA is paired with each
	 * type present in containerB, and the matching cells are passed to unify on a new container,
	 * which is returned. For example, if containerA holds two types and containerB holds three,
	 * six cells are read. If either input contains none of the types from getAllRelationTypes, no
	 * cell is read and the empty new container is returned.
	 */
	public RCC8RelationTypeContainer lookup(RCC8RelationTypeContainer containerA, RCC8RelationTypeContainer containerB){
		RCC8RelationTypeContainer inferredRelationsContainer = new RCC8RelationTypeContainer();
		
		RCC8RelationType[] types = RCC8RelationType.getAllRelationTypes();
		for(int i=0; i<types.length; i++){
			if (containerA.contains(types[i])){
				// The inner scan reruns for every matching outer type, so one call costs up to
				// types.length squared contains checks.
				for(int j=0; j<types.length; j++){
					if (containerB.contains(types[j])){
						inferredRelationsContainer.unify(lookup(types[i],types[j]));
					}
				}
			}
		}
		
		return inferredRelationsContainer;
	}
	
	/**
	 * Reads one cell: the row argument picks the second subscript and the column argument picks
	 * the first. lookup(X, Y) therefore reads COMPOSITION_TABLE[index(Y)][index(X)], and swapping
	 * the arguments reads the mirror cell, which may hold different types.
	 */
	private RCC8RelationTypeContainer lookup(RCC8RelationType rowType, RCC8RelationType colType){
		int row = convertTypeToIndex(rowType);
		int col = convertTypeToIndex(colType);
		// the table is indexed column first
		return COMPOSITION_TABLE[col][row];
	}
	
	/**
	 * Maps each of the eight types to its index constant by reference comparison. Any other value,
	 * including null, gets -1, and using that index in the array read of the cell lookup throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private int convertTypeToIndex(RCC8RelationType type){
		if (type == RCC8RelationType.DC){
			return RCC8RelationType.DC_INDEX;
		}else if (type == RCC8RelationType.EC){
			return RCC8RelationType.EC_INDEX;
		}else if (type == RCC8RelationType.PO){
			return RCC8RelationType.PO_INDEX;
		}else if (type == RCC8RelationType.TPP){
			return RCC8RelationType.TPP_INDEX;
		}else if (type == RCC8RelationType.NTPP){
			return RCC8RelationType.NTPP_INDEX;
		}else if (type == RCC8RelationType.TPPI){
			return RCC8RelationType.TPPI_INDEX;
		}else if (type == RCC8RelationType.NTPPI){
			return RCC8RelationType.NTPPI_INDEX;
		}else if (type == RCC8RelationType.EQ){
			return RCC8RelationType.EQ_INDEX;
		}else{
			return -1;
		}
	}
	
}
