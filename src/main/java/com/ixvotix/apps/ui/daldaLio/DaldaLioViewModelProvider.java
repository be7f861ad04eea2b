/*
 * Exposes the view-model class name through Dagger's Factory, where get() and provide() return the
 * same string and a null value fails fast.
 */
package com.ixvotix.apps.ui.daldaLio;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class DaldaLioViewModelProvider implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DaldaLioViewModelClassName2.provide());
  }
}
