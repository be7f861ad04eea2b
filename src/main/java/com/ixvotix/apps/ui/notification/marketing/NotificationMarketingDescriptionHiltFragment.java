package com.ixvotix.apps.ui.notification.marketing;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import core.CoreFragment;

import dagger.hilt.android.internal.managers.f_2;

/**
 * Base for NotificationMarketingDescriptionFragment. It injects on attach instead of in a
 * constructor, since a fragment has no context before onAttach.
 */
public abstract class NotificationMarketingDescriptionHiltFragment extends CoreFragment implements mp.b_2 {
  private ContextWrapper contextWrapper;

  private boolean contextFixDisabled;

  private volatile f_2 fragmentComponentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // Both onAttach overloads end here. The injected flag makes the second call a no-op.
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A null wrapper means first attach. Otherwise the new activity must be the one the cached
    // wrapper was built on, or checkState fails.
    mp.c_2.checkState(wrapper == null || f_2.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this fragment use a cloned inflater built from a wrapper for this
    // fragment.
    return inflater.cloneInContext(f_2.createContextWrapper(inflater, this));
  }

  // Wraps the fragment's context once and caches the context-fix flag
  private void ensureContextWrapper() {
    // Only the first call builds the wrapper. The wrapper and the flag stay fixed to that first
    // context for the fragment's life.
    if (contextWrapper == null) {
      contextWrapper = f_2.createContextWrapper(super.getContext(), this);
      contextFixDisabled = hp.a_2.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final f_2 componentManager() {
    // Double-checked locking on a volatile field, so only one manager exists per fragment.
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
    // When detached, the result is null unless the fix is disabled. In that case the cached
    // wrapper is returned even after detach.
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
      injected = true;
      ((NotificationMarketingDescriptionFragmentComponent) generatedComponent()).injectNotificationMarketingDescriptionFragment(mp.d_2.<NotificationMarketingDescriptionFragment>unsafeCast(this));
    }
  }
}
