/*
 * A Dagger Factory that supplies the view model class name string and throws if the supplied value
 * is null.
 */
package report.block;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ReportBlockViewModelProvider implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ReportBlockViewModelClassName.provide());
  }
}
