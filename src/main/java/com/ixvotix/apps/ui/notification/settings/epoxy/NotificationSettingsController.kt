/*
 * Builds the notification settings list from a NotificationSettingsItemDao. The rows come in this
 * order: a title, the enable toggle, the schedule checkbox row, a second title, then seven more
 * toggles. Each row reads one flag from data, and every toggle carries chapterUpdateScheduleAt as
 * its schedule text. User actions leave through PublishRelays that are handed to the row models
 * and exposed to subscribers only as Observables. Replacing data does not rebuild anything on its
 * own; the list changes only when Epoxy runs buildModels again.
 */
package com.ixvotix.apps.ui.notification.settings.epoxy

import com.airbnb.epoxy.EpoxyController
import com.ixvotix.apps.core.model.notification.NotificationSettingsItemDao
import app.notification.settings.NotificationCategory
import app.notification.settings.NotificationSettingsCheckBoxModel
import app.notification.settings.NotificationSettingsTitleModel
import app.notification.settings.NotificationSettingsToggleModel
import app.notification.settings.NotificationType2
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable

class NotificationSettingsController(var data: NotificationSettingsItemDao) :
    EpoxyController() {

    /**
     * Shared by every toggle model and by the checkbox model, so subscribers tell the source apart
     * by the NotificationType2 in the Triple.
     */
    private val onToggleRelay: PublishRelay<Triple<NotificationType2, Boolean, String>> by lazy { PublishRelay.create() }
    /**
     * hide() gives subscribers an Observable they cannot push into.
     */
    fun bindOnToggleRelay(): Observable<Triple<NotificationType2, Boolean, String>> =
        this.onToggleRelay.hide()

    /**
     * Handed only to the checkbox model.
     */
    private val onDailyNotificationButtonClickRelay: PublishRelay<Triple<NotificationType2, Boolean, String>> by lazy { PublishRelay.create() }
    fun bindOnDailyNotificationButtonClickRelay(): Observable<Triple<NotificationType2, Boolean, String>> =
        this.onDailyNotificationButtonClickRelay.hide()

    private val onButtonClickRelay: PublishRelay<Boolean> by lazy { PublishRelay.create() }
    fun bindOnButtonClickRelay(): Observable<Boolean> =
        this.onButtonClickRelay.hide()

    /**
     * Row ids join a NotificationSectionType id and a category text or type with ":", for example
     * "NOTIFICATION_TOGGLE:" plus the enable type. This keeps ids distinct, so Epoxy can match
     * rows across rebuilds.
     */
    override fun buildModels() = with(data) {
        NotificationSettingsTitleModel()
            .id(NotificationSectionType.NOTIFICATION_TITLE.id + ":" + NotificationCategory.NOTIFICATION_NEW_UPDATE.text)
            .title(NotificationCategory.NOTIFICATION_NEW_UPDATE.text)
            .addTo(this@NotificationSettingsController)

        // Its checked state comes from isChapterUpdate, the same flag that enables the checkbox
        // row below.
        NotificationSettingsToggleModel()
            .id(NotificationSectionType.NOTIFICATION_TOGGLE.id + ":" + NotificationType2.NOTIFICATION_ENABLE.type)
            .toggleType(NotificationType2.NOTIFICATION_ENABLE)
            .isChecked(isChapterUpdate)
            .scheduleDateText(chapterUpdateScheduleAt)
            .onToggleRelay(onToggleRelay)
            .addTo(this@NotificationSettingsController)

        // Only one row of this kind exists, so its id has no suffix. A null schedule shows
        // "20.00", and isNotiDaily is true when the schedule is null or empty.
        NotificationSettingsCheckBoxModel()
            .id(NotificationSectionType.NOTIFICATION_CHECKBOX.id)
            .chapterSchedule(chapterUpdateScheduleAt ?: "20.00")
            .isNotiDaily(chapterUpdateScheduleAt.isNullOrEmpty())
            .isEnable(isChapterUpdate)
            .onToggleRelay(onToggleRelay)
            .onDailyNotificationButtonClickRelay(onDailyNotificationButtonClickRelay)
            .addTo(this@NotificationSettingsController)

        NotificationSettingsTitleModel()
            .id(NotificationSectionType.NOTIFICATION_TITLE.id + ":" + NotificationCategory.NOTIFICATION_OTHERS.text)
            .title(NotificationCategory.NOTIFICATION_OTHERS.text)
            .addTo(this@NotificationSettingsController)

        // Checked from isEaUnlock.
        NotificationSettingsToggleModel()
            .id(NotificationSectionType.NOTIFICATION_TOGGLE.id + ":" + NotificationType2.NOTIFICATION_FREE_EARLY_ACCESS.type)
            .toggleType(NotificationType2.NOTIFICATION_FREE_EARLY_ACCESS)
            .isChecked(isEaUnlock)
            .scheduleDateText(chapterUpdateScheduleAt)
            .onToggleRelay(onToggleRelay)
            .addTo(this@NotificationSettingsController)

        // Checked from isDiscount.
        NotificationSettingsToggleModel()
            .id(NotificationSectionType.NOTIFICATION_TOGGLE.id + ":" + NotificationType2.NOTIFICATION_PRODUCT_ON_SALE.type)
            .toggleType(NotificationType2.NOTIFICATION_PRODUCT_ON_SALE)
            .isChecked(isDiscount)
            .scheduleDateText(chapterUpdateScheduleAt)
            .onToggleRelay(onToggleRelay)
            .addTo(this@NotificationSettingsController)

        // Checked from isEbookUpdate.
        NotificationSettingsToggleModel()
            .id(NotificationSectionType.NOTIFICATION_TOGGLE.id + ":" + NotificationType2.NOTIFICATION_EBOOK_UPDATE.type)
            .toggleType(NotificationType2.NOTIFICATION_EBOOK_UPDATE)
            .isChecked(isEbookUpdate)
            .scheduleDateText(chapterUpdateScheduleAt)
            .onToggleRelay(onToggleRelay)
            .addTo(this@NotificationSettingsController)

        // Checked from isPackUpdate.
        NotificationSettingsToggleModel()
            .id(NotificationSectionType.NOTIFICATION_TOGGLE.id + ":" + NotificationType2.NOTIFICATION_PACKAGE_UPDATE.type)
            .toggleType(NotificationType2.NOTIFICATION_PACKAGE_UPDATE)
            .isChecked(isPackUpdate)
            .scheduleDateText(chapterUpdateScheduleAt)
            .onToggleRelay(onToggleRelay)
            .addTo(this@NotificationSettingsController)

        // Checked from isRecommend.
        NotificationSettingsToggleModel()
            .id(NotificationSectionType.NOTIFICATION_TOGGLE.id + ":" + NotificationType2.NOTIFICATION_RECOMMENDED.type)
            .toggleType(NotificationType2.NOTIFICATION_RECOMMENDED)
            .isChecked(isRecommend)
            .scheduleDateText(chapterUpdateScheduleAt)
            .onToggleRelay(onToggleRelay)
            .addTo(this@NotificationSettingsController)

        // Checked from isAnnouncement.
        NotificationSettingsToggleModel()
            .id(NotificationSectionType.NOTIFICATION_TOGGLE.id + ":" + NotificationType2.NOTIFICATION_ANNOUNCEMENT.type)
            .toggleType(NotificationType2.NOTIFICATION_ANNOUNCEMENT)
            .isChecked(isAnnouncement)
            .scheduleDateText(chapterUpdateScheduleAt)
            .onToggleRelay(onToggleRelay)
            .addTo(this@NotificationSettingsController)

        // Last row of the list; checked from isComment.
        NotificationSettingsToggleModel()
            .id(NotificationSectionType.NOTIFICATION_TOGGLE.id + ":" + NotificationType2.NOTIFICATION_COMMENT_REPLIED.type)
            .toggleType(NotificationType2.NOTIFICATION_COMMENT_REPLIED)
            .isChecked(isComment)
            .scheduleDateText(chapterUpdateScheduleAt)
            .onToggleRelay(onToggleRelay)
            .addTo(this@NotificationSettingsController)
    }
}
