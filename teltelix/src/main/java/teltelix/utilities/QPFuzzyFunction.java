/*
 * Converts distances into qualitative proximity relation types through the curve 1 - 1/(1 +
 * (d/f)^2), where the factor f is calibrated from a chosen near distance.
 */
package teltelix.utilities;

import teltelix.datastructures.QPRelationType;
import teltelix.datastructures.RelationType;

public class QPFuzzyFunction {
	
    private static final double DEFAULT_NEARNESS_FACTOR = 1d;
    private double _nearnessFactor = DEFAULT_NEARNESS_FACTOR;

    public void calculateAndSetNearnessFactor (double nearDistance) {
        double numberOfTypes = QPRelationType.NUMBER_OF_RELATION_TYPES;
        double nearIndex = QPRelationType.getNearOrderedIndex();
        double nearProximity = nearIndex / numberOfTypes; 
        nearProximity = nearProximity - 1.0E-9d; // subtract 1E-9 to roughly allow for floating point calculation inaccuracies
        // Solves the curve for the scaled distance whose proximity equals nearProximity, so after
        // dividing, a distance equal to nearDistance maps to nearProximity.
        double factor = Math.sqrt(-1.0/(nearProximity-1)-1.0);
        setNearnessFactor(nearDistance / factor);
    }

    // maps a distance, scaled by the nearness factor, to a proximity relation type
    public RelationType transformProximityValue(double distance) {
        distance /= _nearnessFactor;
        // Zero distance gives 0, and larger distances approach 1; a distance equal to the factor
        // gives 0.5.
        double proximity = 1d - (1d/(1d+distance*distance));
        return QPRelationType.mapToRelationType(proximity);
    }

    public void setNearnessFactor(double nearnessFactor) {
        _nearnessFactor = nearnessFactor;
    }

    public double getNearDistance() {
        return _nearnessFactor * 0.75d;
    }
}
