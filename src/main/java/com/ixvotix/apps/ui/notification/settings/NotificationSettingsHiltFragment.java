package com.ixvotix.apps.ui.notification.settings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import core.CoreFragment;

import dagger.hilt.android.internal.managers.f_2;

import mp.d_2;

/**
 * Base for NotificationSettingsFragment. It injects on attach, after a context exists.
 */
public abstract class NotificationSettingsHiltFragment extends CoreFragment implements mp.b_2 {
  private ContextWrapper contextWrapper;

  private boolean contextFixDisabled;

  private volatile f_2 fragmentComponentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // The first attach passes because the wrapper is null. A later attach must be to the same
    // activity.
    mp.c_2.checkState(wrapper == null || f_2.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    // Wrapper first, then injection, so the component is built once the fragment has its context.
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(f_2.createContextWrapper(inflater, this));
  }

  // Wraps the fragment's context once and caches the context-fix flag
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = f_2.createContextWrapper(super.getContext(), this);
      // Read from the same first context as the wrapper, then cached with it.
      contextFixDisabled = hp.a_2.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final f_2 componentManager() {
    if (fragmentComponentManager == null) {
      synchronized (componentManagerLock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = createComponentManager();
        }
      }
    }
    return fragmentComponentManager;
  }

  protected f_2 createComponentManager() {
    return new f_2(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // When detached with the fix enabled, this returns null, which callers must handle.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return kp.a_2.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // A second onAttach overload call skips injection through this flag.
      injected = true;
      ((NotificationSettingsFragmentComponent) generatedComponent()).injectNotificationSettingsFragment(d_2.<NotificationSettingsFragment>unsafeCast(this));
    }
  }
}
