/*
 * Hooks a fragment into Hilt injection. On attach it builds one context wrapper from the host
 * context, records whether the getContext fix is disabled, and injects this fragment once through
 * the component from componentManager(), cast to MeCollectionFragmentComponent. getContext() and
 * the layout inflater both hand out wrappers tied to this fragment instead of the raw host
 * context. Attaching again to a different activity fails the state check.
 */
package com.ixvotix.apps.ui.collection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.ui.fragment.BaseRequestFragment;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class MeCollectionFragmentBase extends BaseRequestFragment implements GeneratedComponentManagerHolder {
  // Context handed out by getContext() and used for this fragment's inflater.
  private ContextWrapper contextWrapper;

  // When set, getContext() still returns the wrapper after the base context is gone.
  private boolean contextFixDisabled;

  /**
   * Set before the injection call, so the second onAttach path and any re-entry skip it.
   */
  private boolean injected = false;

  /**
   * Builds the wrapper only once; later calls keep the first wrapper and flag even if the host
   * context changes.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  private volatile FragmentComponentManager fragmentComponentManager;
  private final Object componentManagerLock = new Object();

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  // Created once, with double-checked locking.
  public final FragmentComponentManager
      componentManager() {
    // The unlocked first read keeps the common path cheap; the recheck under the lock stops two
    // threads from creating separate managers.
    if (fragmentComponentManager == null) {
      synchronized (componentManagerLock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = createComponentManager();
        }
      }
    }
    return fragmentComponentManager;
  }

  @Override
  public Context getContext() {
    // A null base context with the fix active returns null. The wrapper is never built here from a
    // null context, because contextFixDisabled only becomes true after ensureContextWrapper() has
    // already run.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  // Injects only on the first call.
  protected void inject() {
    if (!injected) {
      injected = true;
      ((MeCollectionFragmentComponent) generatedComponent()).injectMeCollectionFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone inflates through a wrapper built from this fragment rather than through the plain
    // inflater's context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // An existing wrapper must belong to the same activity.
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Read before ensureContextWrapper(), so the first attach sees null and passes the check.
    ContextWrapper wrapper = contextWrapper;
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureContextWrapper();
    inject();
  }
}
