package com.ixvotix.apps.ui.webview;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Activity base that injects the members of NovelWebViewActivity once, when its context first
 * becomes available.
 */
public abstract class NovelWebViewActivityHiltBase extends h5.a_2 implements mp.b_2 {
    private volatile ActivityComponentManager componentManagerInstance;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;



    NovelWebViewActivityHiltBase() {

        // The listener is registered in the constructor so it exists before any context-available
        // callback can fire.
        registerContextListener();

    }

    private void registerContextListener() {

        addOnContextAvailableListener(new c.b_2() {
            @Override
            public void onContextAvailable(Context context) {
                inject();

            }
        });

    }

    public final ActivityComponentManager componentManager() {

        // Double-checked locking. The volatile field lets the unlocked read skip the lock once the
        // manager exists, and the lock ensures only one manager is created.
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

        return new ActivityComponentManager(this);

    }

    @Override
    public final Object generatedComponent() {

        return componentManager().generatedComponent();

    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {

        return kp.a_2.getActivityFactory(this, super.getDefaultViewModelProviderFactory());

    }

    protected void inject() {

        // The flag is set before injecting, so every later call returns without injecting again.
        if (!injected) {
            injected = true;
            ((NovelWebViewActivityComponent) generatedComponent()).injectNovelWebViewActivity((NovelWebViewActivity) mp.d_2.<NovelWebViewActivity>unsafeCast(this));
        }

    }

}
