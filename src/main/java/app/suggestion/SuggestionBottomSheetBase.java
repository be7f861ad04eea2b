/*
 * Supplies the dependency-injection setup for a bottom-sheet dialog. Either attach callback wraps
 * the host context and then asks a lazily built component manager's component to inject the
 * concrete NotificationUpdateDialog. getContext returns that same wrapper, and layout inflation
 * runs on a wrapped copy of the inflater's context. View models go through the injection library's
 * fragment factory. A flag keeps injection to at most one run per instance.
 */
package app.suggestion;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class SuggestionBottomSheetBase extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Created once, from the host context seen at first attach or first getContext call, and then
   * reused.
   */
  private ContextWrapper contextWrapper;

  /**
   * Taken from the host context alongside the wrapper. While false, getContext gives null once the
   * host context is gone.
   */
  private boolean contextFixDisabled;

  /**
   * volatile so the lock-free null check in componentManager never sees a partly built manager.
   */
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Flipped before injecting, so repeated attach callbacks inject only once.
   */
  private boolean injected = false;

  /**
   * Package-private, limiting subclasses to this package.
   */
  SuggestionBottomSheetBase() {
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
    // Double-checked locking: only the first caller takes componentLock to build the manager, and
    // later callers return it directly.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager(
    ) {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent(
    ) {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext(
    ) {
    // Once detached the host context is null. Unless the fix is disabled this returns null; if
    // disabled, the previously built wrapper is still returned.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory(
    ) {
    // Wraps the default factory so view models made for this fragment receive injected
    // dependencies.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject(
    ) {
    if (!injected) {
      // Because the flag is set first, a failed injection is not attempted again. The cast expects
      // the concrete subclass to be a NotificationUpdateDialog.
      injected = true;
      ((SuggestionInjector) generatedComponent()).injectSuggestionBottomSheetDialog((NotificationUpdateDialog) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(android.content.Context context) {
    super.onAttach(context);
    // Builds the wrapper as soon as a host is attached, so getContext returns it from here on.
    ensureContextWrapper();
    inject();
  }

  @Override
  public android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle savedInstanceState) {
    LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
    // Rebinds the inflater to a wrapped context so inflated views see the injection-aware context.
    return cloneInContext.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(cloneInContext, this));
  }

  @Override
  public void onAttach(android.app.Activity activity) {
    super.onAttach(activity);
    // A wrapper kept from an earlier attach must resolve to the same activity; reattaching this
    // instance to another activity fails the check.
    ContextWrapper wrappedActivity = contextWrapper;
    Preconditions.checkState(wrappedActivity == null
        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    // Both onAttach overloads may fire for one attach, and the injected flag makes this call a
    // no-op the second time.
    inject();
  }
}
