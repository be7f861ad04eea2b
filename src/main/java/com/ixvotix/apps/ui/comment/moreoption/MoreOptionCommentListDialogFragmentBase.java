/*
 * Base for a bottom-sheet dialog fragment that joins Hilt injection on attach. Either onAttach
 * overload builds a context wrapper bound to this fragment and then calls inject(), which casts
 * the component to MoreOptionCommentListDialogFragmentComponent and injects the
 * MoreOptionCommentListDialogFragment subclass. getContext() and the layout inflater return
 * FragmentComponentManager wrappers rather than the raw context. The component manager is built
 * once, lazily, under a double-checked lock.
 */
package com.ixvotix.apps.ui.comment.moreoption;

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
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class MoreOptionCommentListDialogFragmentBase extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
  private volatile FragmentComponentManager cachedComponentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Keeps repeated attaches from injecting the same instance twice.
   */
  private boolean injected = false;

  private ContextWrapper contextWrapper;

  /**
   * Read from the host context together with the wrapper; when true, getContext() keeps returning
   * the wrapper after super.getContext() becomes null.
   */
  private boolean fragmentGetContextFixDisabled;

  MoreOptionCommentListDialogFragmentBase() {
    super();
  }

  /**
   * Passes the content layout id straight to the bottom-sheet superclass.
   */
  MoreOptionCommentListDialogFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Builds the wrapper only on the first call, so a later attach keeps the first wrapper and the
   * flag read then.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Double-checked locking: only the first caller creates the manager, and later calls return it
   * without locking.
   */
  public final FragmentComponentManager componentManager() {
    if (cachedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  // Once detached, returns null unless the get-context fix is disabled
  @Override
  public Context getContext() {
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((MoreOptionCommentListDialogFragmentComponent) generatedComponent()).injectMoreOptionCommentListDialogFragment(UnsafeCasts.<MoreOptionCommentListDialogFragment>unsafeCast(this));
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
    // Views inflated inside the dialog get a context wrapped for this fragment, not the bare
    // inflater context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // The first attach passes with a null wrapper; a later attach to a different activity fails,
    // because the cached wrapper would still refer to the old one.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }
}
