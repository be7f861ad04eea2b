/*
 * Static helper that stores a supplied EbookCoverController in the fragment's mController field
 * during member injection.
 */
package com.ixvotix.apps.ui.ebookcover;

import com.ixvotix.apps.ui.ebookcover.controller.EbookCoverController;

public final class EbookCoverMemberInjector {
  public static void injectMController(EbookCoverFragment instance, EbookCoverController mController) {
    instance.mController = mController;
  }
}
