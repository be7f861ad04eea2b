/*
 * Returns a fixed, fully qualified view model class name as a string.
 */
package report.block;

public final class NovelReportViewModelClassName {
  public static String provide() {
    return "com.ixvotix.apps.ui.report.NovelReportViewModel";
  }
}
