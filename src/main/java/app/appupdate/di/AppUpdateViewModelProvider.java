/*
 * Exposes the class name from AppUpdateViewModelClassName as a Dagger Factory; get delegates to
 * provide, which rejects a null value.
 */
package app.appupdate.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class AppUpdateViewModelProvider implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AppUpdateViewModelClassName.provide());
  }
}
