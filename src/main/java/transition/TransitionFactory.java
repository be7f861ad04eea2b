package transition;

/**
 * Picks a transition for each load from where its data came from.
 */
public interface TransitionFactory<R> {
    /**
     * Returns a transition to use for the given data source.
     *
     */
    Transition<R> build(t3.a_2 dataSource, boolean isFromMemoryCache);
}
