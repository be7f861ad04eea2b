/*
 * Supplies one fixed, fully qualified view model class name as a string.
 */
package app.appupdate.di;

public final class AppUpdateViewModelClassName {
  public static String provide() {
    return "com.ixvotix.apps.ui.appupdate.AppUpdateViewModel";
  }
}
