/*
 * Base fragment that wires EpubReaderFragment, built on BaseEpubFragment, into Hilt injection. On
 * either onAttach overload it wraps the host context once, then injects members via the fragment
 * component that componentManager() creates lazily under epubFragmentComponentLock. getContext
 * returns that stored wrapper instead of the raw host context. onGetLayoutInflater clones the
 * inflater around a new wrapper so that inflated views see this fragment. The Activity overload
 * also rejects a reattach to a different activity.
 */
package com.ixvotix.apps.ui.ebookepub;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class EpubReaderFragmentBase extends BaseEpubFragment implements GeneratedComponentManagerHolder {
  /**
   * Assigned once by ensureEpubContextWrapper and never cleared, so it keeps referring to the
   * first host activity.
   */
  private ContextWrapper epubContextWrapper;

  /**
   * Captured alongside the wrapper from the same host context, so it reflects the flag as it was
   * at the first wrap only.
   */
  private boolean epubContextFixDisabled;

  private volatile FragmentComponentManager epubFragmentComponentManager;

  private final Object epubFragmentComponentLock = new Object();

  private boolean epubFragmentInjected = false;

  private void ensureEpubContextWrapper() {
    if (epubContextWrapper == null) {
       epubContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
       // Reads super.getContext() rather than getContext(), because the override would call back
       // into this method before the wrapper exists.
       epubContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Gets the ComponentManager for this {@link EpubReaderFragment}.
   */
  public final FragmentComponentManager componentManager() {
    if (epubFragmentComponentManager == null) {
      synchronized (epubFragmentComponentLock) {
        if (epubFragmentComponentManager == null) {
          epubFragmentComponentManager = createComponentManager();
        }
      }
    }
    return epubFragmentComponentManager;
  }

  /**
   * Creates the ComponentManager for this {@link EpubReaderFragment}.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  // After detach this returns null unless the context fix flag is disabled.
  @Override
  public Context getContext() {
    if (super.getContext() == null && !epubContextFixDisabled) {
      return null;
    }
    ensureEpubContextWrapper();
    return epubContextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Read before ensureEpubContextWrapper runs: a null wrapper on the first attach passes the
    // check, while a later attach must resolve to the same activity or checkState throws.
    ContextWrapper wrapper = epubContextWrapper;
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not"
        + " be retained.");
    ensureEpubContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    // super.onAttach runs first so super.getContext() is set before the wrapper is built from it.
    super.onAttach(context);
    ensureEpubContextWrapper();
    inject();
  }

  // Member injection runs only once per instance.
  protected void inject() {
    if (!epubFragmentInjected) {
      epubFragmentInjected = true;
      ((EpubReaderFragmentInjector) this.generatedComponent()).injectEpubReaderFragment(UnsafeCasts.<EpubReaderFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so Hilt can build view models with injected dependencies.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
