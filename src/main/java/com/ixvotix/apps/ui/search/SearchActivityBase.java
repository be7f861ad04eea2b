/*
 * Base activity that sets up Hilt field injection. A listener registered in the constructor calls
 * inject() when a context arrives, which passes this activity, cast to SearchActivity, to the
 * manager's component cast to SearchActivityComponent. The manager is built once under
 * double-checked locking.
 */
package com.ixvotix.apps.ui.search;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.activity.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class SearchActivityBase extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so the unlocked null check in componentManager() sees a manager only once it is
   * fully built.
   */
  private volatile ActivityComponentManager activityComponentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  SearchActivityBase() {
    _registerContextListener();
  }

  // Injects as soon as the activity has a context.
  private void _registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ActivityComponentManager componentManager() {
    if (activityComponentManager == null) {
      synchronized (componentManagerLock) {
        if (activityComponentManager == null) {
          // The recheck inside the lock keeps racing threads from creating two managers.
          activityComponentManager = createComponentManager();
        }
      }
    }
    return activityComponentManager;
  }

  /**
   * Creates a new component manager.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so Hilt can supply view models, with the default factory as the
    // fallback.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // The flag is set before injecting, so repeated callbacks do nothing and a failed injection is
    // not retried.
    if (!injected) {
      injected = true;
      ((SearchActivityComponent) generatedComponent()).injectSearchActivity(
          UnsafeCasts.<SearchActivity>unsafeCast(this));
    }
  }
}
