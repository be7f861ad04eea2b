/*
 * Base fragment on BaseRequestFragment that injects itself when attached and hands out a context
 * wrapper tied to its component. Both onAttach overloads build the wrapper once from the base
 * context and call inject(), whose flag allows one injection. The Activity overload also rejects
 * reattachment to a different activity. getContext() and the layout inflater route through
 * wrappers from FragmentComponentManager, and the component manager is created lazily under
 * double-checked locking.
 */
package com.ixvotix.apps.ui.search;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.fragment.BaseRequestFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ResultRecommendTrendFragmentBase extends BaseRequestFragment implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so the unlocked null check in componentManager() sees a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private ContextWrapper contextWrapper;

  /**
   * Stays false until the wrapper is first built; while false, getContext() returns null for a
   * detached fragment.
   */
  private boolean contextWrapperFixDisabled;

  private boolean injected = false;

  private void _initializeContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Written only alongside the first wrapper, so reattachments keep the original wrapper and
      // flag.
      contextWrapperFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  // Returns the wrapped context, or null while detached unless the fix is disabled.
  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextWrapperFixDisabled) {
      return null;
    }

    // When detached with the fix disabled, the flag came from an earlier initialization, so the
    // existing wrapper is returned.
    _initializeContextWrapper();
    return contextWrapper;
  }

  /**
   * Creates a new component manager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    _initializeContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater so that views inflated by this fragment see the component-aware wrapper
    // context.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  /**
   * Fails if the fragment is attached again to a different activity.
   */
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // Checked before the wrapper is initialized, so the first attach passes because the wrapper is
    // still null.
    Preconditions.checkState(contextWrapper == null
        || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    _initializeContextWrapper();
    inject();
  }

  protected void inject() {
    if (!injected) {
      // Setting the flag first makes the call from the second onAttach overload do nothing.
      injected = true;
      ((ResultRecommendTrendFragmentComponent) generatedComponent()).injectResultRecommendTrendFragment(UnsafeCasts.<ResultRecommendTrendFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
