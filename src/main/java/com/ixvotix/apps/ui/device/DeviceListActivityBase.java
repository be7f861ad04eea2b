/*
 * Hilt base for DeviceListActivity that injects its members. The constructor registers a
 * context-available listener, so injection runs during the activity's onCreate, once a context
 * exists and before subclass code that follows super.onCreate. inject then takes the generated
 * component from componentManager, which builds it lazily, and passes the activity to it. The
 * default view model factory is also wrapped by Hilt's activity factory.
 */
package com.ixvotix.apps.ui.device;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.activity.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class DeviceListActivityBase extends BaseActivity
    implements GeneratedComponentManagerHolder {
  /**
   * Built at most once by componentManager; volatile lets the unlocked first read see a fully
   * built manager.
   */
  private volatile ActivityComponentManager componentManagerCache;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  DeviceListActivityBase() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the second null test inside the lock stops two threads from each
    // creating a manager.
    if (componentManagerCache == null) {
      synchronized (componentManagerLock) {
        if (componentManagerCache == null) {
          componentManagerCache = createComponentManager();
        }
      }
    }
    return componentManagerCache;
  }

  /**
   * Creates the component manager for this activity; subclasses may override it.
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
    // The superclass factory is passed in as the fallback for view models Hilt does not create.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // The flag keeps injection to one call even if the context callback fires again; the cast
    // assumes the runtime class is DeviceListActivity.
    if (!injected) {
      injected = true;
      ((DeviceListActivityComponent) generatedComponent()).injectDeviceListActivity(UnsafeCasts.<DeviceListActivity>unsafeCast(this));
    }
  }
}
