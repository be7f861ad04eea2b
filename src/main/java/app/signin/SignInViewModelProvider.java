package app.signin;

import dagger.internal.Preconditions;
import pr.a_2;

public final class SignInViewModelProvider implements a_2 {
  /**
   * Returns the sign-in view model name, checked for null.
   */
  public static String provide() {
    // Throws if provide returns null. Here provide returns a constant.
    return Preconditions.checkNotNullFromProvides(SignInViewModelName.provide());
  }
}
