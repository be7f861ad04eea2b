package report.block;

import inject.checks.NullChecks;
import inject.provider.StringProvider;

/**
 * Supplies the report block view model class name, checked to be non-null.
 */
public final class ReportBlockViewModelProvider implements StringProvider {
  public static String provide() {
    return NullChecks.checkNotNullFromProvides(ReportBlockViewModelClassName.provide());
  }
}
