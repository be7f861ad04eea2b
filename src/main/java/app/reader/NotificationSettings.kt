/*
 * Reads the user's notification on/off switches from the app's default SharedPreferences, one
 * property per category. A single instance is created lazily through Holder on first access to
 * instance, and AppContextHolder must already hold a context at that point. Each getter reads the
 * stored value on every access, so changes show up at once, and a key that was never written
 * counts as enabled.
 */
package app.reader

import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import app.util.AppContextHolder

class NotificationSettings {
    companion object {
        val instance: NotificationSettings by lazy { Holder.INSTANCE }
    }

    private val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(AppContextHolder.getInstance().context)

    private object Holder {
        val INSTANCE: NotificationSettings = NotificationSettings()
    }

    val isEnableNotificationAnnouncement: Boolean get() = preferences.getBoolean("pref_enable_notification_announcement", true)

    val isEnableNotificationChapterUpdate : Boolean get() = preferences.getBoolean("pref_enable_notification_chapter_update", true)

    val isEnableNotificationCommentReply: Boolean get() = preferences.getBoolean("pref_enable_notification_comment_reply", true)

    val isEnableNotificationEbookPurchase: Boolean get() = preferences.getBoolean("pref_enable_notification_ebook_purchase", true)

    val isEnableNotificationEbookUpdate: Boolean get() = preferences.getBoolean("pref_enable_notification_ebook_update", true)

    val isEnableNotificationMarketing: Boolean get() = preferences.getBoolean("pref_enable_notification_marketing", true)

    val isEnableNotificationPackPurchase: Boolean get() = preferences.getBoolean("pref_enable_notification_pack_purchase", true)

    val isEnableNotificationPackUpdate: Boolean get() = preferences.getBoolean("pref_enable_notification_pack_update", true)

    val isEnableNotificationRecommend: Boolean get() = preferences.getBoolean("pref_enable_notification_recommend", true)
}
