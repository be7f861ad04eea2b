/*
 * Reads the user's notification switches from the app's default SharedPreferences through one
 * shared instance. Each getter looks up its own key on every call, so changes saved elsewhere to
 * those preferences show up without reloading anything.
 */
package com.ixvotix.apps.libraries.Config

import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import app.util.AppContextHolder

class AppNotificationConfig {

    companion object {
        /**
         * Created lazily on first access, so AppContextHolder must already hold a context by then.
         */
        fun getInstance(): AppNotificationConfig = Holder.INSTANCE
    }

    /**
     * Fetched once when the single instance is built; the getters read through this object rather
     * than holding copies of values.
     */
    private var preferenceManager: SharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(AppContextHolder.getInstance().getContext())

    /**
     * Every switch defaults to true, so a key that was never written counts as enabled.
     */
    fun isEnableNotificationChapterUpdate(): Boolean = preferenceManager.getBoolean("pref_enable_notification_chapter_update", true)
    fun isEnableNotificationPackDownload(): Boolean = preferenceManager.getBoolean("pref_enable_notification_pack_download", true)
    fun isEnableNotificationPackPurchase(): Boolean = preferenceManager.getBoolean("pref_enable_notification_pack_purchase", true)
    fun isEnableNotificationPackUpdate(): Boolean = preferenceManager.getBoolean("pref_enable_notification_pack_update", true)
    fun isEnableNotificationCommentReply(): Boolean = preferenceManager.getBoolean("pref_enable_notification_comment_reply", true)
    fun isEnableNotificationAnnouncement(): Boolean = preferenceManager.getBoolean("pref_enable_notification_announcement", true)
    fun isEnableNotificationMarketing(): Boolean = preferenceManager.getBoolean("pref_enable_notification_marketing", true)

    private object Holder {
        val INSTANCE = AppNotificationConfig()
    }
}
