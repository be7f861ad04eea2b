/*
 * Wires a fragment into Hilt around attach. Either onAttach overload wraps the base context once,
 * caches the context-fix flag and calls inject; the injected flag makes any repeat do nothing.
 * inject takes the component from a lazily built FragmentComponentManager and passes this instance
 * on as a NotificationMarketingFragment. getContext and onGetLayoutInflater hand out contexts
 * wrapped around this fragment, and Hilt wraps the default view-model factory.
 */
package com.ixvotix.apps.ui.notification.marketing;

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

/**
 * Base for NotificationMarketingFragment. It injects on attach instead of in a
 * constructor, since a fragment has no context before onAttach.
 */
public abstract class NotificationMarketingDescriptionHiltFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  /**
   * Built on first attach and never cleared, so later attaches compare against the first host
   * activity.
   */
  private ContextWrapper contextWrapper;

  /**
   * Stays false until ensureContextWrapper first runs, so getContext returns null before attach.
   */
  private boolean contextFixDisabled;

  /**
   * Volatile so the unlocked null check in componentManager sees only a fully constructed manager.
   */
  private volatile FragmentComponentManager fragmentComponentManager;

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
    // The first attach passes because wrapper is null. A later attach passes only if the cached
    // wrapper resolves to this same activity; otherwise checkState throws IllegalStateException.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater into a wrapper bound to this fragment, so views it inflates get a
    // context tied to this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // Wraps the fragment's context once and caches the context-fix flag
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Reads super.getContext rather than this class's getContext, which calls back into
      // ensureContextWrapper.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    if (fragmentComponentManager == null) {
      synchronized (componentManagerLock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = createComponentManager();
        }
      }
    }
    return fragmentComponentManager;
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
    // After detach, super.getContext is null. If contextFixDisabled is false this returns null; if
    // it is true it returns the wrapper cached at attach.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    // Can be the first call that builds the wrapper, if something reads getContext inside
    // super.onAttach before this class's onAttach continues.
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // Set before the component call, so whichever onAttach overload runs second skips injection.
      injected = true;
      ((NotificationMarketingDescriptionFragmentComponent) generatedComponent()).injectNotificationMarketingDescriptionFragment(UnsafeCasts.<NotificationMarketingFragment>unsafeCast(this));
    }
  }
}
