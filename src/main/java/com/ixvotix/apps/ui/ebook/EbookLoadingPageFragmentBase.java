/*
 * Hilt base for EbookLoadingPageFragment. Attaching builds a Hilt context wrapper around the base
 * context, then injects members through the fragment component, which componentManager creates on
 * first use. getContext returns the wrapper and the inflater is cloned with its own wrapper, so
 * views resolve dependencies through this fragment. Because the wrapper, the manager and injection
 * are each set up at most once, repeated attach calls leave state as it was.
 */
package com.ixvotix.apps.ui.ebook;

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

public abstract class EbookLoadingPageFragmentBase extends BaseFragment implements GeneratedComponentManagerHolder {
  /**
   * Created by initContextWrapper only while null, then reused across later attaches.
   */
  private ContextWrapper contextWrapper;

  /**
   * Read from the base context alongside the wrapper; it stays false until the first attach.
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
    // Double-checked locking on the volatile field so only one manager is ever created.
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
    // With the fix enabled, the default before attach, a missing base context gives null; with it
    // disabled, the wrapper from the first attach is returned even after detach.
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
    // Stops a second injection when both onAttach overloads run; the cast assumes the runtime
    // class is EbookLoadingPageFragment.
    if (!injected) {
      injected = true;
      ((EbookLoadingPageFragmentComponent) generatedComponent()).injectEbookLoadingPageFragment(UnsafeCasts.<EbookLoadingPageFragment>unsafeCast(this));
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
    // A second attach must reach the same activity as the existing wrapper, or this check fails,
    // because the wrapper and injected members are bound to the first host.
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
