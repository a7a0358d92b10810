package model.utilities;

import java.util.Hashtable;

/**
 * Maps the ID of each feature in a project to the path of the shapefile it was loaded from.
 */
public class ControlledHashTable extends Hashtable {
}
