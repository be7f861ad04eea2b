/*
 * Connects a fragment to Hilt when it attaches. Both onAttach overloads create the context wrapper
 * once, record the context-fix flag and call inject, and inject does its work only the first time.
 * The component comes from a FragmentComponentManager built lazily under a lock, and this instance
 * is passed to injectNotificationMarketingFragment as a NotificationMarketingFragment2. getContext
 * and onGetLayoutInflater return contexts wrapped around this fragment, and Hilt wraps the default
 * factory.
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
 * Base for NotificationMarketingFragment2. It has no constructor logic; injection starts in
 * onAttach.
 */
public abstract class NotificationMarketingHiltFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  /**
   * Cached wrapper around the base context, kept across detach and re-attach.
   */
  private ContextWrapper contextWrapper;

  /**
   * Defaults to false, and keeps that value until the first attach reads the flag.
   */
  private boolean contextFixDisabled;

  /**
   * Volatile so double-checked creation in componentManager never exposes a partly built manager.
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
    // A re-attach must resolve to the same activity the cached wrapper was built for. A first
    // attach passes, since wrapper is still null. A mismatch throws IllegalStateException.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater's context around this fragment, so inflated views resolve to this
    // fragment rather than only the activity.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // Wraps the fragment's context once and caches the context-fix flag
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Uses super.getContext, since the overridden getContext calls ensureContextWrapper and
      // would loop.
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
    // Before attach and after detach, super.getContext is null. With the fix enabled
    // (contextFixDisabled false) the result is null; with it disabled, the old wrapper comes back.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    // Builds the wrapper here if getContext is reached during super.onAttach, before this class's
    // own ensureContextWrapper call.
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
      // Flipped first; the second onAttach path and any re-entrant call return without injecting.
      injected = true;
      ((NotificationMarketingFragmentComponent) generatedComponent()).injectNotificationMarketingFragment(UnsafeCasts.<NotificationMarketingFragment2>unsafeCast(this));
    }
  }
}
