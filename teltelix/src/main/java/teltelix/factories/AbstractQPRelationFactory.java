package teltelix.factories;

/**
 * In QP we treat A->B as equivalent to B->A.
 */
public abstract class AbstractQPRelationFactory extends AbstractRelationFactory {
	
	/**
	 * Counts unordered pairs only, since A->B and B->A are one relation: 4 objects give 4*3/2 = 6.
	 */
	@Override
	public int expectedRelationsCount(int numberOfObjects) {
		// using handshaking lemma
		return (numberOfObjects*(numberOfObjects-1))/2;
	}	
}
