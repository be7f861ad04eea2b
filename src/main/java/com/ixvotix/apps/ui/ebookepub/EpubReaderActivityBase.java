/*
 * Base activity that wires EpubReaderActivity into Hilt injection. Its constructor registers a
 * context-available listener, so inject() runs when the activity first gets its context. inject()
 * then fetches the component through componentManager(), casts it to EpubReaderActivityInjector
 * and passes this instance cast to EpubReaderActivity. The manager is created lazily and at most
 * once, guarded by epubComponentLock.
 */
package com.ixvotix.apps.ui.ebookepub;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class EpubReaderActivityBase extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that a manager assigned inside the lock is seen fully built by threads taking the
   * unlocked fast path.
   */
  private volatile ActivityComponentManager epubComponentManager;

  private final Object epubComponentLock = new Object();

  private boolean epubInjected = false;

  EpubReaderActivityBase() {
    registerEpubContextListener();
  }

  private void registerEpubContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  public final ActivityComponentManager componentManager() {
    if (epubComponentManager == null) {
      synchronized (epubComponentLock) {
        if (epubComponentManager == null) {
          // createComponentManager is protected, so a subclass may supply another manager; it is
          // still called at most once.
          epubComponentManager = createComponentManager();
        }
      }
    }
    return epubComponentManager;
  }

  /**
   * Creates a new component manager {@link ActivityComponentManager}.
   */
  protected ActivityComponentManager createComponentManager(
     ) {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory handles the view models it can inject and delegates the rest to the default
    // factory passed in.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  // Member injection runs only once per instance.
  protected void inject() {
    if (!epubInjected) {
      epubInjected = true;
      ((EpubReaderActivityInjector) this.generatedComponent()).injectEpubReaderActivity(UnsafeCasts.<EpubReaderActivity>unsafeCast(this));
    }
  }
}
