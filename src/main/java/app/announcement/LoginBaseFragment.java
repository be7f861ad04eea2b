/*
 * Hilt support base for LoginFragment. It lazily builds one FragmentComponentManager and exposes
 * that manager's component. It uses the component to inject LoginFragment once, on the first
 * attach callback. getContext and onGetLayoutInflater hand out Hilt context wrappers so lookups
 * made through them reach the fragment's component. The default ViewModel factory is routed
 * through Hilt.
 */
package app.announcement;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.ui.fragment.BaseRequestFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

// Hilt injection base for LoginFragment.
abstract class LoginBaseFragment extends BaseRequestFragment implements GeneratedComponentManagerHolder {

  // Guards one-time creation of the component manager under double-checked locking.
  private final Object lock = new Object();

  // Hilt component manager; built lazily by componentManager()/createComponentManager().
  private volatile FragmentComponentManager cachedComponentManager;

  // ContextWrapper handed out by getContext(); created lazily in initContextWrapper().
  private ContextWrapper contextWrapper;

  // Whether the fragment.getContext() workaround is switched off (from FragmentGetContextFix).
  private boolean fragmentGetContextFixDisabled;

  // Set once the field injection below has run.
  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Returns the component of the lazily built manager; inject casts it to LoginFragmentInjector.
    return componentManager().generatedComponent();
  }

  /**
   * Override point for supplying a different manager; componentManager calls it at most once per
   * instance.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking. The outer check skips the lock once the manager exists. The inner
    // check stops two threads that both saw null from building two managers, and the volatile
    // field makes the stored manager visible to other threads.
    if (cachedComponentManager == null) {
      synchronized (lock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  private void initContextWrapper() {
    if (contextWrapper == null) {
      // The wrapper is built only once, so a later attach to a different activity would keep it;
      // onAttach(Activity) checks for that case.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      // The fix flag is read from the same host context as the wrapper and drives the null path in
      // getContext.
      fragmentGetContextFixDisabled =
          FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // ViewModels requested without an explicit factory go through Hilt's factory, with the
    // fragment's usual factory passed along to it.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  // Runs the generated field injection exactly once, on whichever attach callback comes first.
  protected void inject() {
    if (!injected) {
      injected = true;
      ((LoginFragmentInjector) generatedComponent())
          .injectLoginFragment(UnsafeCasts.<LoginFragment>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // While the fragment is not attached, super context is null and null is returned. When the fix
    // is disabled, it falls through and returns the wrapper kept from an earlier attach.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper is built before injection, so code run during injection can already get a
    // context.
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned with a Hilt wrapper, so views inflated for this fragment can reach
    // its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @SuppressWarnings("deprecation")
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A second attach must target the same activity as the first, because the wrapper and the
    // injected fields are kept from the first attach.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    // The injected flag makes this a no-op when the other onAttach overload already injected.
    inject();
  }
}
