package gui.components.dnd.featurednd.dependentfeaturednd;

/**
 * A helper class for DnDDependentFeatureExportVisitor / DnDDependentFeatureImportVisitor
 * 
 */
public class DnDDependentFeatureConstants {
	
	/** The number of items in the registration details array. */
	public static final int REGISTRATION_DETAILS_COUNT = 2;
	
	/** The registration details index for import mode. */
	public static final int IMPORT_MODE_INDEX = 0;
	
	/** The registration details index for export mode. */
	public static final int EXPORT_MODE_INDEX = 1;
	
	/** Normal Import - Adds Categories or Feature and does not modify the source JTree. */
	public static final int NORMAL_IMPORT = 100;
	
	/** Artifical Import - Initializes final DnDTransferHandler result and does not modify the source JTree. */
	public static final int ARTIFICIAL_IMPORT = 110;
	
	/** Normal Export - Exports data to the DnD event and does not modify the source JTree. */
	public static final int COPY_EXPORT = 200;
	
	/** Move Export - Exports data to the DnD event and modifies the source JTree. */
	public static final int MOVE_EXPORT = 210;
	
}
