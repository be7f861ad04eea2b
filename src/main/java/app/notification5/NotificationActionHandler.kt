/*
 * Callbacks to delete or open a notification identified by referrer and type; opening takes a
 * description or a dynamic link, both with analytics JSON and a readable flag.
 */
package app.notification5

import com.ixvotix.apps.core.model.notification.NotificationType

interface NotificationActionHandler {
  fun deleteNotification(referrer: String, type: NotificationType)
  fun openNotificationDescription(
    referrer: String,
    type: NotificationType,
    jsonAnalytics: String,
    readable: Boolean
  )

  fun openNotificationByDynamicLink(
    referrer: String,
    type: NotificationType,
    dynamicLink: String,
    jsonAnalytics: String,
    readable: Boolean
  )
}
