/*
 * Registers the app's notification channel groups and channels with the system when it runs as a
 * WorkManager job. doWork creates three groups first and then seven channels, because the grouped
 * channels refer to those group IDs. Four of the builders first delete a channel under a different
 * ID and then register its replacement, since re-creating an existing channel cannot change its
 * sound, vibration or importance. The channels take their light color, sound and audio attributes
 * from the shared fields and helpers, and doWork returns success once every call has finished.
 */
package com.ixvotix.apps.service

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

class CreateNotificationChannelWorker(val context: Context, workerParameters: WorkerParameters) : Worker(context, workerParameters) {

    /**
     * Red, green and blue components passed to Color.rgb for each channel that sets a light color;
     * each must stay within 0..255.
     */
    private val LIGHT_COLOR_RED = 243
    private val LIGHT_COLOR_GREEN = 105
    private val LIGHT_COLOR_BLUE = 21

    /**
     * Android vibration patterns alternate pause and vibrate lengths in milliseconds, so 200, 400
     * waits 200 ms and then vibrates for 400 ms.
     */
    private var chapterUpdateVibratePattern = longArrayOf(200, 400)
    private var replyVibratePattern = longArrayOf(200, 400)
    /**
     * Used by the pack update, pack purchase, announcement and marketing channels: a 200 ms pause,
     * then a 200 ms vibration.
     */
    private var defaultVibratePattern = longArrayOf(200, 200)

    /**
     * Groups must exist before channels, because createNotificationChannel rejects a channel whose
     * group ID is not registered.
     */
    override fun doWork(): Result {
        createNotificationGroup()
        createNotificationChannel()
        return Result.success()
    }

    private fun createNotificationGroup() {
        // These group IDs must match the group strings set on the channels below; the names come
        // from resources and appear in system settings.
        getNotificationManager().createNotificationChannelGroup(NotificationChannelGroup("com.ixvotix.apps.NOVEL", context.getString(R.string.notification_group_name_novel)))
        getNotificationManager().createNotificationChannelGroup(NotificationChannelGroup("com.ixvotix.apps.REPLY", context.getString(R.string.notification_group_name_reply)))
        getNotificationManager().createNotificationChannelGroup(NotificationChannelGroup("com.ixvotix.apps.NOVEL_PACK", context.getString(R.string.notification_group_name_novel_pack)))
    }

    /**
     * Later runs register the same IDs again, which leaves any settings the user has changed on
     * those channels in place.
     */
    private fun createNotificationChannel() {
        createChapterUpdateNotificationChannel()
        createCommentReplyNotificationChannel()

        createPackUpdateNotificationChannel()
        createPackPurchaseNotificationChannel()
        createPackDownloadNotificationChannel()

        createAnnouncementNotificationChannel()
        createMarketingNotificationChannel()
    }

    private fun createChapterUpdateNotificationChannel() {
        // Removes any channel still registered under CHANNEL_NOVEL_UPDATE so that it disappears
        // from settings; deleting an ID that is not registered does nothing.
        getNotificationManager().deleteNotificationChannel("CHANNEL_NOVEL_UPDATE")

        // IMPORTANCE_HIGH allows sound and heads-up display; the later importance assignment
        // repeats the same value.
        val notificationChannel = NotificationChannel("NOTIFICATION_CHANNEL_CHAPTER_UPDATE", context.getString(R.string.notification_channel_name_chapter_update), NotificationManager.IMPORTANCE_HIGH)
        notificationChannel.description = context.getString(R.string.notification_channel_description_chapter_update)
        notificationChannel.enableLights(true)
        notificationChannel.enableVibration(true)
        // Requests that this channel's notifications still interrupt while Do Not Disturb is on.
        notificationChannel.setBypassDnd(true)
        notificationChannel.group = "com.ixvotix.apps.NOVEL"
        notificationChannel.importance = NotificationManager.IMPORTANCE_HIGH
        notificationChannel.lightColor = Color.rgb(LIGHT_COLOR_RED, LIGHT_COLOR_GREEN, LIGHT_COLOR_BLUE)
        // VISIBILITY_PRIVATE shows the notification on a secure lock screen but hides its content
        // there.
        notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        notificationChannel.setShowBadge(true)
        // The sound and attributes come from the shared helpers, so every channel that sets a
        // sound uses the device's default notification tone.
        notificationChannel.setSound(getSoundDefault(), getAudioAttributesDefault())
        notificationChannel.vibrationPattern = chapterUpdateVibratePattern

        // The system reads the settings only at this point; properties set on the object after
        // this call would not reach it.
        getNotificationManager().createNotificationChannel(notificationChannel)
    }

    private fun createCommentReplyNotificationChannel() {
        // The same swap as the chapter channel: CHANNEL_COMMENT_REPLY is removed before the reply
        // channel is registered under its replacement ID.
        getNotificationManager().deleteNotificationChannel("CHANNEL_COMMENT_REPLY")

        val notificationChannel = NotificationChannel("NOTIFICATION_CHANNEL_COMMENT_REPLY", context.getString(R.string.notification_channel_name_comment_reply), NotificationManager.IMPORTANCE_HIGH)
        notificationChannel.description = context.getString(R.string.notification_channel_description_comment_reply)
        notificationChannel.enableLights(true)
        notificationChannel.enableVibration(true)
        notificationChannel.setBypassDnd(true)
        notificationChannel.group = "com.ixvotix.apps.REPLY"
        notificationChannel.importance = NotificationManager.IMPORTANCE_HIGH
        notificationChannel.lightColor = Color.rgb(LIGHT_COLOR_RED, LIGHT_COLOR_GREEN, LIGHT_COLOR_BLUE)
        notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        notificationChannel.setShowBadge(true)
        notificationChannel.setSound(getSoundDefault(), getAudioAttributesDefault())
        notificationChannel.vibrationPattern = replyVibratePattern

        getNotificationManager().createNotificationChannel(notificationChannel)
    }

    private fun createPackUpdateNotificationChannel() {
        // No earlier ID is deleted and no light color is set here; IMPORTANCE_LOW shows the
        // notification without sound, so the attached sound does not play at this level.
        val notificationChannel = NotificationChannel("NOTIFICATION_CHANNEL_PACK_UPDATE", context.getString(R.string.notification_channel_name_pack_update), NotificationManager.IMPORTANCE_LOW)
        notificationChannel.description = context.getString(R.string.notification_channel_description_pack_update)
        notificationChannel.enableVibration(true)
        notificationChannel.setBypassDnd(false)
        notificationChannel.group = "com.ixvotix.apps.NOVEL_PACK"
        notificationChannel.importance = NotificationManager.IMPORTANCE_LOW
        notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        notificationChannel.setShowBadge(false)
        notificationChannel.setSound(getSoundDefault(), getAudioAttributesDefault())
        notificationChannel.vibrationPattern = defaultVibratePattern

        getNotificationManager().createNotificationChannel(notificationChannel)
    }

    private fun createPackPurchaseNotificationChannel() {
        // Removes the channel under CHANNEL_PACK_SELL before the purchase channel is registered in
        // the NOVEL_PACK group.
        getNotificationManager().deleteNotificationChannel("CHANNEL_PACK_SELL")

        val notificationChannel = NotificationChannel("NOTIFICATION_CHANNEL_PACK_PURCHASE", context.getString(R.string.notification_channel_name_pack_purchase), NotificationManager.IMPORTANCE_HIGH)
        notificationChannel.description = context.getString(R.string.notification_channel_description_pack_purchase)
        notificationChannel.enableLights(true)
        notificationChannel.enableVibration(true)
        notificationChannel.setBypassDnd(true)
        notificationChannel.group = "com.ixvotix.apps.NOVEL_PACK"
        notificationChannel.importance = NotificationManager.IMPORTANCE_HIGH
        notificationChannel.lightColor = Color.rgb(LIGHT_COLOR_RED, LIGHT_COLOR_GREEN, LIGHT_COLOR_BLUE)
        notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        notificationChannel.setShowBadge(false)
        notificationChannel.setSound(getSoundDefault(), getAudioAttributesDefault())
        notificationChannel.vibrationPattern = defaultVibratePattern

        getNotificationManager().createNotificationChannel(notificationChannel)
    }

    private fun createPackDownloadNotificationChannel() {
        // Removes the channel under NOTIFICATION_CHANNEL_DOWNLOAD_PACK; the replacement ID swaps
        // the last two words.
        getNotificationManager().deleteNotificationChannel("NOTIFICATION_CHANNEL_DOWNLOAD_PACK")

        // The constructor passes IMPORTANCE_DEFAULT, but the assignment below runs before
        // registration, so the channel is registered as IMPORTANCE_LOW.
        val notificationChannel = NotificationChannel("NOTIFICATION_CHANNEL_PACK_DOWNLOAD", context.getString(R.string.notification_channel_name_pack_download), NotificationManager.IMPORTANCE_DEFAULT)
        notificationChannel.description = context.getString(R.string.notification_channel_description_pack_download)
        // Lights and vibration are turned off, and no light color, vibration pattern or sound is
        // set for this channel.
        notificationChannel.enableLights(false)
        notificationChannel.enableVibration(false)
        notificationChannel.setBypassDnd(false)
        notificationChannel.group = "com.ixvotix.apps.NOVEL_PACK"
        notificationChannel.importance = NotificationManager.IMPORTANCE_LOW
        notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        notificationChannel.setShowBadge(false)

        getNotificationManager().createNotificationChannel(notificationChannel)
    }

    private fun createAnnouncementNotificationChannel() {
        // The announcement and marketing channels are built the same way and set no group, so they
        // appear outside the three groups in settings.
        val notificationChannel = NotificationChannel("NOTIFICATION_CHANNEL_ANNOUNCEMENT", context.getString(R.string.notification_channel_name_announcement), NotificationManager.IMPORTANCE_HIGH)
        notificationChannel.description = context.getString(R.string.notification_channel_description_announcement)
        notificationChannel.enableLights(true)
        notificationChannel.enableVibration(true)
        notificationChannel.setBypassDnd(false)
        notificationChannel.importance = NotificationManager.IMPORTANCE_HIGH
        notificationChannel.lightColor = Color.rgb(LIGHT_COLOR_RED, LIGHT_COLOR_GREEN, LIGHT_COLOR_BLUE)
        notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        notificationChannel.setShowBadge(false)
        notificationChannel.setSound(getSoundDefault(), getAudioAttributesDefault())
        notificationChannel.vibrationPattern = defaultVibratePattern

        getNotificationManager().createNotificationChannel(notificationChannel)
    }

    private fun createMarketingNotificationChannel() {
        val notificationChannel = NotificationChannel("NOTIFICATION_CHANNEL_MARKETING", context.getString(R.string.notification_channel_name_marketing), NotificationManager.IMPORTANCE_HIGH)
        notificationChannel.description = context.getString(R.string.notification_channel_description_marketing)
        notificationChannel.enableLights(true)
        notificationChannel.enableVibration(true)
        notificationChannel.setBypassDnd(false)
        notificationChannel.importance = NotificationManager.IMPORTANCE_HIGH
        notificationChannel.lightColor = Color.rgb(LIGHT_COLOR_RED, LIGHT_COLOR_GREEN, LIGHT_COLOR_BLUE)
        notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        notificationChannel.setShowBadge(false)
        notificationChannel.setSound(getSoundDefault(), getAudioAttributesDefault())
        notificationChannel.vibrationPattern = defaultVibratePattern

        getNotificationManager().createNotificationChannel(notificationChannel)
    }

    private fun getNotificationManager(): NotificationManager {
        // The service is looked up on each call rather than stored, and the cast expects
        // NOTIFICATION_SERVICE to return a NotificationManager.
        return context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    private fun getSoundDefault(): Uri {
        // Returns the URI of the user's chosen default notification sound, which the system
        // resolves when the sound plays.
        return RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
    }

    private fun getAudioAttributesDefault(): AudioAttributes {
        // USAGE_NOTIFICATION routes the tone through the notification stream and volume; the
        // content type stays unknown.
        return AudioAttributes.Builder()
            .setContentType(AudioAttributes.CONTENT_TYPE_UNKNOWN)
            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
            .build()
    }
}
