/*
 * Base for a fragment that joins Hilt injection on attach. Both onAttach overloads build a context
 * wrapper bound to this fragment and then call inject(), which casts the component to
 * CommentListFragmentComponent and injects the CommentListFragment subclass. getContext() and the
 * layout inflater hand out FragmentComponentManager wrappers instead of the raw context. The
 * component manager is built once, lazily, under a double-checked lock.
 */
package com.ixvotix.apps.ui.comment;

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
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class CommentListFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {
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

  /**
   * Builds the wrapper only on the first call, so later calls keep the first wrapper and the flag
   * read at that time.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Double-checked locking: the manager is created once, and later calls skip the lock.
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
      ((CommentListFragmentComponent) generatedComponent()).injectCommentListFragment(UnsafeCasts.<CommentListFragment>unsafeCast(this));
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
    // Views inflated by this fragment get a context wrapped for the fragment rather than the bare
    // inflater context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // The first attach passes because the wrapper is still null; a later attach to a different
    // activity fails, since the cached wrapper would still point at the old one.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }
}
