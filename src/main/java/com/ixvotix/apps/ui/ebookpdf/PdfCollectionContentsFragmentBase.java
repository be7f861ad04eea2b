/*
 * Base fragment, built on BaseFragment, that wires PdfCollectionContentsFragment into Hilt
 * injection. The first onAttach wraps the host context and records the context-fix flag. inject()
 * then fetches the fragment component from componentManager(), created lazily under componentLock,
 * and fills this instance's members. Afterwards getContext serves the stored wrapper and
 * onGetLayoutInflater clones the inflater around a fresh wrapper. Because the wrapper is never
 * cleared, the Activity overload of onAttach insists that any reattach uses the same activity.
 */
package com.ixvotix.apps.ui.ebookpdf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.ixvotix.apps.fragment.core.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class PdfCollectionContentsFragmentBase extends BaseFragment implements GeneratedComponentManagerHolder {
  /**
   * Created in ensureContextWrapper from the unwrapped host context; once set it is never
   * replaced.
   */
  private ContextWrapper contextWrapper;

  private boolean contextFixDisabled;

  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
       // super.getContext() bypasses this class's getContext override, so the wrapper is built
       // around the host context and not around itself.
       contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
       contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Gets the ComponentManager for this {@link PdfCollectionContentsFragment}.
   */
  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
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
   * Creates the ComponentManager for this {@link PdfCollectionContentsFragment}.
   */
  protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  // After detach this returns null unless the context fix flag is disabled.
  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater's own context in a new wrapper on every call instead of reusing
    // contextWrapper.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Checked before ensureContextWrapper: on the first attach the wrapper is null and the check
    // passes; on a reattach it must lead back to the same activity.
    ContextWrapper wrapper = contextWrapper;
    Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not"
        + " be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    // Calling super first lets super.getContext() return the host before the wrapper is built from
    // it.
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  // Member injection runs only once per instance.
  protected void inject() {
    if (!injected) {
      injected = true;
      ((PdfCollectionContentsFragmentInjector) this.generatedComponent()).injectPdfCollectionContentsFragment(UnsafeCasts.<PdfCollectionContentsFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
