/*
 * Hilt base for the file-type selection dialog, built on AppCompatDialogFragment. Attaching wraps
 * the base context in a Hilt context wrapper and then injects members through a component that
 * componentManager creates at most once. getContext hands out that wrapper, and the layout
 * inflater is cloned with a fresh wrapper around it, so views resolve dependencies through this
 * fragment. Later attach calls reuse the wrapper and skip injection.
 */
package com.ixvotix.apps.ui.ebook;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class EbookSelectTypeDialogFragmentBase extends AppCompatDialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Set by the first initContextWrapper call that finds it null and kept for every later attach.
   */
  private ContextWrapper contextWrapper;

  /**
   * Taken from the base context when the wrapper is built; false before the first attach.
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

  EbookSelectTypeDialogFragmentBase() {
    super();
  }

  public final FragmentComponentManager componentManager() {
    // The volatile field and the recheck inside the lock mean concurrent first callers get the
    // same manager.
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
    // Returns null before the first attach, or after detach while the fix is enabled; with the fix
    // disabled the first attach's wrapper keeps being returned.
    if (super.getContext() == null && !contextWrapperFixDisabled) {
      return null;
    }

    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory wraps the superclass factory, which it uses as the fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // Injection happens at most once. The cast assumes this object is an
    // SelectFileTypeDialog.
    if (!injected) {
      injected = true;
      ((EbookSelectTypeDialogFragmentComponent) generatedComponent()).injectEbookSelectTypeDialogFragment(UnsafeCasts.<SelectFileTypeDialog>unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Wrapper first, then injection; both do nothing when called again.
    initContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    final ContextWrapper contextWrapper = this.contextWrapper;
    // A reattach to another activity fails this check because the existing wrapper and injected
    // members belong to the first host; a null wrapper marks the first attach.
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
