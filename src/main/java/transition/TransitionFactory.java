package transition;

import com.bumptech.glide.load.DataSource;

/**
 * Picks a transition for each load from where its data came from.
 */
public interface TransitionFactory<R> {
    /**
     * Returns a transition to use for the given data source.
     *
     */
    Transition<R> build(DataSource dataSource, boolean isFromMemoryCache);
}
