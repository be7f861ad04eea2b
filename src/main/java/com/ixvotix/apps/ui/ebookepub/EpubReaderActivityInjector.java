/*
 * Contract that the activity component is cast to when injecting an EpubReaderActivity.
 */
package com.ixvotix.apps.ui.ebookepub;

public interface EpubReaderActivityInjector {
  void injectEpubReaderActivity(EpubReaderActivity epubReaderActivity);
}
