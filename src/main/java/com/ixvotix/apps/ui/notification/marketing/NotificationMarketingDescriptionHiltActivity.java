package com.ixvotix.apps.ui.notification.marketing;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import core.CoreActivity;

import dagger.hilt.android.internal.managers.a_2;

/**
 * Base for NotificationMarketingDescriptionActivity on CoreActivity. inject() casts this to that
 * type.
 */
public abstract class NotificationMarketingDescriptionHiltActivity extends CoreActivity implements mp.b_2 {
  private volatile a_2 activityComponentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  NotificationMarketingDescriptionHiltActivity(
      ) {

    // Injection waits for the context-available callback, because a component cannot be built
    // before a context exists.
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
    // Double-checked locking. The volatile read outside the lock is what makes the lazy single
    // instance correct.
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
    // Set before injecting, so a repeated callback does not inject twice.
    if (!injected) {
      injected = true;
      ((NotificationMarketingDescriptionActivityComponent) generatedComponent()).injectNotificationMarketingDescriptionActivity(mp.d_2.<NotificationMarketingDescriptionActivity>unsafeCast(this));
    }
  }
}
