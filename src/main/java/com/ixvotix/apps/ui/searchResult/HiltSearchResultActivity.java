/*
 * Hooks Hilt member injection into the search result activity. The constructor registers a
 * listener for the moment a context becomes available. The listener injects the
 * SearchResultActivity subclass at most once through a component manager that each instance builds
 * lazily. The default ViewModel factory is swapped for Hilt's activity factory.
 */
package com.ixvotix.apps.ui.searchResult;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.activity.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltSearchResultActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the manager created under the lock is seen fully built by other threads.
   */
  private volatile ActivityComponentManager componentManagerCache;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Registering in the constructor puts the listener in place before the activity receives its
   * context.
   */
  HiltSearchResultActivity() {
    super();
    registerContextListener();
  }

  // Injects as soon as the activity has a context attached.
  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        // Can run again if a context becomes available again; the injected flag keeps it to one
        // injection.
        inject();
      }
    });
  }

  protected void inject() {
    if (!injected) {
      // Set before the injector call, so a throwing injection is not attempted a second time.
      injected = true;
      ((SearchResultActivityInjector) generatedComponent()).injectSearchResultActivity((SearchResultActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Created on first use through createComponentManager and reused afterwards.
   */
  public final ActivityComponentManager componentManager() {
    if (componentManagerCache == null) {
      synchronized (componentManagerLock) {
        if (componentManagerCache == null) {
          componentManagerCache = createComponentManager();
        }
      }
    }
    return componentManagerCache;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
