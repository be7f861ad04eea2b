/*
 * Contract that the fragment component is cast to when injecting an EpubReaderFragment.
 */
package com.ixvotix.apps.ui.ebookepub;

public interface EpubReaderFragmentInjector {
  void injectEpubReaderFragment(EpubReaderFragment fragment);
}
