/*
 * Base fragment that links the onboarding recommended-list fragment to its Hilt fragment
 * component. On attach it wraps the host context and then injects once through
 * AppOnBoardingNovelRecommendedForeverListFragmentInjector. getContext and onGetLayoutInflater
 * return Hilt-wrapped contexts, so lookups made through them reach the component. The two attach
 * overloads share the cached wrapper and the injected flag, and the Activity overload fails fast
 * if the fragment is re-attached to an activity other than the one the wrapper was built for.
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
public abstract class HiltAppOnBoardingNovelRecommendedForeverListFragment extends BaseFragment implements GeneratedComponentManagerHolder {

    /**
     * Volatile so the unlocked first check in componentManager sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManagerInstance = null;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    /**
     * Built on first need and then reused; nothing here clears it, so later attaches are compared
     * with the first host.
     */
    private ContextWrapper contextWrapper;
    /**
     * Read from the host context when the wrapper is built; it decides what getContext returns
     * once the superclass has no context.
     */
    private boolean fragmentGetContextFixDisabled;

    /**
     * Both fields are set together, and only while the wrapper is null, so repeat calls return
     * early.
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
        // With the fix enabled, a fragment whose superclass context is null reports null instead
        // of the stale wrapper; with it disabled the cached wrapper is returned.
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
     * The injected flag ensures a single run even though both onAttach overloads call this.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((AppOnBoardingNovelRecommendedForeverListFragmentInjector) generatedComponent()).injectAppOnBoardingNovelRecommendedForeverListFragment((AppOnBoardingNovelRecommendedForeverListFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        // super runs first so the base context exists before the wrapper is built from it.
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater makes views inflated for this fragment resolve through a
        // Hilt-wrapped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper currentWrapper = contextWrapper;
        boolean sameActivity = true;
        // On the first attach there is no wrapper and the check passes; after that, an attach from
        // a different activity than the wrapper's makes checkState throw.
        if (currentWrapper != null && FragmentComponentManager.findActivity(currentWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }
}
