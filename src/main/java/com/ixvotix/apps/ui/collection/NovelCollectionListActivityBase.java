/*
 * Hooks an activity into Hilt injection: the constructor registers a context listener, and when
 * the context arrives inject() casts the activity component to
 * NovelCollectionListActivityComponent and injects this instance once. componentManager() builds
 * that component lazily and creates it at most once, under a lock. The default ViewModel factory
 * is routed through Hilt's DefaultViewModelFactories.
 */
package com.ixvotix.apps.ui.collection;

import android.content.Context;

import app.activity.BaseActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class NovelCollectionListActivityBase extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * This runs before any lifecycle callback, so the listener is in place when the context first
   * becomes available.
   */
  NovelCollectionListActivityBase() {
    registerContextListener();
  }

  // Created lazily by componentManager().
  private volatile ActivityComponentManager activityComponentManager;

  /**
   * Guards the second null check in componentManager(), so concurrent first calls create only one
   * manager.
   */
  private final Object componentManagerLock = new Object();

  /**
   * Set before injecting, so a later context callback does not inject again.
   */
  private boolean injected = false;

  // Injects as soon as the activity has a context.
  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * componentManager() calls this at most once; a subclass may override it to supply another
   * manager.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ActivityComponentManager componentManager() {
    if (activityComponentManager == null) {
      synchronized (componentManagerLock) {
        if (activityComponentManager == null) {
          activityComponentManager = createComponentManager();
        }
      }
    }
    return activityComponentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  // Injects only on the first call.
  protected void inject() {
    if (!injected) {
      injected = true;
      ((NovelCollectionListActivityComponent) generatedComponent()).injectNovelCollectionListActivity(UnsafeCasts.unsafeCast(this));
    }
  }
}
