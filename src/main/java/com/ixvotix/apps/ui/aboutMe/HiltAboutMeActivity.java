/*
 * Base activity that links the about-me screen to its Hilt activity component and view model
 * factory. The constructor registers a context listener that calls inject, componentManager
 * creates the manager once on first use, and inject casts the generated component to
 * AboutMeActivityInjector to fill the concrete AboutMeActivity. getDefaultViewModelProviderFactory
 * wraps the superclass factory so that Hilt view models can be created for this activity.
 */
package com.ixvotix.apps.ui.aboutMe;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.activity.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

// Injects the activity as soon as a context becomes available.
public abstract class HiltAboutMeActivity extends BaseActivity implements GeneratedComponentManagerHolder {

    /**
     * Volatile so the unlocked first check in componentManager sees a fully published manager.
     */
    private volatile ActivityComponentManager componentManagerInstance = null;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    /**
     * Registering in the constructor puts the listener in place before the context becomes
     * available.
     */
    HiltAboutMeActivity() {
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
     * Called at most once per instance, through componentManager; a subclass may override it to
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
        // The superclass factory is passed in as the fallback that the Hilt factory wraps.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The injected flag turns every call after the first into a no-op.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((AboutMeActivityInjector) generatedComponent()).injectAboutMeActivity((AboutMeActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
