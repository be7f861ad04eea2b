/*
 * Declares the entry point that injects a NotificationUpdateDialog's dependencies.
 */
package app.suggestion;

public interface SuggestionInjector {
  void injectSuggestionBottomSheetDialog(NotificationUpdateDialog bottomSheet);
}
