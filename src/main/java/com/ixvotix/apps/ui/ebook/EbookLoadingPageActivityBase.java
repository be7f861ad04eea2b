/*
 * Hilt base for EbookLoadingPageActivity that injects its members. Its constructor registers a
 * context-available listener, so inject runs during onCreate once a context exists, before
 * subclass code placed after super.onCreate. inject asks componentManager for the generated
 * component, built on first use, and hands the activity to it. The default view model factory is
 * wrapped by Hilt's activity factory with the superclass factory as fallback.
 */
package com.ixvotix.apps.ui.ebook;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.activity.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class EbookLoadingPageActivityBase extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Set once by componentManager; volatile so an unlocked read never sees a partly built manager.
   */
  private volatile ActivityComponentManager componentManagerCache;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  EbookLoadingPageActivityBase() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public final ActivityComponentManager componentManager() {
    // Checked again inside the lock, so two threads racing here still create only one manager.
    if (componentManagerCache == null) {
      synchronized (componentManagerLock) {
        if (componentManagerCache == null) {
          componentManagerCache = createComponentManager();
        }
      }
    }
    return componentManagerCache;
  }

  /**
   * Creates the component manager for this activity; subclasses may override it.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // The flag limits injection to one call; the cast assumes the runtime class is
    // EbookLoadingPageActivity.
    if (!injected) {
      injected = true;
      ((EbookLoadingPageActivityComponent) generatedComponent()).injectEbookLoadingPageActivity(UnsafeCasts.<EbookLoadingPageActivity>unsafeCast(this));
    }
  }
}
