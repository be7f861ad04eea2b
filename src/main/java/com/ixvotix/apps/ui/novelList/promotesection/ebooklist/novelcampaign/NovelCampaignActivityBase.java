/*
 * Injects this activity's dependencies through Hilt as soon as the activity has a context. The
 * constructor registers a listener whose callback calls inject(). inject() fetches the component
 * from the lazily built component manager, casts it to NovelCampaignActivityInjector and hands
 * this activity to it, guarded by the injected flag. The default view-model factory is also routed
 * through Hilt's activity factory.
 */
package com.ixvotix.apps.ui.novelList.promotesection.ebooklist.novelcampaign;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

// Injects NovelCampaignActivity through its Hilt component once a context is available.
public abstract class NovelCampaignActivityBase extends AppCompatActivity
    implements GeneratedComponentManagerHolder {

  /**
   * Built on first use by componentManager(); volatile so the double-checked lock there hands
   * other threads a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Set before the injector call, so inject() does its work at most once per instance even if
   * called again.
   */
  private boolean injected = false;

  NovelCampaignActivityBase() {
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
   * The outer null check skips the lock once the manager exists; the inner check stops two threads
   * that both saw null from building two managers.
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
    // Wraps the superclass factory so Hilt's factory handles view models it knows and defers to
    // the default one otherwise.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((NovelCampaignActivityInjector) generatedComponent()).injectNovelCampaignActivity(UnsafeCasts.<NovelCampaignActivity>unsafeCast(this));
    }
  }
}
