/*
 * Declares the one call a component uses to fill in the messaging service.
 */
package com.ixvotix.apps.service;

public interface FirebaseMessagingServiceInjector {
    void injectAppFirebaseMessagingService(AppFirebaseMessagingService appFirebaseMessagingService);
}
