/*
 * Base activity that links the onboarding screen to its Hilt activity component and view model
 * factory. The constructor registers a context listener that calls inject; componentManager
 * creates the manager on first use under a lock; inject casts the generated component to
 * AppOnBoardingActivityInjector and fills the concrete AppOnBoardingActivity.
 * getDefaultViewModelProviderFactory wraps the superclass factory so that Hilt view models resolve
 * for this activity.
 */
package com.ixvotix.apps.ui.apponboarding;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.activity.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

// Injects the activity as soon as a context becomes available.
public abstract class HiltAppOnBoardingActivity extends BaseActivity implements GeneratedComponentManagerHolder {

    /**
     * Volatile so the unlocked first check in componentManager sees a fully built manager.
     */
    private volatile ActivityComponentManager componentManagerInstance = null;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    /**
     * The listener is added here so that it exists before any context arrives.
     */
    HiltAppOnBoardingActivity() {
        addContextListener();
    }

    private void addContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        if (componentManagerInstance == null) {
            synchronized (componentManagerLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    /**
     * Runs at most once per instance, through componentManager; subclasses may override it to
     * supply a different manager.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory becomes the fallback that the Hilt factory wraps.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The injected flag makes every call after the first do nothing.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((AppOnBoardingActivityInjector) generatedComponent()).injectAppOnBoardingActivity((AppOnBoardingActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
