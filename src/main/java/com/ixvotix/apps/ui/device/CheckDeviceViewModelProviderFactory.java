package com.ixvotix.apps.ui.device;

import dagger.internal.Preconditions;

import provider.StringProvider;

/**
 * Exposes the same name, failing immediately if the provided value were null.
 */
public final class CheckDeviceViewModelProviderFactory implements StringProvider {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CheckDeviceViewModelNameProvider.provide());
  }
}
