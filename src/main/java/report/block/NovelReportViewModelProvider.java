package report.block;

import inject.checks.NullChecks;
import inject.provider.StringProvider;

/**
 * Supplies the novel report view model class name, checked to be non-null.
 */
public final class NovelReportViewModelProvider implements StringProvider {
  public static String provide() {
    return NullChecks.checkNotNullFromProvides(NovelReportViewModelClassName.provide());
  }
}
