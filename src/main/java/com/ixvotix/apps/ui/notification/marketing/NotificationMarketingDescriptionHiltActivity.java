/*
 * Ties a NotificationMarketingDescriptionActivity to Hilt on top of BaseActivity. The constructor
 * registers a context-available listener, and that listener triggers inject. inject fills the
 * activity once, using the component held by an ActivityComponentManager that is created lazily
 * under a lock. The default view-model factory is wrapped so Hilt can supply view models.
 */
package com.ixvotix.apps.ui.notification.marketing;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.activity.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class NotificationMarketingDescriptionHiltActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile pairs with the locked second check in componentManager, so an unlocked read never
   * sees a half-built manager.
   */
  private volatile ActivityComponentManager activityComponentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Package-private: a subclass has to be declared in this package.
   */
  NotificationMarketingDescriptionHiltActivity(
      ) {

    registerInjectListener();
  }

  private void registerInjectListener() {
    // androidx dispatches this inside ComponentActivity.onCreate, so injected fields are ready
    // once the subclass's super.onCreate returns.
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

  /**
   * Overriding this changes which manager componentManager caches. It is called at most once,
   * under componentManagerLock.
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
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // Set before the component call, so any later call returns without injecting again.
      injected = true;
      ((NotificationMarketingDescriptionActivityComponent) generatedComponent()).injectNotificationMarketingDescriptionActivity(UnsafeCasts.<NotificationMarketingDescriptionActivity>unsafeCast(this));
    }
  }
}
