/*
 * Builds drawable transitions. Images from the memory cache get the shared no-op transition, and
 * every other source gets one cross-fade transition that is created on first use and then reused.
 * The Builder sets the duration, 300 by default, and leaves crossFadeEnabled at its default of
 * false.
 */
package transition;

import android.graphics.drawable.Drawable;
import com.bumptech.glide.load.DataSource;

public class CrossFadeFactory implements TransitionFactory<Drawable> {
    private final int duration;

    private final boolean crossFadeEnabled;

    private CrossFadeTransition crossFadeTransition;

    protected CrossFadeFactory(int duration, boolean crossFadeEnabled) {
        this.duration = duration;
        this.crossFadeEnabled = crossFadeEnabled;
    }

    private Transition<Drawable> getCrossFadeTransition() {
        if (crossFadeTransition == null) {
            crossFadeTransition = new CrossFadeTransition(duration, crossFadeEnabled);
        }
        return crossFadeTransition;
    }

    @Override
    public Transition<Drawable> build(DataSource dataSource, boolean isFromMemoryCache) {
        // Only the DataSource decides and isFromMemoryCache is ignored; for example,
        // DataSource.REMOTE yields the cached cross-fade.
        return dataSource == DataSource.MEMORY_CACHE
                ? NoTransition.get() : getCrossFadeTransition();
    }

    public static class Builder {

        private final int duration;

        private boolean crossFadeEnabled;

        public Builder() {
            this(300);
        }

        public Builder(int duration) {
            this.duration = duration;
        }

        public CrossFadeFactory build() {
            return new CrossFadeFactory(duration, crossFadeEnabled);
        }
    }
}
