package app.signin;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class SignInViewModelProvider implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Returns the sign-in view model name, checked for null.
   */
  public static String provide() {
    // Throws if provide returns null. Here provide returns a constant.
    return Preconditions.checkNotNullFromProvides(SignInViewModelName.provide());
  }
}
