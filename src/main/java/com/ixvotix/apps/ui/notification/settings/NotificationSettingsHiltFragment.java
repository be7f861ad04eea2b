/*
 * Attaches Hilt to a fragment during onAttach. Either overload builds the context wrapper once,
 * stores the context-fix flag and calls inject, which works only the first time. inject gets the
 * component from a FragmentComponentManager created lazily under componentManagerLock and passes
 * this instance to injectNotificationSettingsFragment. getContext and onGetLayoutInflater return
 * contexts wrapped around this fragment; Hilt wraps the view-model factory.
 */
package com.ixvotix.apps.ui.notification.settings;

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

public abstract class NotificationSettingsHiltFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  /**
   * Created on the first attach and never reset, so the onAttach(Activity) check always compares
   * against the first host.
   */
  private ContextWrapper contextWrapper;

  /**
   * False until the first attach, which makes getContext return null before then.
   */
  private boolean contextFixDisabled;

  /**
   * Volatile so the unlocked null check in componentManager never sees a partly built manager.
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
    // Passes on a first attach (wrapper null) or when the cached wrapper's activity is this same
    // activity; anything else throws IllegalStateException.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a wrapper bound to this fragment for views inflated through it.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // Wraps the fragment's context once and caches the context-fix flag
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      // super.getContext avoids recursion through the overridden getContext, which calls this
      // method.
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
    // Before attach or after detach, super.getContext is null: this returns null unless the fix is
    // disabled, in which case the wrapper from the last attach comes back.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    // Also builds the wrapper early if getContext runs inside super.onAttach.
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
      // Set first, so the second onAttach path does not inject again.
      injected = true;
      ((NotificationSettingsFragmentComponent) generatedComponent()).injectNotificationSettingsFragment(UnsafeCasts.<NotificationSettingsFragment>unsafeCast(this));
    }
  }
}
