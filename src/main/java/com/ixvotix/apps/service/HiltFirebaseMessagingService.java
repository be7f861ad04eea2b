/*
 * Base for the messaging service that ties it to its own dependency component. componentManager
 * builds the manager on first use, generatedComponent reads the component from it, and inject
 * casts that component to FirebaseMessagingServiceInjector to fill the concrete
 * AppFirebaseMessagingService.
 */
package com.ixvotix.apps.service;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

// Creates the service component lazily and injects the service before onCreate.
public abstract class HiltFirebaseMessagingService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {

    /**
     * Volatile so a thread that skips the lock in componentManager still sees a fully built
     * manager.
     */
    private volatile ServiceComponentManager componentManagerInstance = null;

    private final Object componentManagerLock = new Object();

    /**
     * Guards inject so the fields are written at most once per instance.
     */
    private boolean injected = false;

    /**
     * Package-private, so only classes in this package can extend it.
     */
    HiltFirebaseMessagingService() {}

    public final ServiceComponentManager componentManager() {
        if (componentManagerInstance == null) {
            synchronized (componentManagerLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    protected ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((FirebaseMessagingServiceInjector) generatedComponent()).injectAppFirebaseMessagingService((AppFirebaseMessagingService) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate, so fields are already set for any code the
        // superclass runs there.
        inject();
        super.onCreate();
    }
}
