package com.ixvotix.apps.ui.notification.settings;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.a_2;

/**
 * Base for NotificationSettingsActivity. inject() casts this to that type, so it must be the only
 * subclass.
 */
public abstract class NotificationSettingsHiltActivity extends AppCompatActivity implements mp.b_2 {
  private volatile a_2 activityComponentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  NotificationSettingsHiltActivity(
      ) {

    // Injection is deferred to the context-available callback instead of running in the
    // constructor.
    registerInjectListener();
  }

  private void registerInjectListener() {
    this.addOnContextAvailableListener(new c.b_2() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public final a_2 componentManager() {
    // Double-checked locking. Without volatile, another thread could see a partly built manager.
    if (activityComponentManager == null) {
      synchronized (componentManagerLock) {
        if (activityComponentManager == null) {
          activityComponentManager = createComponentManager();
        }
      }
    }
    return activityComponentManager;
  }

  protected a_2 createComponentManager() {
    return new a_2(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return kp.a_2.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // The flag makes injection idempotent across repeated callbacks.
    if (!injected) {
      injected = true;
      ((NotificationSettingsActivityComponent) generatedComponent()).injectNotificationSettingsActivity(mp.d_2.<NotificationSettingsActivity>unsafeCast(this));
    }
  }
}
