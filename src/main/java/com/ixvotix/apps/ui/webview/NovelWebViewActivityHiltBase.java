/*
 * Wires NovelWebViewActivity into Hilt on top of app.activity.BaseActivity. The constructor adds a
 * context-available listener that calls inject(). inject() passes this instance, once, to the
 * activity component obtained from a lazily created, shared component manager. The default view
 * model factory is replaced by Hilt's wrapper around it.
 */
package com.ixvotix.apps.ui.webview;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class NovelWebViewActivityHiltBase extends app.activity.BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile, so the double-checked creation in componentManager() publishes a fully built
     * manager.
     */
    private volatile ActivityComponentManager componentManagerInstance;

    private final Object componentManagerLock = new Object();

    /**
     * Keeps inject() to one injection per instance.
     */
    private boolean injected = false;



    /**
     * Package-private, so the subclass has to live in this package.
     */
    NovelWebViewActivityHiltBase() {

        registerContextListener();

    }

    private void registerContextListener() {

        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();

            }
        });

    }

    public final ActivityComponentManager componentManager() {

        // The outer check avoids locking after creation. The inner check, under the lock, prevents
        // duplicate managers when callers race.
        if (componentManagerInstance == null) {
            synchronized (componentManagerLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }

        return componentManagerInstance;

    }

    protected ActivityComponentManager createComponentManager() {

        // Overridable, and called at most once per instance by componentManager().
        return new ActivityComponentManager(this);

    }

    @Override
    public final Object generatedComponent() {

        return componentManager().generatedComponent();

    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {

        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());

    }

    protected void inject() {

        if (!injected) {
            // Flag first, so a re-entrant call during injection does nothing.
            injected = true;
            ((NovelWebViewActivityComponent) generatedComponent()).injectNovelWebViewActivity(UnsafeCasts.<NovelWebViewActivity>unsafeCast(this));
        }

    }

}
