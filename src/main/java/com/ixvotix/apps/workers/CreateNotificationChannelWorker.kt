/*
 * Registers the app's notification channel groups and channels with the system
 * NotificationManager, and removes four channel ids that newer ones replace. doWork creates the
 * four groups first and then calls each channel builder in turn. Each builder constructs a
 * NotificationChannel, sets its lights, vibration, sound, badge, lock-screen and Do Not Disturb
 * options, and registers it. The builders share the LED colour and vibration-pattern fields, plus
 * three small helpers for the manager, the default sound and the audio attributes. Nothing is
 * stored between runs, so each run registers the same ids again.
 */
package com.ixvotix.apps.workers

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.ixvotix.apps.R

class CreateNotificationChannelWorker(private val context: Context, workerParameters: WorkerParameters) : Worker(context, workerParameters) {

    /**
     * These are the red, green and blue parts of the shared LED colour. Color.rgb(243, 105, 21)
     * gives the opaque ARGB int 0xFFF36915, which every channel that sets lightColor uses.
     */
    private val ledColorRed = 243
    private val ledColorGreen = 105
    private val ledColorBlue =  21

    /**
     * Patterns start with a delay and then alternate on and off durations in milliseconds. So
     * {200, 400} waits 200 ms and vibrates for 400 ms, while {200, 200} vibrates for 200 ms. The
     * chapter and reply patterns hold the same values but are separate arrays, so either can
     * change on its own.
     */
    private val chapterVibrationPattern = longArrayOf(200, 400)
    private val replyVibrationPattern = longArrayOf(200, 400)
    private val defaultVibrationPattern = longArrayOf(200, 200)


    /**
     * Groups come first because several channels name a group id, so each group exists when its
     * channel is registered. Success is returned once both steps finish.
     */
    override fun doWork(): Result {
        createChannelGroups()
        createChannels()
        return Result.success()
    }

    /**
     * The recommendation channel has high importance with lights, sound and the default 200 ms
     * pattern. It has no group and no badge, and it does not bypass Do Not Disturb.
     */
    private fun createRecommendChannel() {
        val channelId: String = "NOTIFICATION_CHANNEL_RECOMMEND"
        val channelName: String = context.getString(R.string.notification_channel_name_recommend)
        val importance = NotificationManager.IMPORTANCE_HIGH
        val channel = NotificationChannel(channelId, channelName, importance)

        channel.description = context.getString(R.string.notification_channel_name_recommend)
        channel.enableLights(true)
        channel.enableVibration(true)
        channel.setBypassDnd(false)
        channel.importance = NotificationManager.IMPORTANCE_HIGH
        channel.lightColor = Color.rgb(ledColorRed, ledColorGreen, ledColorBlue)
        channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        channel.setShowBadge(false)
        channel.setSound(getDefaultSoundUri(), getNotificationAudioAttributes())
        channel.vibrationPattern = defaultVibrationPattern

        // If this id is already registered, the system keeps the user's settings and a repeat call
        // mainly refreshes the name and description. Changes to sound, vibration or lights here
        // therefore do not reach channels that already exist.
        getNotificationManager().createNotificationChannel(channel)
    }

    /**
     * The replaced id is deleted before the new one is registered, so a user who had the old
     * channel does not keep both. The new channel has high importance, shows a badge, bypasses Do
     * Not Disturb and sits in the NOVEL group.
     */
    private fun createChapterUpdateChannel() {
        // The old "Novel Update" channel is replaced by the "Chapter Update" channel
        getNotificationManager().deleteNotificationChannel("CHANNEL_NOVEL_UPDATE")
        val channelId: String = "NOTIFICATION_CHANNEL_CHAPTER_UPDATE"
        val channelName: String = context.getString(R.string.notification_channel_name_chapter_update)
        val importance = NotificationManager.IMPORTANCE_HIGH
        val channel = NotificationChannel(channelId, channelName, importance)

        channel.description = context.getString(R.string.notification_channel_description_chapter_update)
        channel.enableLights(true)
        channel.enableVibration(true)
        channel.setBypassDnd(true)
        channel.group = "com.ixvotix.apps.NOVEL"
        channel.importance = NotificationManager.IMPORTANCE_HIGH
        channel.lightColor = Color.rgb(ledColorRed, ledColorGreen, ledColorBlue)
        channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        channel.setShowBadge(true)
        channel.setSound(getDefaultSoundUri(), getNotificationAudioAttributes())
        channel.vibrationPattern = chapterVibrationPattern

        getNotificationManager().createNotificationChannel(channel)
    }

    /**
     * Follows the same replace-then-create order as chapter update: a badged, high-importance
     * channel in the REPLY group that uses replyVibrationPattern.
     */
    private fun createCommentReplyChannel() {
        // The old "Comment Reply" channel is replaced by the new "Comment Reply" channel
        getNotificationManager().deleteNotificationChannel("CHANNEL_COMMENT_REPLY")
        val channelId: String = "NOTIFICATION_CHANNEL_COMMENT_REPLY"
        val channelName: String = context.getString(R.string.notification_channel_name_comment_reply)
        val importance = NotificationManager.IMPORTANCE_HIGH
        val channel = NotificationChannel(channelId, channelName, importance)

        channel.description = context.getString(R.string.notification_channel_description_comment_reply)
        channel.enableLights(true)
        channel.enableVibration(true)
        channel.setBypassDnd(true)
        channel.group = "com.ixvotix.apps.REPLY"
        channel.importance = NotificationManager.IMPORTANCE_HIGH
        channel.lightColor = Color.rgb(ledColorRed, ledColorGreen, ledColorBlue)
        channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        channel.setShowBadge(true)
        channel.setSound(getDefaultSoundUri(), getNotificationAudioAttributes())
        channel.vibrationPattern = replyVibrationPattern

        getNotificationManager().createNotificationChannel(channel)
    }

    /**
     * This channel has low importance with vibration and sound set. Lights are never enabled and
     * no light colour is given, and there is no older id to delete.
     */
    private fun createPackUpdateChannel() {
        val channelId: String = "NOTIFICATION_CHANNEL_PACK_UPDATE"
        val channelName: String = context.getString(R.string.notification_channel_name_pack_update)
        val importance = NotificationManager.IMPORTANCE_LOW
        val channel = NotificationChannel(channelId, channelName, importance)

        channel.description = context.getString(R.string.notification_channel_description_pack_update)
        channel.enableVibration(true)
        channel.setBypassDnd(false)
        channel.group = "com.ixvotix.apps.NOVEL_PACK"
        channel.importance = NotificationManager.IMPORTANCE_LOW
        channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        channel.setShowBadge(false)
        channel.setSound(getDefaultSoundUri(), getNotificationAudioAttributes())
        channel.vibrationPattern = defaultVibrationPattern

        getNotificationManager().createNotificationChannel(channel)
    }

    /**
     * Replaces the old download id. Lights and vibration are turned off, setSound is never called,
     * and the channel shares the NOVEL_PACK group.
     */
    private fun createPackDownloadChannel() {
        // The old "Download Pack" channel is replaced by the "Pack Download" channel
        getNotificationManager().deleteNotificationChannel("NOTIFICATION_CHANNEL_DOWNLOAD_PACK")
        val channelId: String = "NOTIFICATION_CHANNEL_PACK_DOWNLOAD"
        val channelName: String = context.getString(R.string.notification_channel_name_pack_download)
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        val channel = NotificationChannel(channelId, channelName, importance)

        channel.description = context.getString(R.string.notification_channel_description_pack_download)
        channel.enableLights(false)
        channel.enableVibration(false)
        channel.setBypassDnd(false)
        channel.group = "com.ixvotix.apps.NOVEL_PACK"
        // This overrides the IMPORTANCE_DEFAULT passed to the constructor above, so the channel is
        // registered with LOW.
        channel.importance = NotificationManager.IMPORTANCE_LOW
        channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        channel.setShowBadge(false)

        getNotificationManager().createNotificationChannel(channel)
    }

    /**
     * Replaces the old sell id with a high-importance channel in the NOVEL_PACK group that
     * bypasses Do Not Disturb and shows no badge.
     */
    private fun createPackPurchaseChannel() {
        // The old "Pack Sell" channel is replaced by the "Pack Purchase" channel
        getNotificationManager().deleteNotificationChannel("CHANNEL_PACK_SELL")
        val channelId: String = "NOTIFICATION_CHANNEL_PACK_PURCHASE"
        val channelName: String = context.getString(R.string.notification_channel_name_pack_purchase)
        val importance = NotificationManager.IMPORTANCE_HIGH
        val channel = NotificationChannel(channelId, channelName, importance)

        channel.description = context.getString(R.string.notification_channel_description_pack_purchase)
        channel.enableLights(true)
        channel.enableVibration(true)
        channel.setBypassDnd(true)
        channel.group = "com.ixvotix.apps.NOVEL_PACK"
        channel.importance = NotificationManager.IMPORTANCE_HIGH
        channel.lightColor = Color.rgb(ledColorRed, ledColorGreen, ledColorBlue)
        channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        channel.setShowBadge(false)
        channel.setSound(getDefaultSoundUri(), getNotificationAudioAttributes())
        channel.vibrationPattern = defaultVibrationPattern

        getNotificationManager().createNotificationChannel(channel)
    }

    /**
     * The announcement and marketing channels use identical settings and no group; they differ
     * only in their id and string resources.
     */
    private fun createAnnouncementChannel() {
        val channelId: String = "NOTIFICATION_CHANNEL_ANNOUNCEMENT"
        val channelName: String = context.getString(R.string.notification_channel_name_announcement)
        val importance = NotificationManager.IMPORTANCE_HIGH
        val channel = NotificationChannel(channelId, channelName, importance)

        channel.description = context.getString(R.string.notification_channel_description_announcement)
        channel.enableLights(true)
        channel.enableVibration(true)
        channel.setBypassDnd(false)
        channel.importance = NotificationManager.IMPORTANCE_HIGH
        channel.lightColor = Color.rgb(ledColorRed, ledColorGreen, ledColorBlue)
        channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        channel.setShowBadge(false)
        channel.setSound(getDefaultSoundUri(), getNotificationAudioAttributes())
        channel.vibrationPattern = defaultVibrationPattern

        getNotificationManager().createNotificationChannel(channel)
    }

    /**
     * As its own channel id, marketing can be turned off in system settings without affecting
     * announcements.
     */
    private fun createMarketingChannel() {
        val channelId: String = "NOTIFICATION_CHANNEL_MARKETING"
        val channelName: String = context.getString(R.string.notification_channel_name_marketing)
        val importance = NotificationManager.IMPORTANCE_HIGH
        val channel = NotificationChannel(channelId, channelName, importance)

        channel.description = context.getString(R.string.notification_channel_description_marketing)
        channel.enableLights(true)
        channel.enableVibration(true)
        channel.setBypassDnd(false)
        channel.importance = NotificationManager.IMPORTANCE_HIGH
        channel.lightColor = Color.rgb(ledColorRed, ledColorGreen, ledColorBlue)
        channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        channel.setShowBadge(false)
        channel.setSound(getDefaultSoundUri(), getNotificationAudioAttributes())
        channel.vibrationPattern = defaultVibrationPattern

        getNotificationManager().createNotificationChannel(channel)
    }

    /**
     * The ebook update channel has high importance with sound and vibration, but lights are never
     * enabled. It is grouped under EBOOK.
     */
    private fun createEbookUpdateChannel() {
        val channelId: String = "NOTIFICATION_CHANNEL_EBOOK_UPDATE"
        val channelName: String = context.getString(R.string.notification_channel_name_ebook_update)
        val importance = NotificationManager.IMPORTANCE_HIGH
        val channel = NotificationChannel(channelId, channelName, importance)

        channel.description = context.getString(R.string.notification_channel_description_ebook_update)
        channel.enableVibration(true)
        channel.setBypassDnd(false)
        channel.group = "com.ixvotix.apps.EBOOK"
        channel.importance = NotificationManager.IMPORTANCE_HIGH
        channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        channel.setShowBadge(false)
        channel.setSound(getDefaultSoundUri(), getNotificationAudioAttributes())
        channel.vibrationPattern = defaultVibrationPattern

        getNotificationManager().createNotificationChannel(channel)
    }

    /**
     * Mirrors the pack purchase channel within the EBOOK group: lights, sound, vibration, Do Not
     * Disturb bypass and no badge.
     */
    private fun createEbookPurchaseChannel() {
        val channelId: String = "NOTIFICATION_CHANNEL_EBOOK_PURCHASE"
        val channelName: String = context.getString(R.string.notification_channel_name_ebook_purchase)
        val importance = NotificationManager.IMPORTANCE_HIGH
        val channel = NotificationChannel(channelId, channelName, importance)

        channel.description = context.getString(R.string.notification_channel_description_ebook_purchase)
        channel.enableLights(true)
        channel.enableVibration(true)
        channel.setBypassDnd(true)
        channel.group = "com.ixvotix.apps.EBOOK"
        channel.importance = NotificationManager.IMPORTANCE_HIGH
        channel.lightColor = Color.rgb(ledColorRed, ledColorGreen, ledColorBlue)
        channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        channel.setShowBadge(false)
        channel.setSound(getDefaultSoundUri(), getNotificationAudioAttributes())
        channel.vibrationPattern = defaultVibrationPattern

        getNotificationManager().createNotificationChannel(channel)
    }

    /**
     * Like pack download, but constructed with LOW directly. It has no sound, lights or vibration.
     */
    private fun createEbookDownloadChannel() {
        val channelId: String = "NOTIFICATION_CHANNEL_EBOOK_DOWNLOAD"
        val channelName: String = context.getString(R.string.notification_channel_name_ebook_download)
        val importance = NotificationManager.IMPORTANCE_LOW
        val channel = NotificationChannel(channelId, channelName, importance)

        channel.description = context.getString(R.string.notification_channel_description_ebook_download)
        channel.enableLights(false)
        channel.enableVibration(false)
        channel.setBypassDnd(false)
        channel.group = "com.ixvotix.apps.EBOOK"
        channel.importance = NotificationManager.IMPORTANCE_LOW
        channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        channel.setShowBadge(false)

        getNotificationManager().createNotificationChannel(channel)
    }

    /**
     * The order here only decides when each id registers. The four delete calls sit inside the
     * chapter, reply, pack purchase and pack download builders, so each old channel goes away just
     * before its replacement appears.
     */
    private fun createChannels() {
        createChapterUpdateChannel()
        createCommentReplyChannel()
        createPackUpdateChannel()
        createPackPurchaseChannel()
        createPackDownloadChannel()
        createAnnouncementChannel()
        createMarketingChannel()
        createEbookUpdateChannel()
        createEbookPurchaseChannel()
        createEbookDownloadChannel()
        createRecommendChannel()
    }

    /**
     * These ids must match the group strings set in the channel builders; creating an existing
     * group id again updates its name.
     */
    private fun createChannelGroups() {
        getNotificationManager().createNotificationChannelGroup(NotificationChannelGroup("com.ixvotix.apps.NOVEL", context.getString(R.string.notification_group_name_novel)))
        getNotificationManager().createNotificationChannelGroup(NotificationChannelGroup("com.ixvotix.apps.REPLY", context.getString(R.string.notification_group_name_reply)))
        getNotificationManager().createNotificationChannelGroup(NotificationChannelGroup("com.ixvotix.apps.NOVEL_PACK", context.getString(R.string.notification_group_name_novel_pack)))
        getNotificationManager().createNotificationChannelGroup(NotificationChannelGroup("com.ixvotix.apps.EBOOK", context.getString(R.string.notification_group_name_ebook)))
    }

    /**
     * Built fresh on each call. USAGE_NOTIFICATION routes the channel sound as a notification, and
     * the content type is left unknown.
     */
    private fun getNotificationAudioAttributes(): AudioAttributes {
        return AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_UNKNOWN).setUsage(AudioAttributes.USAGE_NOTIFICATION).build()
    }

    /**
     * Looked up on every call rather than cached; group creation and every channel builder go
     * through it.
     */
    private fun getNotificationManager(): NotificationManager {
        return context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * Returns the default notification sound URI, so these channels follow the sound the user
     * picked for notifications in general.
     */
    private fun getDefaultSoundUri(): Uri {
        return RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
    }
}
