/*
 * Writes a supplied notification token repository straight into a messaging service's
 * package-visible field.
 */
package com.ixvotix.apps.service;

import app.notification3.NotificationTokenRepository;

public final class ServiceInjectionHelper {

    /**
     * Overwrites any value already there.
     */
    public static void injectNotificationTokenRepository(AppFirebaseMessagingService instance, NotificationTokenRepository notificationTokenRepository) {
        instance.notificationTokenRepository = notificationTokenRepository;
    }
}
