/*
 * Supplies the fully qualified NovelCoverContentViewModel class name as a fixed string.
 */
package com.ixvotix.apps.ui.cover;

public final class NovelCoverContentViewModelClassName {
  public static String provide() {
    return "com.ixvotix.apps.ui.cover.NovelCoverContentViewModel";
  }
}
