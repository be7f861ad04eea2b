/*
 * Connects a bottom-sheet dialog fragment to Hilt on attach. Either onAttach overload creates the
 * context wrapper once, caches the context-fix flag and calls inject, which does its work only
 * once. inject takes the component from a FragmentComponentManager built lazily under a lock and
 * passes this instance on as a TimePickerDialogFragment. getContext and onGetLayoutInflater return
 * contexts wrapped around this dialog, and Hilt wraps the default view-model factory.
 */
package com.ixvotix.apps.ui.notification.settings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class TimePickerHiltBottomSheetDialog extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Built on first attach and kept afterwards; later attaches must resolve to the same activity.
   */
  private ContextWrapper contextWrapper;

  /**
   * False until the first attach, so getContext returns null before then.
   */
  private boolean contextFixDisabled;

  /**
   * Volatile for the double-checked creation in componentManager.
   */
  private volatile FragmentComponentManager bottomSheetComponentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Empty and package-private. Unlike the activities, nothing is registered here, and subclasses
   * must be in this package.
   */
  TimePickerHiltBottomSheetDialog(
      ) {
  }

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
    // A first attach passes with wrapper null. A re-attach passes only if the cached wrapper
    // resolves to this activity; otherwise IllegalStateException is thrown.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflates the dialog's views through a context wrapped around this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // Wraps the fragment's context once and caches the context-fix flag
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Calls super.getContext, because the overridden getContext calls ensureContextWrapper and
      // would recurse.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    if (bottomSheetComponentManager == null) {
      synchronized (componentManagerLock) {
        // Re-checked under the lock, so two racing callers still create only one manager.
        if (bottomSheetComponentManager == null) {
          bottomSheetComponentManager = createComponentManager();
        }
      }
    }
    return bottomSheetComponentManager;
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
    // After detach, super.getContext is null. If contextFixDisabled is false the result is null;
    // if true, the wrapper cached at attach is returned.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    // Creates the wrapper early if getContext is read inside super.onAttach, before this class's
    // onAttach calls ensureContextWrapper.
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
      // Set before the component call, so the second onAttach overload and any re-entrant call
      // skip injection.
      injected = true;
      ((TimePickerBottomSheetComponent) generatedComponent()).injectTimePickerBottomSheetDialog(UnsafeCasts.<TimePickerDialogFragment>unsafeCast(this));
    }
  }
}
