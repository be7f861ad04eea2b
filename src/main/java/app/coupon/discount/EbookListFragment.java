package app.coupon.discount;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.ixvotix.apps.fragment.core.BaseFragment;

import com.ixvotix.apps.ui.coupon.DiscountCouponListFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for the coupon list fragment: wraps its context, injects it once on attach and supplies the
 * default view-model factory.
 */
public abstract class EbookListFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  /**
   * The component manager, created on first use by {@link #componentManager()}.
   */
  private volatile FragmentComponentManager componentManagerField;

  /**
   * A lock to go with {@link #componentManagerField} to prevent a race condition when calling
   * {@link #componentManager()}.
   */
  private final Object componentManagerLock = new Object();

  private ContextWrapper contextWrapper;

  /**
   * Set only when the wrapper is first made; false until then.
   */
  private boolean fixDisabled;

  /**
   * Keeps inject() from running twice when both onAttach overloads fire.
   */
  private boolean injected = false;

  /**
   * Wraps the base context once and reads whether the getContext() fix is disabled.
   */
  private void initContextWrapper() {
    // Wrapper is made once, from the first base context seen; later attaches reuse it.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Creates the component manager for this fragment.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /** Returns the component manager, creating it on first use. */
  public final FragmentComponentManager componentManager() {
    // Double-checked locking; the volatile field makes the unlocked read see a fully built
    // manager.
    if (componentManagerField == null) {
      synchronized (componentManagerLock) {
        if (componentManagerField == null) {
          componentManagerField = createComponentManager();
        }
      }
    }
    return componentManagerField;
  }

  /** Returns the component generated for this fragment. */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With no base context this returns null, unless an earlier wrap set fixDisabled; then the old
    // wrapper is still returned after detach.
    if (super.getContext() == null && !fixDisabled) {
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
   * Injects the Fragment once.
   */
  protected void inject() {
    // The flag is set before the call, so an injection that throws is not retried.
    if (!injected) {
      injected = true;
      ((ListFragmentComponent) generatedComponent()).injectDiscountCouponListFragment(
          (DiscountCouponListFragment) UnsafeCasts.unsafeCast(this)
      );
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Both calls are guarded, so repeating them from the other overload does nothing.
    initContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // An already wrapped context must belong to the same activity
    ContextWrapper wrapper = contextWrapper;
    // Passes only when no wrapper exists yet or the existing one resolves to this same activity.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initContextWrapper();

    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated here get a context wrapped for this fragment, not the plain inflater context.
    return
        inflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(inflater, this)
        );
  }
}
