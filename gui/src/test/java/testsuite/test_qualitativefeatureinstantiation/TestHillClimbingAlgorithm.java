package testsuite.test_qualitativefeatureinstantiation;

import junit.framework.TestCase;

import model.utilities.HillClimbingAlgorithm;
import model.utilities.InstantiationProblem;
import model.utilities.State;
import model.utilities.StateBounds;
import model.utilities.StateFactory;

/**
 * The hill-climbing search that places relative features.
 */
public class TestHillClimbingAlgorithm extends TestCase {

	/**
	 * Every neighbour of the start scores 0, so the search jumps; the jump lands on the only
	 * place that scores, and that place is the best the search found.
	 */
	public void testBestJumpTargetIsTheSolution() {
		StateFactory factory = new StateFactory(new StateBounds(5, 5, 5, 5));
		HillClimbingAlgorithm search = new HillClimbingAlgorithm(
				state -> new Double(((State) state).getX() == 5 && ((State) state).getY() == 5 ? 1.0 : 0.0), factory);

		State solution = (State) search.solve(new InstantiationProblem(4, factory));

		assertEquals(1.0, solution.getScore(), 0.0);
	}
}
