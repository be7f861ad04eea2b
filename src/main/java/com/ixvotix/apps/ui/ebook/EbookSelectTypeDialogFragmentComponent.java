/*
 * Declares the entry point that injects members into a SelectFileTypeDialog.
 */
package com.ixvotix.apps.ui.ebook;

public interface EbookSelectTypeDialogFragmentComponent {
  void injectEbookSelectTypeDialogFragment(SelectFileTypeDialog ebookSelectTypeDialogFragment);
}
