/*
 * Supplies the dependency-injection setup for a bottom-sheet dialog. The attach callbacks wrap the
 * host context, then ask a lazily built component manager's component to inject the concrete
 * dialog. getContext hands out that same wrapped context, and layout inflation uses a wrapped
 * context too. The view-model factory is routed through the injection library's fragment factory.
 * Injection runs at most once per instance, and the wrapper is built once and then kept.
 */
package app.comment.suggestion;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class CommentPromptFragmentBase extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Built once from the host context, on the first attach or getContext call; every later
   * getContext returns this same object.
   */
  private ContextWrapper contextWrapper;

  /**
   * Read from the host context when the wrapper is built. While it is false, getContext returns
   * null whenever the host context is gone.
   */
  private boolean contextFixDisabled;

  /**
   * volatile so that the unlocked null check in componentManager sees a fully published manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Set before the injector call, so the two onAttach overloads together inject only once.
   */
  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can extend it.
   */
  CommentPromptFragmentBase() {
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the first caller builds the manager under componentLock, and later
    // callers skip the lock.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager(
    ) {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent(
    ) {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext(
    ) {
    // After detach the host context is null. With the fix not disabled this returns null; with it
    // disabled it keeps returning the wrapper built earlier.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory(
    ) {
    // Wraps the fragment's default factory so view models created here get their dependencies from
    // the injection library.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject(
    ) {
    if (!injected) {
      // The flag is set before the call, so a failing injection is not retried. The cast assumes
      // the concrete subclass is a CommentPromptDialog.
      injected = true;
      ((CommentPromptInjector) generatedComponent()).injectCommentPromptDialogFragment((CommentPromptDialog) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(android.content.Context context) {
    super.onAttach(context);
    // Builds the wrapper as soon as a host is attached, so getContext returns it from this point
    // on.
    ensureContextWrapper();
    inject();
  }

  @Override
  public android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle savedInstanceState) {
    LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater onto a wrapped context so views inflated for this dialog see the
    // injection-aware context.
    return cloneInContext.cloneInContext(FragmentComponentManager.createContextWrapper(cloneInContext, this));
  }

  @Override
  public void onAttach(android.app.Activity activity) {
    super.onAttach(activity);
    // A wrapper left from an earlier attach must belong to this same activity. Attaching the same
    // instance to a different activity fails the check.
    ContextWrapper wrappedActivity = contextWrapper;
    Preconditions.checkState(wrappedActivity == null
        || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    // Both onAttach overloads may run for one attach; the injected flag stops the second from
    // injecting again.
    inject();
  }
}
