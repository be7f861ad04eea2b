package com.ixvotix.apps.ui.purchase.ebook;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class PurchaseEbookSummaryActivityBase extends app.activity.BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
   public final ActivityComponentManager componentManager() {
     // The field is volatile and is checked again under the lock, so componentManager() creates at
     // most one manager.
     if (componentManager == null) {
       synchronized (componentManagerLock) {
         if (componentManager == null) {
           componentManager = createComponentManager();
         }
       }
     }
     return componentManager;
   }

   /**
    * Creates a new component manager {@link ActivityComponentManager}.
    */
   protected ActivityComponentManager createComponentManager(){
    return new ActivityComponentManager(this);
   }

   private volatile ActivityComponentManager componentManager;
   private final Object componentManagerLock = new Object();
   /**
    * Package-private, so only classes in this package can extend it.
    */
   PurchaseEbookSummaryActivityBase() {
     super();
     // Registered in the constructor so the listener exists before the context becomes available.
     registerContextListener();
   }

   // Injects as soon as the activity's context becomes available.
   private void registerContextListener() {
     addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
   }

   @Override
   public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
     return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   private boolean injected = false;

   protected void inject() {
    // Only the first call injects. The flag is set first, so a failing injection is not retried.
    if (!injected) {
      injected = true;
      ((PurchaseEbookSummaryActivityInjector) generatedComponent()).injectPurchaseEbookSummaryActivity(
          (PurchaseEbookSummaryActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }
}
