/*
 * Hilt base for DeviceListFragment. On attach it wraps the host context in a Hilt context wrapper,
 * then injects members through the lazily built fragment component. getContext returns that
 * wrapper, and the layout inflater is cloned with its own wrapper, so views and callers resolve
 * dependencies through this fragment. The injected flag and the null checks in initContextWrapper
 * and componentManager mean repeated attach calls change nothing after the first.
 */
package com.ixvotix.apps.ui.device;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import com.ixvotix.apps.fragment.core.BaseFragment;

public abstract class DeviceListFragmentBase extends BaseFragment implements GeneratedComponentManagerHolder {
  /**
   * Built once from the base context by initContextWrapper; nothing shown here resets it, so later
   * attaches reuse it.
   */
  private ContextWrapper contextWrapper;

  /**
   * Read from the base context when the wrapper is built; it stays false until then.
   */
  private boolean contextWrapperFixDisabled;

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      contextWrapperFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  private volatile FragmentComponentManager componentManagerCache;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public final FragmentComponentManager componentManager() {
    // Double-checked locking on the volatile field, so concurrent first calls still create only
    // one manager.
    if (componentManagerCache == null) {
      synchronized (componentManagerLock) {
        if (componentManagerCache == null) {
          componentManagerCache = createComponentManager();
        }
      }
    }
    return componentManagerCache;
  }

  /**
   * Creates the component manager for this fragment; subclasses may override it.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(/* fragment= */ this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With the fix enabled, which is the state before the first attach, a detached fragment
    // reports no context; with it disabled, the wrapper made at the first attach is still
    // returned.
    if (super.getContext() == null && !contextWrapperFixDisabled) {
      return null;
    }

    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // Guards against a second injection when both onAttach overloads run for one attach; the cast
    // assumes the runtime class is DeviceListFragment.
    if (!injected) {
      injected = true;
      ((DeviceListFragmentComponent) generatedComponent()).injectDeviceListFragment(UnsafeCasts.<DeviceListFragment>unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    final ContextWrapper wrapper = contextWrapper;
    // An existing wrapper must belong to this same activity; a different one fails the check,
    // because the wrapper and injected members are tied to the first host.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  /**
   * Clones the inflater with a Hilt context wrapper bound to this fragment.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, /* fragment= */ this));
  }
}
