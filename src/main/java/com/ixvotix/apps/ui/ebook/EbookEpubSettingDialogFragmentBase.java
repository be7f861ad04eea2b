/*
 * Hilt base for the e-book settings dialog, built on DialogFragment. Attaching creates a Hilt
 * context wrapper around the base context and then injects members through a component that
 * componentManager builds at most once. getContext hands out that wrapper, and the layout inflater
 * is cloned with a fresh wrapper around it, so views resolve dependencies through this fragment.
 * Repeated attach calls reuse the wrapper and skip injection.
 */
package com.ixvotix.apps.ui.ebook;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class EbookEpubSettingDialogFragmentBase extends DialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Created by the first initContextWrapper call that finds it null and reused on every later
   * attach.
   */
  private ContextWrapper contextWrapper;

  /**
   * Taken from the base context together with the wrapper; false before the first attach.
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

  EbookEpubSettingDialogFragmentBase() {
  }

  public final FragmentComponentManager componentManager() {
    // The volatile field and the recheck inside the lock let concurrent first callers share one
    // manager.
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
    // Before the first attach, or after detach with the fix enabled, this yields null; with the
    // fix disabled it keeps returning the wrapper from the first attach.
    if (super.getContext() == null && !contextWrapperFixDisabled) {
      return null;
    }

    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory receives the superclass factory as its fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // The flag makes a second attach skip injection. The cast assumes this object is an
    // EbookSettingsDialogFragment.
    if (!injected) {
      injected = true;
      ((EbookEpubSettingDialogFragmentComponent) generatedComponent()).injectEbookEpubSettingDialogFragment(UnsafeCasts.<EbookSettingsDialogFragment>unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper is built before injection; both steps are no-ops when repeated.
    initContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    final ContextWrapper contextWrapper = this.contextWrapper;
    // Reattaching to a different activity fails this check, since the existing wrapper and
    // injected members belong to the first host; a null wrapper means this is the first attach.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
