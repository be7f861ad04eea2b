package com.ixvotix.apps.ui.writernovel;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Activity base that injects the members of WriterNovelListActivity once, when its context first
 * becomes available.
 */
public abstract class WriterNovelListActivityHiltBase extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    private volatile ActivityComponentManager componentManagerInstance;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;



    WriterNovelListActivityHiltBase() {

        // The listener is registered in the constructor so it is in place before any
        // context-available callback can fire.
        registerContextListener();

    }

    private void registerContextListener() {

        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();

            }
        });

    }

    public final ActivityComponentManager componentManager() {

        // Double-checked locking. The volatile field lets the unlocked read skip the lock once the
        // manager exists, and the lock ensures only one manager is ever created.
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

        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());

    }

    protected void inject() {

        if (!injected) {
            // The flag is set before injecting, so every later call returns without injecting
            // again.
            injected = true;
            ((WriterNovelListActivityComponent) generatedComponent()).injectWriterNovelListActivity(dagger.hilt.internal.UnsafeCasts.<WriterNovelListActivity>unsafeCast(this));
        }

    }

}
