/*
 * Base for an activity that joins Hilt dependency injection. The constructor registers a context
 * listener, and once a context is available inject() takes this activity's component from a lazily
 * built ActivityComponentManager, casts it to CommentActivityComponent and injects the
 * CommentActivity subclass. The default ViewModel factory is wrapped by Hilt's activity factory.
 */
package com.ixvotix.apps.ui.comment;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.activity.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class CommentActivityBase extends BaseActivity implements GeneratedComponentManager<Object> {
  /**
   * Volatile so the unlocked first check in componentManager() sees a fully built manager.
   */
  private volatile ActivityComponentManager cachedComponentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Makes inject() run at most once per instance, even if the context listener fires again.
   */
  private boolean injected = false;

  CommentActivityBase() {
    registerContextListener();
  }

  // Injects as soon as the activity has a context
  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        CommentActivityBase.this.inject();
      }
    });
  }

  /**
   * Double-checked locking: only the first caller creates the manager inside the lock, and later
   * calls return the cached one without locking.
   */
  public final ActivityComponentManager componentManager() {
    if (cachedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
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
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Called from the context listener, so the subclass's fields are filled before onCreate code
   * uses them.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((CommentActivityComponent) generatedComponent()).injectCommentActivity(UnsafeCasts.<CommentActivity>unsafeCast(this));
    }
  }
}
