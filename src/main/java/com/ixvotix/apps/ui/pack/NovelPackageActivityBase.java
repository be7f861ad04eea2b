/*
 * Injects this package activity's dependencies through Hilt once a context is available. The
 * constructor registers a listener that calls inject(). inject() asks the lazily created component
 * manager for its component, casts it to NovelPackageActivityInjector and passes this activity in;
 * the injected flag keeps this to one time. The default view-model factory is wrapped by Hilt's
 * activity factory.
 */
package com.ixvotix.apps.ui.pack;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

// Injects NovelPackageActivity through its Hilt component once a context is available.
public abstract class NovelPackageActivityBase extends app.activity.BaseActivity
    implements GeneratedComponentManagerHolder {

  /**
   * Created lazily by componentManager(); volatile so readers outside the lock see a fully
   * constructed manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Set before the injector runs, so repeat inject() calls do nothing.
   */
  private boolean injected = false;

  NovelPackageActivityBase() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  /**
   * The unlocked check returns fast once the manager exists; the locked recheck keeps two first
   * callers from each creating one.
   */
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory handles view models it knows and delegates others to the superclass factory.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((NovelPackageActivityInjector) generatedComponent()).injectNovelPackageActivity(UnsafeCasts.<NovelPackageActivity>unsafeCast(this));
    }
  }
}
