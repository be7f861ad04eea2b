package com.ixvotix.apps.ui.daldaLio;

import dagger.internal.Preconditions;

import provider.StringProvider;

public final class DaldaLioViewModelProvider implements StringProvider {
  public static String provide() {
    // Throws NullPointerException if the name is null, as provides methods must not return null.
    return Preconditions.checkNotNullFromProvides(DaldaLioViewModelClassName2.provide());
  }
}
