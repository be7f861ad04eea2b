package app.appupdate.di;

import dagger.internal.Preconditions;

import pr.a_2;

public final class AppUpdateViewModelProvider implements a_2 {
  public static String provide() {
    // checkNotNullFromProvides throws on null; here the constant string is never null.
    return Preconditions.checkNotNullFromProvides(AppUpdateViewModelClassName.provide());
  }
}
