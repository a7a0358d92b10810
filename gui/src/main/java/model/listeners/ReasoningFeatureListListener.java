package model.listeners;

/**
 * Listener interface for a class that is interested in changes to a reasoning feature list.
 */
public interface ReasoningFeatureListListener {

	/**
	 * LoadingObject calls this once, after all categories have been created.
	 */
	public void reasoningFeatureListChanged(ReasoningFeatureListEvent rfle);
}
