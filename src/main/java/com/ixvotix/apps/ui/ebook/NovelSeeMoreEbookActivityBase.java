/*
 * Hilt base for NovelSeeMoreEbookActivity that injects its members. The constructor registers a
 * context-available listener, so inject runs during onCreate once a context exists, ahead of
 * subclass code placed after super.onCreate. inject takes the generated component from
 * componentManager, which builds it on first use, and passes the activity in. Hilt's activity
 * factory wraps the default view model factory, keeping the superclass factory as fallback.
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

public abstract class NovelSeeMoreEbookActivityBase extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Assigned once by componentManager; volatile so the unlocked first read sees a fully built
   * manager.
   */
  private volatile ActivityComponentManager componentManagerCache;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  NovelSeeMoreEbookActivityBase() {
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
    // Rechecked under the lock, so concurrent first calls still create a single manager.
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
    // NovelSeeMoreEbookActivity.
    if (!injected) {
      injected = true;
      ((NovelSeeMoreEbookActivityComponent) generatedComponent()).injectNovelSeeMoreEbookActivity(UnsafeCasts.<NovelSeeMoreEbookActivity>unsafeCast(this));
    }
  }
}
