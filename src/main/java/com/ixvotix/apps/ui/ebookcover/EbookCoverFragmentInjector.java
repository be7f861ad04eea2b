/*
 * Contract that the fragment component is cast to when injecting an EbookCoverFragment.
 */
package com.ixvotix.apps.ui.ebookcover;

public interface EbookCoverFragmentInjector {
  void injectEbookCoverFragment(EbookCoverFragment ebookCoverFragment);
}
