/*
 * Base fragment that links the onboarding fragment to its Hilt fragment component. On attach it
 * wraps the host context and then injects once through AppOnBoardingFragmentInjector. getContext
 * and onGetLayoutInflater hand out Hilt-wrapped contexts, so lookups made through them reach the
 * component. Both attach overloads share the cached wrapper and the injected flag, and the
 * Activity overload rejects a re-attach to an activity other than the one the wrapper was built
 * for.
 */
package com.ixvotix.apps.ui.apponboarding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import com.ixvotix.apps.fragment.core.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

// Wraps the fragment context for Hilt and injects the fragment on attach.
public abstract class HiltAppOnBoardingFragment extends BaseFragment implements GeneratedComponentManagerHolder {

    /**
     * Volatile so the unlocked first check in componentManager sees a fully published manager.
     */
    private volatile FragmentComponentManager componentManagerInstance = null;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    /**
     * Created on first need and kept; nothing here clears it, so later attaches are checked
     * against the first host.
     */
    private ContextWrapper contextWrapper;
    /**
     * Read from the host context when the wrapper is built; it controls what getContext returns
     * once the superclass context is null.
     */
    private boolean fragmentGetContextFixDisabled;

    /**
     * Both fields are set together, and only while the wrapper is null, so later calls return at
     * once.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        if (componentManagerInstance == null) {
            synchronized (componentManagerLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With the fix enabled, a fragment whose superclass context is null returns null rather
        // than the cached wrapper; with it disabled the wrapper is returned.
        if (super.getContext() == null && !fragmentGetContextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The injected flag keeps this to one run even though both onAttach overloads call it.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((AppOnBoardingFragmentInjector) generatedComponent()).injectAppOnBoardingFragment((AppOnBoardingFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        // super runs first so the base context exists when the wrapper is built from it.
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater gives views inflated for this fragment a Hilt-wrapped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper currentWrapper = contextWrapper;
        boolean sameActivity = true;
        // No wrapper yet means the first attach and a pass; otherwise the wrapper's activity must
        // be the one now attaching, or the check throws.
        if (currentWrapper != null && FragmentComponentManager.findActivity(currentWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }
}
