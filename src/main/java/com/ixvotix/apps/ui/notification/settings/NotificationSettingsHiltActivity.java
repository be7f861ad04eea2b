/*
 * Hooks a NotificationSettingsActivity into Hilt on AppCompatActivity. The constructor registers a
 * listener that calls inject once the context is available. inject runs once: it gets the
 * component from the lazily made ActivityComponentManager and passes this instance to
 * injectNotificationSettingsActivity. Hilt also wraps the default view-model factory.
 */
package com.ixvotix.apps.ui.notification.settings;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class NotificationSettingsHiltActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so a caller that takes the fast path in componentManager sees a fully constructed
   * manager.
   */
  private volatile ActivityComponentManager activityComponentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  NotificationSettingsHiltActivity(
      ) {

    registerInjectListener();
  }

  private void registerInjectListener() {
    // androidx runs this during ComponentActivity.onCreate, before the subclass's code after
    // super.onCreate.
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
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

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    // Builds or reuses the manager, then asks it for this activity's component.
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // Set before the component call, so later calls return early.
      injected = true;
      ((NotificationSettingsActivityComponent) generatedComponent()).injectNotificationSettingsActivity(UnsafeCasts.<NotificationSettingsActivity>unsafeCast(this));
    }
  }
}
