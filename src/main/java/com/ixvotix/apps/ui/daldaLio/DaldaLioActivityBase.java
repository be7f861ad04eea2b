/*
 * Gives an activity its members from an activity-level component. The constructor registers a
 * context-available listener that calls inject(). inject() casts generatedComponent() to
 * DaldaLioActivityInjector and passes this activity as a DaldaLioActivity. The manager behind
 * generatedComponent() is built on first use and reused afterwards.
 */
package com.ixvotix.apps.ui.daldaLio;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class DaldaLioActivityBase extends AppCompatActivity implements GeneratedComponentManagerHolder {
   public final ActivityComponentManager componentManager() {
     // Double-checked locking on the volatile field: the unlocked read skips the lock once the
     // field is set, and the recheck stops two racing threads from each creating a manager.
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
    * Package-private, so only subclasses in this package can extend it; registering here puts the
    * listener in place before the activity's context exists.
    */
   DaldaLioActivityBase() {
     super();
     registerContextListener();
   }

   // Injects as soon as the activity's context becomes available.
   private void registerContextListener() {
     addOnContextAvailableListener(new OnContextAvailableListener() {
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
     return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   private boolean injected = false;

   protected void inject() {
    // The flag is set before injecting, so a repeated callback does nothing; a subclass other than
    // DaldaLioActivity fails at the cast.
    if (!injected) {
      injected = true;
      ((DaldaLioActivityInjector) generatedComponent()).injectDaldaLioActivity(
          (DaldaLioActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
