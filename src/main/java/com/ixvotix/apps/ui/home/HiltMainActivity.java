package com.ixvotix.apps.ui.home;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.activity.BaseActivity;

import dagger.hilt.android.internal.managers.a_2;

/**
 * Base for MainActivity, built on BaseActivity. inject() casts this to MainActivity, so no other
 * class should extend it.
 */
public abstract class HiltMainActivity extends BaseActivity implements mp.b_2 {
  private volatile a_2 activityComponentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  HiltMainActivity(
      ) {

    // Injection is tied to the context-available callback, so injected fields are unset before
    // onCreate.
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
    // Double-checked locking on a volatile field. At most one manager is created, even with
    // concurrent first calls.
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
    // Guards against a second injection if the listener runs more than once.
    if (!injected) {
      injected = true;
      ((MainActivityComponent) generatedComponent()).injectMainActivity(mp.d_2.<MainActivity>unsafeCast(this));
    }
  }
}
