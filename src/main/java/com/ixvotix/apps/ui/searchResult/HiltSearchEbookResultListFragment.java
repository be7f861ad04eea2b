/*
 * Wires Hilt member injection into the ebook result list fragment's attach step. Both onAttach
 * overloads build a single cached context wrapper and then inject. Injection goes through the
 * generated component of a per-instance manager that is created on first use, and a flag limits it
 * to one pass. Context lookups, inflation and default ViewModel creation are all routed through
 * Hilt.
 */
package com.ixvotix.apps.ui.searchResult;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import com.ixvotix.apps.fragment.core.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltSearchEbookResultListFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  /**
   * Null until componentManager first runs; volatile for the unlocked read there.
   */
  private volatile FragmentComponentManager componentManagerCache;

  private final Object componentManagerLock = new Object();

  private ContextWrapper contextWrapper;

  /**
   * Prevents re-injection when the fragment is attached again.
   */
  private boolean injected = false;

  private boolean getContextFixDisabled;

  private void ensureContextWrapper() {
    // Only the first call builds anything; later calls keep the first wrapper and flag.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null for a detached fragment unless the fix flag was found disabled.
    if (super.getContext() == null && !getContextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public void onAttach(Activity activity) {
    // Calls super first so the host context is available for the wrapper.
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Fails when an earlier wrapper belongs to a different activity than this attach.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
            + "should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  protected void inject() {
    // The flag is set before injecting, so a failed injection is not retried.
    if (!injected) {
      injected = true;
      ((SearchEbookResultListFragmentInjector) generatedComponent()).injectSearchEbookResultListFragment((SearchEbookResultListFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Overridable; componentManager calls it only when no manager is cached.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final FragmentComponentManager componentManager() {
    if (componentManagerCache == null) {
      synchronized (componentManagerLock) {
        if (componentManagerCache == null) {
          componentManagerCache = createComponentManager();
        }
      }
    }
    return componentManagerCache;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Gives inflated views a Hilt wrapper around the inflater's context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is handed to Hilt's fragment factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
