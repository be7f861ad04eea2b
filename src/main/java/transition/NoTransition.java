/*
 * Provides one shared transition that does nothing, plus a shared factory that always returns it,
 * so an image can be shown at once.
 */
package transition;

import com.bumptech.glide.load.DataSource;

public class NoTransition<R> implements Transition<R> {

    static final NoTransition<?> INSTANCE = new NoTransition<>();
    private static final TransitionFactory<?> FACTORY = new NoTransitionFactory<>();

    public static <R> Transition<R> get() {
        // One instance serves every R because transition() never touches its argument.
        return (Transition<R>) INSTANCE;
    }

    public static <R> TransitionFactory<R> getFactory() {
        return (TransitionFactory<R>) FACTORY;
    }

    @Override
    public boolean transition(R current, TransitionView adapter) {
        return false;
    }

    public static class NoTransitionFactory<R> implements TransitionFactory<R> {
        @Override
        public Transition<R> build(DataSource dataSource, boolean isFromMemoryCache) {
            return NoTransition.get();
        }
    }
}
