/*
 * Walks through one qualitative proximity step: a fuzzy function is calibrated with a near
 * distance of 20, it turns a distance into a relation type, and that single type is wrapped in a
 * container that forms the relation between two new reasoning objects A and B.
 */
package teltelix.tutorials;

import teltelix.datastructures.QPRelation;
import teltelix.datastructures.QPRelationType;
import teltelix.datastructures.QPRelationTypeContainer;
import teltelix.datastructures.ReasoningObject;
import teltelix.utilities.QPFuzzyFunction;

public class QualitativeProximityTutorial {
    

    private void runTutorial() {
        QPFuzzyFunction function = new QPFuzzyFunction();
        int nearness = 20;
        function.calculateAndSetNearnessFactor(nearness);
        int distance = 20;
        // The distance equals the calibrated near distance, so the scaled proximity works out to
        // just under the near type's ordered index divided by the type count.
        QPRelationType calculatedRelationType = (QPRelationType) function.transformProximityValue(distance);

        QPRelationTypeContainer typeContainer = new QPRelationTypeContainer(new QPRelationType[] {calculatedRelationType});
        ReasoningObject objectA = new ReasoningObject("A");
        ReasoningObject objectB = new ReasoningObject("B");
        QPRelation relation = new QPRelation(objectA, objectB, typeContainer);
    }

    public static void main(String[] args) {
        QualitativeProximityTutorial qualitativeProximityTutorial = new QualitativeProximityTutorial();
        qualitativeProximityTutorial.runTutorial();
    }
}
