package gui.components.dnd.featurednd;

import gui.components.dnd.DnDDataHandler;

import java.util.StringTokenizer;

import model.datacollections.CategoryList;
import model.datastructures.Category;

import org.geotools.feature.Feature;
import org.geotools.feature.FeatureCollection;
import org.geotools.feature.FeatureCollections;

/**
 * A DnDDataHandler. DnDFeatureDataHandler supports both Feature and Category
 * data handling during the Drag and Drop process.
 * 
 */
public class DnDFeatureDataHandler implements DnDDataHandler {
	
	/** The space delimiter which separates marshaled objects. */
	private static final String DELIMITER = " ";
	
	/** The category signature prepended to a marshaled Category. */
	private static final String CATEGORY_MARSHALL_SIGNATURE = "c";
	
	/** The feature signature prepended to a marshaled Feature. */
	private static final String FEATURE_MARSHALL_SIGNATURE = "f";
	
	/** The size of the object signatures. */
	private static final byte SIGNATURE_SIZE = 1;
	
	/** The data store used by this object to find objects. */
	private CategoryList _dataStore;

	/**{@inheritDoc}*/
	public void setDataStore(CategoryList data) {
		// unmarshal resolves every ID through this store, so an export visitor must set it before
		// a drop is unmarshaled. A null store makes any token fail with a NullPointerException.
		_dataStore = data;
	}
	
	/**{@inheritDoc}*/
	public String marshal(Object data) {
		// Each item becomes its signature plus ID, followed by one space. A Feature with ID "a.1"
		// and Category 3 give "fa.1 c3 ". Items of other types add only the space.
		StringBuffer marshaledFeatures = new StringBuffer();
		Object [] items = (Object[]) data;
		for (int i = 0; i < items.length; i++) {
			// Process the marshaled features / categories.
			if (items[i] instanceof Feature) {
				marshaledFeatures.append(performMarshal((Feature)items[i]));
			}
			else if (items[i] instanceof Category) {
				marshaledFeatures.append(performMarshal((Category)items[i]));
			}
			// Append the deliminator to separate objects.
			marshaledFeatures.append(DELIMITER);
		}
		return marshaledFeatures.toString();
	}
	
	/**
	 * Marshals the specified Category into a String.
	 * 
	 * @param category The Category to marshal.
	 * 
	 * @return The marshaled Category. 
	 */
	private String performMarshal(Category category) {
		return new StringBuffer(CATEGORY_MARSHALL_SIGNATURE)
				.append(category.getID()).toString();
	}
	
	/**
	 * Marshals the specified Feature into a String.
	 * 
	 * @param feature The Feature to marshal.
	 * 
	 * @return The marshaled Feature. 
	 */
	private String performMarshal(Feature feature) {
		return new StringBuffer(FEATURE_MARSHALL_SIGNATURE)
				.append(feature.getID()).toString();
	}
	
	/**{@inheritDoc}*/
	public Object unmarshal(String marshaledData) {
		// Categories are flattened into their features, so the result is always a single
		// FeatureCollection. Empty input yields an empty collection.
		FeatureCollection features = FeatureCollections.newCollection();
		StringTokenizer featureTokens = new StringTokenizer(marshaledData, 
				DELIMITER);
		CategoryList data = _dataStore;
		while (featureTokens.hasMoreTokens()) {
			String token = featureTokens.nextToken();
			// StringTokenizer never returns empty tokens, so the one-character signature is always
			// in range. The rest of the token is the ID.
			String signature = token.substring(0, SIGNATURE_SIZE);
			String nextID = token.substring(SIGNATURE_SIZE);
			if (signature.equals(FEATURE_MARSHALL_SIGNATURE)) {
				features.add(data.findFeature(nextID));
			}
			else if (signature.equals(CATEGORY_MARSHALL_SIGNATURE)) {
				// Category IDs must parse as int, or a NumberFormatException is thrown.
				features.addAll(data.getCategory(Integer.parseInt(nextID))
						.getFeatureCollection());
			}
		}
		return features;
	}

}
