package app.quasaria;

public final class ViewModelClassName {
    /**
     * Fully qualified name of the view model class, given as a plain string.
     */
    public static String provide() {
        return "com.ixvotix.apps.ui.lastupdate.QuasaRiaViewModel";
    }
}
