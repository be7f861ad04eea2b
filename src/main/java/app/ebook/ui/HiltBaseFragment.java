/*
 * Base fragment that sets up Hilt injection for the EbookBookshelfFragment extending it. On attach
 * it builds a context wrapper tied to this fragment and then injects once through the Hilt
 * component, which componentManager creates lazily. getContext and the layout inflater hand out
 * wrappers, so views and lookups see the fragment's component. View models come from Hilt's
 * default factory wrapped around the base factory.
 */
package app.ebook.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.fragment.BaseRequestFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class HiltBaseFragment extends BaseRequestFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;
  private boolean contextFixDisabled;
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager cachedComponentManager;
  private final Object lock = new Object();
  private boolean injected = false;

  private void initContextWrapper() {
    if (contextWrapper == null) {
      // Created only on the first call. The context-fix flag is read at the same time so that
      // getContext can decide how to treat a detached fragment.
      contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Returns the component manager, creating it on first use.
   */
  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
    if (cachedComponentManager == null) {
      // Double-checked locking: the volatile field lets later callers skip the lock, and the
      // second null check stops two threads from both creating a manager.
      synchronized (lock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  /**
   * Creates the component manager. This method can be overridden in order to provide a custom
   * component manager implementation.
   */
  protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // A null base context means the fragment is not attached, so unless the flag turns this
    // behavior off, null is returned instead of the wrapper.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Injects this fragment through the generated component's
   * {@link EbookListBookShelfFragmentInjector}. Later calls do nothing.
   */
  protected void inject() {
    if (!injected) {
      // Setting the flag before injecting means a nested call returns at once. The cast requires
      // this fragment to be an EbookBookshelfFragment.
      injected = true;
      ((EbookListBookShelfFragmentInjector) generatedComponent()).injectEbookListBookShelfFragment(((EbookBookshelfFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    // Both onAttach overloads can run during a single attach, and the guard in inject keeps that
    // from injecting twice.
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrapper = contextWrapper;
    // A wrapper left over from an earlier attach must belong to this same activity, so attaching
    // to a different activity fails here.
    Preconditions.checkState(
        wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initContextWrapper();
    inject();
  }
}
