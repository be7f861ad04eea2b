/*
 * Declares the entry point that injects members into an EbookSettingsDialogFragment.
 */
package com.ixvotix.apps.ui.ebook;

public interface EbookEpubSettingDialogFragmentComponent {
  void injectEbookEpubSettingDialogFragment(EbookSettingsDialogFragment ebookSettingsDialogFragment);
}
