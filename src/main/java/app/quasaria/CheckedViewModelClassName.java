package app.quasaria;

public final class CheckedViewModelClassName implements pr.a_2 {
    /**
     * Returns ViewModelClassName.provide() passed through checkNotNullFromProvides.
     */
    public static String provide() {
        return np.b_2.checkNotNullFromProvides(ViewModelClassName.provide());
    }
}
