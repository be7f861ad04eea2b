package app.quasaria;

public final class CheckedViewModelClassName implements dagger.internal.Factory<String> {
    @Override
    public String get() {
        return provide();
    }

    /**
     * Returns ViewModelClassName.provide() passed through checkNotNullFromProvides.
     */
    public static String provide() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(ViewModelClassName.provide());
    }
}
