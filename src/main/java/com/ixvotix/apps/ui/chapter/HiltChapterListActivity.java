/*
 * Sets up dependency injection for the chapter list activity by lazily building one Hilt activity
 * component and injecting the activity into it once. The constructor registers a context listener
 * whose callback runs inject(). inject() gets the component via generatedComponent(), which relies
 * on componentManager() to create the manager on first use. The view model factory is wrapped so
 * Hilt can provide view models.
 */
package com.ixvotix.apps.ui.chapter;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.activity.BaseActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltChapterListActivity extends BaseActivity
        implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the double-checked creation below publishes a fully built manager to all
     * threads.
     */
    private volatile ActivityComponentManager activityComponentManager;

    private final Object componentLock = new Object();

    /**
     * Set before the injection call, so any repeated or re-entrant inject() is a no-op.
     */
    private boolean injected = false;

    /**
     * Package-private, so only classes in this package can extend it. The listener is registered
     * before the context becomes available.
     */
    HiltChapterListActivity() {
        registerContextListener();
    }

    /**
     * Injects the activity as soon as its context becomes available.
     */
    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     * Returns the component manager for this.
     */
    public final ActivityComponentManager componentManager() {
        if (activityComponentManager == null) {
            synchronized (componentLock) {
                // Checked again under the lock so concurrent first calls produce only one manager.
                if (activityComponentManager == null) {
                    activityComponentManager = createComponentManager();
                }
            }
        }
        return activityComponentManager;
    }

    /**
     * Creates the component manager. This method can be overridden to
     * provide a custom implementation.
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
        // Keeps the superclass factory as the fallback inside the Hilt wrapper.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Injects the activity once.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((ChapterListActivityComponent) generatedComponent()).injectChapterListActivity(
                    UnsafeCasts.<ChapterListActivity>unsafeCast(this));
        }
    }
}
