/*
 * Supplies the purchase summary fragment's members from a per-fragment component. Either onAttach
 * overload builds a context wrapper over the host context once, then calls inject(). inject()
 * casts generatedComponent() to PurchaseEbookSummaryFragmentInjector and hands it this fragment.
 * getContext() and the re-attach check share that wrapper.
 */
package com.ixvotix.apps.ui.purchase.ebook;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import com.ixvotix.apps.fragment.core.BaseFragment;

public abstract class PurchaseEbookSummaryFragmentBase extends BaseFragment implements GeneratedComponentManagerHolder {
   private ContextWrapper contextWrapper;

   /**
    * Captured alongside the wrapper; while false, getContext() returns null whenever
    * super.getContext() is null.
    */
   private boolean contextFixDisabled;

   // Lazily wraps the host context so the fragment component can be reached from it.
   private void ensureContextWrapper() {
      if (contextWrapper == null) {
         contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   public final FragmentComponentManager componentManager() {
     // Double-checked locking: the unlocked volatile read skips the lock once the field is set,
     // and the recheck inside stops two racing threads from each creating a manager.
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
    * Creates a new component manager {@link FragmentComponentManager}.
    */
   protected FragmentComponentManager createComponentManager(){
    return new FragmentComponentManager(this);
   }

   private volatile FragmentComponentManager componentManager;
   private final Object componentManagerLock = new Object();
   @Override
   public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

   @Override
   public Context getContext() {
     // With no host context this returns null unless contextFixDisabled is true; in that case the
     // call falls through and returns the wrapper.
     if (super.getContext() == null && !contextFixDisabled) {
       return null;
     }
     ensureContextWrapper();
     return contextWrapper;
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
     return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   private boolean injected = false;

   // Injects the fragment's members only once.
   protected void inject() {
    // The flag is set before injecting, so if both onAttach overloads run, only the first injects;
    // a subclass other than PurchaseEbookSummaryFragment fails at the cast.
    if (!injected) {
      injected = true;
      ((PurchaseEbookSummaryFragmentInjector) generatedComponent()).injectPurchaseEbookSummaryFragment(
          (PurchaseEbookSummaryFragment) UnsafeCasts.unsafeCast(this));
    }
  }

   @Override
   public void onAttach(Context context) {
     super.onAttach(context);
     ensureContextWrapper();
     inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
     LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
     // The clone inflates under a wrapper built from this inflater and fragment instead of the
     // plain host context.
     return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
   }

   @Override
   public void onAttach(Activity activity) {
     super.onAttach(activity);
     ContextWrapper wrapper = contextWrapper;
     // A wrapper left from an earlier attach must lead to this same activity, else the check fails
     // with the message; a first attach passes because the wrapper is still null.
     Preconditions.checkState(wrapper == null
         || FragmentComponentManager.findActivity(wrapper) == activity,
         "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
     ensureContextWrapper();
     inject();
   }
}
