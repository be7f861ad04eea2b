/*
 * Base activity, built on BaseActivity, that wires PdfCollectionContentsActivity into Hilt
 * injection. The constructor registers a context-available listener whose callback runs inject().
 * inject() gets the component from componentManager(), casts it to
 * PdfCollectionContentsActivityInjector and passes this instance cast to
 * PdfCollectionContentsActivity. componentManager() builds the manager lazily under
 * pdfComponentLock, and the view model factory is wrapped for Hilt.
 */
package com.ixvotix.apps.ui.ebookpdf;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.activity.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class PdfCollectionContentsActivityBase extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Stays null until componentManager() first runs; volatile so unlocked readers see the manager
   * only once it is fully constructed.
   */
  private volatile ActivityComponentManager pdfComponentManager;

  private final Object pdfComponentLock = new Object();

  /**
   * Set before the injector call, so a re-entrant call made during injection returns at once.
   */
  private boolean pdfInjected = false;

  PdfCollectionContentsActivityBase() {
    registerPdfContextListener();
  }

  private void registerPdfContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  public final ActivityComponentManager componentManager() {
    if (pdfComponentManager == null) {
      // Locks only while the manager is missing; the repeated null check inside stops two threads
      // from building two managers.
      synchronized (pdfComponentLock) {
        if (pdfComponentManager == null) {
          pdfComponentManager = createComponentManager();
        }
      }
    }
    return pdfComponentManager;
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
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  // Member injection runs only once per instance.
  protected void inject() {
    if (!pdfInjected) {
      pdfInjected = true;
      ((PdfCollectionContentsActivityInjector) this.generatedComponent()).injectPdfCollectionContentsActivity(UnsafeCasts.<PdfCollectionContentsActivity>unsafeCast(this));
    }
  }
}
