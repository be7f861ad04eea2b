/*
 * Hooks an EbookSeriesSeeAllActivity into Hilt. The constructor registers a context-available
 * listener that calls inject. Once per instance, inject takes the component from the lazily
 * created ActivityComponentManager and passes this instance to injectEbookSeriesSeeAllActivity.
 * Hilt also wraps the default view-model factory.
 */
package com.ixvotix.apps.ui.ebookseries.ebookSeriesList;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class EbookSeriesSeeAllHiltActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that a reader who skips the lock in componentManager still sees a fully built
   * manager.
   */
  private volatile ActivityComponentManager activityComponentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  EbookSeriesSeeAllHiltActivity(
      ) {

    registerInjectListener();
  }

  private void registerInjectListener() {
    // androidx fires this listener inside ComponentActivity.onCreate, so injection is done by the
    // time the subclass's super.onCreate call returns.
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
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // Set before the component call, so a second context-available event or a re-entrant call
      // skips injection.
      injected = true;
      ((EbookSeriesSeeAllActivityComponent) generatedComponent()).injectEbookSeriesSeeAllActivity(UnsafeCasts.<EbookSeriesSeeAllActivity>unsafeCast(this));
    }
  }
}
