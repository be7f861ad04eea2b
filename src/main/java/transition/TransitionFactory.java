package transition;

/**
 * Picks a transition for each load from where its data came from.
 */
public interface TransitionFactory<R> {
    /**
     * Returns a transition to use for the given data source.
     *
     */
    Transition<R> build(com.bumptech.glide.load.DataSource dataSource, boolean isFromMemoryCache);
}
