/*
 * Gives the series activity its dependency injection through Hilt's activity component manager, on
 * top of AppCompatActivity. A context listener registered in the constructor calls inject() once a
 * context is available. inject() casts the component from generatedComponent() to
 * EbookSeriesActivityComponent and passes this instance to it as an EbookSeriesActivity. The
 * component manager is built lazily under a lock and reused, and ViewModels come from a factory
 * wrapped by Hilt.
 */
package com.ixvotix.apps.ui.ebookseries;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class EbookSeriesActivityBase extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Marked volatile so that the unlocked check in componentManager() sees a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object lock = new Object();

  /**
   * Ensures inject() does its work only on the first call.
   */
  private boolean injected = false;

  EbookSeriesActivityBase() {
    // Registering in the constructor means injection happens as soon as the activity's context is
    // delivered.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Lazily creates the component manager, guarded by double-checked locking.
   */
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    // Called at most once per instance, and subclasses may override it to supply another manager.
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass factory to Hilt's activity factory, which falls back to it when it
    // creates ViewModels.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // The flag is set first, so any later call skips injection.
      injected = true;
      EbookSeriesActivityComponent injector = ((EbookSeriesActivityComponent) generatedComponent());
      EbookSeriesActivity ret = UnsafeCasts.unsafeCast(this);
      injector.injectEbookSeriesActivity(ret);
    }
  }
}
