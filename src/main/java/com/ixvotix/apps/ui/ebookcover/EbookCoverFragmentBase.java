/*
 * Base fragment that wires EbookCoverFragment, a BaseFragment, into Hilt injection. Both onAttach
 * overloads wrap the host context once and then inject members through the fragment component,
 * whose manager componentManager() builds lazily under a lock. getContext and onGetLayoutInflater
 * hand out contexts wrapped with this fragment rather than the bare host context. The wrapper and
 * the fix flag are captured once and kept for the fragment's lifetime.
 */
package com.ixvotix.apps.ui.ebookcover;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.ixvotix.apps.fragment.core.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class EbookCoverFragmentBase extends BaseFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  /**
   * Read from the host context when the wrapper is built; when true, getContext still returns the
   * stored wrapper after super.getContext() turns null.
   */
  private boolean contextFixDisabled;

  private volatile FragmentComponentManager fragmentComponentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
       // Both values are taken from super.getContext(), the unwrapped host context; the null check
       // makes every later call a no-op.
       contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
       contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Gets the ComponentManager for this {@link EbookCoverFragment}.
   */
  public final FragmentComponentManager componentManager() {
    if (fragmentComponentManager == null) {
      synchronized (componentLock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = createComponentManager();
        }
      }
    }
    return fragmentComponentManager;
  }

  /**
   * Creates the ComponentManager for this {@link EbookCoverFragment}.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  // After detach this returns null unless the context fix flag is disabled.
  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a fresh wrapper around the inflater's own context, so views
    // inflated for this fragment receive a context tied to it.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // The wrapper is never cleared, so a reattach must come from the same activity; a different
    // one makes checkState throw with the message below.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not"
        + " be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // super.onAttach runs first so super.getContext() is set before the wrapper is built from it.
    ensureContextWrapper();
    inject();
  }

  // Member injection runs only once per instance.
  protected void inject() {
    if (!injected) {
      injected = true;
      ((EbookCoverFragmentInjector) this.generatedComponent()).injectEbookCoverFragment(UnsafeCasts.<EbookCoverFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
