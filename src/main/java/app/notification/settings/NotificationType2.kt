/*
 * Identifies each notification setting: NotificationToggleModel chooses a row title per entry and
 * emits it, and NotificationScheduleModel always emits NOTIFICATION_ENABLE.
 */
package app.notification.settings

enum class NotificationType2(val type: String) {
    NOTIFICATION_ENABLE("notification_enable"),
    NOTIFICATION_FREE_EARLY_ACCESS("notification_free_early_access"),
    NOTIFICATION_PRODUCT_ON_SALE("notification_product_on_sale"),
    NOTIFICATION_EBOOK_UPDATE("notification_ebook_update"),
    NOTIFICATION_PACKAGE_UPDATE("notification_package_update"),
    NOTIFICATION_RECOMMENDED("notification_recommended"),
    NOTIFICATION_ANNOUNCEMENT("notification_announcement"),
    NOTIFICATION_COMMENT_REPLIED("notification_comment_replied"),
    /**
     * NotificationToggleModel hides the whole row for this entry.
     */
    NOTIFICATION_UNKNOWN("notification_unknown")
}
