/*
 * Hilt support base for StickerPackageFragment. It lazily creates one FragmentComponentManager and
 * casts that manager's component to StickerFragmentInjector for a single field injection when the
 * fragment first attaches. It wraps the host context for getContext and for the layout inflater so
 * lookups reach the fragment's component. The default ViewModel factory is delegated to Hilt.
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

/**
 * Subclasses get their fields injected on attach and should not be retained across activities, as
 * the check in onAttach(Activity) enforces.
 */
public abstract class StickerBaseFragment extends BaseRequestFragment implements GeneratedComponentManagerHolder {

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
    // Delegates to the cached manager, creating it on first use.
    return componentManager().generatedComponent();
  }

  /**
   * Override point for another manager; componentManager invokes it at most once per instance.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the fast path avoids the lock after creation, and the re-check
    // inside the lock stops a second manager from being built by a racing thread.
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
      // Built once and reused; a re-attach to a different activity is caught in
      // onAttach(Activity), not here.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      // Read from the same context as the wrapper and used by getContext to decide on the null
      // path.
      fragmentGetContextFixDisabled =
          FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // ViewModels without an explicit factory are created through Hilt's factory, with the
    // fragment's usual one passed along.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  // Runs the generated field injection exactly once, on whichever attach callback comes first.
  protected void inject() {
    if (!injected) {
      injected = true;
      ((StickerFragmentInjector) generatedComponent())
          .injectStickerFragment(UnsafeCasts.<StickerPackageFragment>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // When detached, super context is null and null is returned unless the fix is disabled; then
    // the wrapper from an earlier attach is returned.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper exists before injection runs.
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloned inflater carries a Hilt wrapper, so views inflated for this fragment can reach its
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @SuppressWarnings("deprecation")
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Rejects a second attach to a different activity, since the wrapper and the injected fields
    // were set up for the first one.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    // The injected flag makes this a no-op when the other onAttach overload already injected.
    inject();
  }
}
