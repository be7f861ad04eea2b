package app.signin;

/**
 * Holds the fully qualified name of the sign-in view model.
 */
public final class SignInViewModelName {
  /**
   * Returns the fully qualified name of the sign-in view model.
   */
  public static String provide() {
    // This is a literal string, so renaming the class does not change it.
    return "com.ixvotix.apps.ui.signin.SingInViewModel";
  }
}
