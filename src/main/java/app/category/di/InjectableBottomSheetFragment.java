/*
 * Gives a bottom sheet dialog fragment a component-aware context and injects it only once. A
 * FragmentComponentManager is created lazily under a lock and yields the component that injects
 * this fragment as a CategoryListDialogFragment. Both onAttach overloads build the context wrapper
 * before calling inject, so getContext and the layout inflater hand out the wrapped context. The
 * view model factory is routed through DefaultViewModelFactories.
 */
package app.category.di;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableBottomSheetFragment extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  // Should be volatile for double-check lock on `componentManager`
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Set before the injection call, so a later attach skips inject().
   */
  private boolean injected = false;

  private ContextWrapper contextWrapper;

  /**
   * Read once, when the wrapper is first built; getContext consults it while the base fragment is
   * detached.
   */
  private boolean contextFixDisabled;

  /**
   * Package-private, so only classes in this package can extend it.
   */
  InjectableBottomSheetFragment() {}

  /**
   * Double-checked locking: the unlocked read skips the lock once the field is set, and the second
   * check inside the lock stops two threads from each creating a manager.
   */
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Override point; componentManager() calls it at most once per instance.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Builds the wrapper only once. Later calls leave both the wrapper and the flag as they were
   * first set.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Nullable
  @Override
  public Context getContext() {
    // With the fix enabled (flag false), a detached fragment yields null. With it disabled,
    // execution falls through and returns the wrapper.
    if (super.getContext() == null && !contextFixDisabled) return null;
    ensureContextWrapper();
    return contextWrapper;
  }

  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Requires the component to implement CategoryListComponent and this instance to be a
   * CategoryListDialogFragment.
   */
  protected void inject() {
    if (!injected) {
      // Fragments can be attached multiple times, but should only be injected once.
      injected = true;
      ((CategoryListComponent) generatedComponent()).injectGroupCategoryListDialogFragment((CategoryListDialogFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    // super runs first so that super.getContext(), which ensureContextWrapper reads, is already
    // set.
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries a wrapper, so views inflated for this fragment get that context instead of
    // the plain one.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    final ContextWrapper wrapper = contextWrapper;
    // Rejects reattaching to a different activity once a wrapper exists. The first attach, with
    // the wrapper still null, always passes.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }
}
