/*
 * Dagger factory whose get() returns the EbookCoverViewModel class name, checked to be non-null as
 * a provided value.
 */
package com.ixvotix.apps.ui.ebookcover;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EbookCoverViewModelProvider implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(EbookCoverViewModelClassName.provide());
  }
}
