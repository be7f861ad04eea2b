/*
 * Injects the reader fragment's dependencies on attach and supplies Hilt-aware contexts. Each
 * onAttach overload makes sure a wrapper around the host context exists, then calls inject().
 * inject() takes the component from the lazily created component manager and hands this fragment
 * to the NovelReaderFragmentInjector method once. getContext() and onGetLayoutInflater() return
 * wrapped contexts, so lookups and inflated views go through this fragment's component; view
 * models come from Hilt's fragment factory.
 */
package com.ixvotix.apps.ui.novelreader;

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

// Injects NovelReaderFragment through its Hilt component when it is attached.
public abstract class NovelReaderFragmentBase extends BaseFragment
    implements GeneratedComponentManagerHolder {

  /**
   * The ContextWrapper for this Fragment, created from the base Context.
   */
  private ContextWrapper fragmentContextWrapper;

  /**
   * Volatile so the double-checked lock in componentManager() makes a fully built manager visible
   * to every thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Set before injecting, so repeated attaches inject only once.
   */
  private boolean injected = false;

  /**
   * Taken from the host context when the wrapper is built; while false, a fragment without a host
   * gets null from getContext().
   */
  private boolean contextFixDisabled;

  private void ensureContextWrapper() {
    // Only the first call builds the wrapper; later calls keep it even if the host context has
    // changed.
    if (fragmentContextWrapper == null) {
      fragmentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    // The first check skips locking once created; the second, under the lock, prevents two racing
    // threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Flag false and no host gives null instead of a leftover wrapper; flag true returns the
    // wrapper kept from the earlier attach.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return fragmentContextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = fragmentContextWrapper;
    // On first attach the wrapper is null and the check passes; attaching later to another
    // activity throws, since the kept wrapper belongs to the old one.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Unlike the Activity overload this path has no host check; it reuses any existing wrapper and
    // relies on the injected flag.
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned around a wrapper so inflated views resolve through this fragment's
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((NovelReaderFragmentInjector) generatedComponent()).injectNovelReaderFragment(UnsafeCasts.<NovelReaderFragment>unsafeCast(this));
    }
  }
}
