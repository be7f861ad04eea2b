/*
 * Base activity that wires EbookCoverActivity into Hilt dependency injection. The constructor
 * registers a listener, so inject() runs as soon as the activity's context becomes available.
 * inject() gets the activity component through componentManager(), which builds the manager lazily
 * behind a lock. It then casts the component to EbookCoverActivityInjector and hands it this
 * instance cast to EbookCoverActivity.
 */
package com.ixvotix.apps.ui.ebookcover;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class EbookCoverActivityBase extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Null until the first componentManager() call; volatile so the double-checked lock publishes a
   * fully built manager to other threads.
   */
  private volatile ActivityComponentManager activityComponentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  EbookCoverActivityBase() {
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

  public final ActivityComponentManager componentManager() {
    // The outer check skips locking once the manager exists; the inner check stops two racing
    // threads from each creating one.
    if (activityComponentManager == null) {
      synchronized (componentLock) {
        if (activityComponentManager == null) {
          activityComponentManager = createComponentManager();
        }
      }
    }
    return activityComponentManager;
  }

  /**
   * Creates a new component manager {@link ActivityComponentManager}.
   */
  protected ActivityComponentManager createComponentManager(
     ) {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so Hilt view models get their dependencies injected.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  // Member injection runs only once per instance.
  protected void inject() {
    if (!injected) {
      injected = true;
      ((EbookCoverActivityInjector) this.generatedComponent()).injectEbookCoverActivity(UnsafeCasts.<EbookCoverActivity>unsafeCast(this));
    }
  }
}
