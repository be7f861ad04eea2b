/*
 * Handles Firebase Cloud Messaging callbacks: a new token is stored locally and registered with
 * the server, and each data message is routed by its "action" field to one of four notification
 * builders. The comment-reply, favorite and pack-sell builders each build a TaskStackBuilder back
 * stack (splash, home, then novel screens) and post on a fixed channel and group. The custom
 * builder parses JSON fields with Gson, sends a receive analytics event and queues WorkManager
 * jobs to store some types. It then posts a text-style notification, or first loads the attachment
 * with Glide and picks text or big-picture style from the image width. Every post goes through
 * canPostNotifications, and on API O and below a per-kind setting can stop display.
 */
package com.ixvotix.apps.service

import android.Manifest
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager

import analytics3.AnalyticsLogger
import analytics3.PushActionType
import app.ui.NotificationHelper
import app.api3.RegistrationStore
import app.notification3.NotificationTokenRepository
import app.reader.NotificationSettings
import app.util.AppContextHolder

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.ixvotix.apps.R
import com.ixvotix.apps.activity.DeepLinkActivity
import com.ixvotix.apps.core.model.comment.CommentStateItemDao
import com.ixvotix.apps.dao.notification.NotificationActionItemDao
import com.ixvotix.apps.dao.notification.NotificationAnalyticsCollectionDao
import com.ixvotix.apps.dao.notification.NotificationMessageItemDao
import com.ixvotix.apps.helper.HeaderHelper
import com.ixvotix.apps.ui.appsplashscreen.SplashScreenActivity
import com.ixvotix.apps.ui.comment.CommentActivity
import com.ixvotix.apps.ui.cover.NovelCoverContentActivity
import com.ixvotix.apps.ui.home.MainActivity
import com.ixvotix.apps.ui.novelreader.NovelReaderActivity
import com.ixvotix.apps.ui.pack.NovelPackageActivity
import com.ixvotix.apps.workers.InsertNotificationRecommendDatabaseWorker
import com.ixvotix.apps.workers.UpsertNotificationDatabaseWorker
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson

import javax.inject.Inject

import timber.log.Timber

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Runs as the app's messaging service; the Hilt base class is what fills the injected repository
 * below before the callbacks use it.
 */
class AppFirebaseMessagingService : HiltFirebaseMessagingService() {

    /**
     * Used only by sendFcmTokenToServer to register the current token with the server.
     */
    @Inject
    lateinit var notificationTokenRepository: NotificationTokenRepository

    /**
     * A SupervisorJob keeps one failed child coroutine from cancelling its siblings in this scope.
     */
    private val supervisorJob = SupervisorJob()
    private val coroutineScope = CoroutineScope(Dispatchers.IO + supervisorJob)

    /**
     * Called whenever Firebase issues or rotates the token; each new token is pushed through the
     * same path as sendFcmTokenToServer.
     */
    override fun onNewToken(token: String) {
        Timber.tag("TAG_NOTIFICATION").d("onNewToken : %s", token)
        sendFcmTokenToServer(token)
    }

    /**
     * Only the data map drives behaviour; the notification payload, when present, is just logged,
     * so a message with no recognised "action" in its data shows nothing from this service.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Timber.tag("TAG_NOTIFICATION").d("remoteMessage : %s", remoteMessage.toString())
        Timber.tag("TAG_NOTIFICATION").d("From : %s \n Title : %s", remoteMessage.from, remoteMessage.notification?.title)

        remoteMessage.data.isEmpty()
        Timber.tag("TAG_NOTIFICATION").d("Message data payload: %s", remoteMessage.data)
        handleDataAction(remoteMessage.data)

        remoteMessage.notification?.let {
            Timber.tag("TAG_NOTIFICATION").d("Message Notification Body: " + it.body)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the job stops any work still running in this service's scope when the
        // service goes away.
        supervisorJob.cancel()
    }

    /**
     * A null token does nothing. Otherwise the token is saved in RegistrationStore before the
     * header refresh and the server call, so both see the new value.
     */
    private fun sendFcmTokenToServer(token: String?) {
        token?.let {
            RegistrationStore.getInstance().setRegistrationID(it)
            HeaderHelper.updateHeader(applicationContext)

            // This launch builds its own scope rather than using coroutineScope, so cancelling
            // supervisorJob in onDestroy does not stop the registration call.
            CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
                notificationTokenRepository.registerFCMTokenToServer().collectLatest {
                    // The registration result is not used.
                }
            }
        }
    }

    /**
     * A null collection, which Gson returns for an empty analytics string, sends no event.
     */
    private fun sendReceiveAnalytics(notificationCollection: NotificationAnalyticsCollectionDao?) {
        notificationCollection?.let {
            AnalyticsLogger.instance.sendEventNovelNotification(it, PushActionType.RECEIVE)
        }
    }

    /**
     * Adds one action per item, in list order, each with an icon chosen by the item's type and a
     * PendingIntent built from its dynamicLink.
     */
    private fun addActionButtons(
        notificationBuilder: NotificationCompat.Builder,
        listActionButton: List<NotificationActionItemDao>
    ) {
        listActionButton.forEach {
            notificationBuilder.addAction(
                NotificationHelper.getActionIcon(it.type),
                it.title,
                NotificationHelper.createIntentAction(this, it.dynamicLink)
            )
        }
    }

    /**
     * Both "custom" and "novel.custom" go to the custom builder; any other or missing action
     * matches no branch and the message is dropped silently.
     */
    private fun handleDataAction(data: Map<String, String>) {
        Timber.tag("TAG_NOTIFICATION").d("action : %s", data["action"])
        when (data["action"]) {
            "custom", "novel.custom" -> showCustomNotification(data)
            "novel.comment.reply" -> showCommentReplyNotification(data)
            "novel.favorite.update" -> showFavoriteNotification(data)
            "novel.pack.sell" -> showPackSellNotification(data)
        }
    }

    /**
     * Loads the attachment asynchronously, so the notification is posted later from a Glide
     * callback, not before this method returns. Both outcomes, success or failure, post exactly
     * one notification.
     */
    private fun loadNotificationImage(
        imageUrl: String,
        titleMessage: String,
        bodyMessage: String,
        type: String,
        pendingIntent: PendingIntent,
        actionButtons: List<NotificationActionItemDao>?
    ) {
        // Only the "comment.reply" type gets a circular crop; every other type is cached on disk
        // in both original and transformed forms.
        val requestOptions = if (type == "comment.reply") {
            RequestOptions().circleCrop()
        } else {
            RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)
        }

        Glide.with(this)
            .asBitmap()
            .load(imageUrl)
            .apply(requestOptions)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                    Timber.tag("TAG_NOTIFICATION").d("Load image success. [Width : %d]", bitmap.width)

                    // Narrow images fall back to text style unless the type is announcement or
                    // marketing. For example, an 800 px wide image with type "recommend" becomes
                    // the large icon of a text notification, while the same image with type
                    // "marketing" is shown as a big picture.
                    val isDisablePictureStyle = bitmap.width < 1024 &&
                            type != "announcement" &&
                            type != "marketing"

                    if (isDisablePictureStyle) {
                        showTextStyleNotification(
                            titleMessage,
                            bodyMessage,
                            type,
                            bitmap,
                            pendingIntent,
                            null
                        )
                    } else {
                        showPictureStyleNotification(
                            titleMessage,
                            bodyMessage,
                            type,
                            bitmap,
                            pendingIntent,
                            null
                        )
                    }
                }

                // A failed download still posts the notification, as text style with the default
                // large icon from getLargeIcon2.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    Timber.tag("TAG_NOTIFICATION").d("Load image fail.")
                    showTextStyleNotification(titleMessage, bodyMessage, type, null, pendingIntent, null)
                }

                // Nothing is posted here; the bitmap has already been handed to the notification
                // by onResourceReady.
                override fun onLoadCleared(placeholder: Drawable?) {
                    Timber.tag("TAG_NOTIFICATION").d("onLoadCleared")
                }
            })
    }

    /**
     * Shows the image expanded as a big picture, with the app icon as the large icon in that
     * expanded view. The notification id comes from the clock, so each call adds a new entry
     * instead of replacing one.
     */
    private fun showPictureStyleNotification(
        titleMessage: String,
        bodyMessage: String,
        type: String,
        bitmap: Bitmap,
        pendingIntent: PendingIntent?,
        listButton: List<NotificationActionItemDao>?
    ) {
        Timber.tag("TAG_NOTIFICATION").d("Build Notification PictureStyle")

        // The expanded view repeats the title and uses the body as its summary line.
        val style = NotificationCompat.BigPictureStyle()
            .bigPicture(bitmap)
            .setBigContentTitle(titleMessage)
            .setSummaryText(bodyMessage)
            .bigLargeIcon(getLargeIcon2())

        val notificationBuilder = NotificationCompat.Builder(
            this,
            NotificationHelper.getChannelId(type)
        )
            .setStyle(style)
            .setContentTitle(titleMessage)
            .setContentText(bodyMessage)
            .setSmallIcon(R.drawable.ic_notification_app_white)
            .setColor(Color.argb(1, 243, 122, 1))
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)

        // Skips the button step for both null and empty lists.
        if (!listButton.isNullOrEmpty()) {
            addActionButtons(notificationBuilder, listButton)
        }

        // The notification is still built when posting is not allowed; it is simply discarded.
        if (canPostNotifications()) {
            // toInt keeps only the low 32 bits of the millisecond time, which gives a different id
            // for posts made in different milliseconds.
            getNotificationManager().notify(System.currentTimeMillis().toInt(), notificationBuilder.build())
        }
    }

    /**
     * Builds the visible notification and a separate group summary that share the group key
     * derived from the type. A null bitmap falls back to the default large icon.
     */
    private fun showTextStyleNotification(
        titleMessage: String,
        bodyMessage: String,
        type: String,
        bitmap: Bitmap?,
        pendingIntent: PendingIntent?,
        listButton: List<NotificationActionItemDao>?
    ) {
        Timber.tag("TAG_NOTIFICATION").d("Build Notification TextStyle")

        val groupKey = NotificationHelper.getGroupKey(type)
        // Bodies under 20 characters stay on one line: "New chapter" (11 characters) gets no
        // style, while a 25-character body gets BigTextStyle so it can expand.
        val style = if (bodyMessage.length < 20) {
            null
        } else {
            NotificationCompat.BigTextStyle().bigText(bodyMessage)
        }

        val notificationBuilder = NotificationCompat.Builder(
            this,
            NotificationHelper.getChannelId(type)
        )
            .setStyle(style)
            .setContentTitle(titleMessage)
            .setContentText(bodyMessage)
            .setGroup(groupKey)
            .setSmallIcon(R.drawable.ic_notification_app_white)
            .setLargeIcon(bitmap ?: getLargeIcon2())
            .setColor(Color.argb(1, 243, 122, 1))
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)

        // This summary carries no title or text of its own; it only gives the group a summary so
        // that posts of the same type can be bundled.
        val notification = NotificationCompat.Builder(
            this,
            NotificationHelper.getChannelId(type)
        )
            .setSmallIcon(R.drawable.ic_notification_app_white)
            .setGroup(groupKey)
            .setGroupSummary(true)
            .setAutoCancel(true)
            .build()

        if (!listButton.isNullOrEmpty()) {
            addActionButtons(notificationBuilder, listButton)
        }

        if (canPostNotifications()) {
            val notificationManager = NotificationManagerCompat.from(this)
            notificationManager.notify(System.currentTimeMillis().toInt(), notificationBuilder.build())

            // The summary goes out only when there is a group key and on API O or later, under the
            // fixed id for the type, so each new summary replaces the previous one for that type.
            if (!groupKey.isNullOrEmpty() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Timber.tag("TAG_NOTIFICATION").d("Notify Group : %s", groupKey)
                notificationManager.notify(NotificationHelper.getGroupId(type), notification)
            }
        }
    }

    /**
     * From API 33 the runtime POST_NOTIFICATIONS permission decides; on older versions the user's
     * app-wide notification switch decides.
     */
    private fun canPostNotifications(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            NotificationManagerCompat.from(this).areNotificationsEnabled()
        }
    }

    /**
     * Hands the message to a background worker that writes it to the local database, so the write
     * can outlive this service. Title and body may be null; the other values arrive as possibly
     * empty strings.
     */
    private fun saveNotificationToDatabase(
        titleMessage: String?,
        bodyMessage: String?,
        dynamicLink: String,
        referrer: String,
        attachment: String,
        analytics: String,
        type: String
    ) {
        Timber.tag("TAG_NOTIFICATION").d("Save Notification $type to database.")
        // dynamicLink is stored under both the URL key and the dynamic-link key, so the worker can
        // read it from either.
        val workerData = Data.Builder()
            .putString("com.ixvotix.apps.EXTRA_TITLE", titleMessage)
            .putString("com.ixvotix.apps.EXTRA_BODY", bodyMessage)
            .putString("com.ixvotix.apps.EXTRA_URL", dynamicLink)
            .putString("com.ixvotix.apps.EXTRA_REFERRER", referrer)
            .putString("com.ixvotix.apps.EXTRA_ATTACHMENT", attachment)
            .putString("com.ixvotix.apps.EXTRA_ANALYTICS", analytics)
            .putString("com.ixvotix.apps.EXTRA_DYNAMIC_LINK", dynamicLink)
            .putString("com.ixvotix.apps.EXTRA_TYPE", type)
            .build()

        // Marketing messages use the same "notification.announcement" tag as announcements. Each
        // call enqueues a separate request, so the same message received twice is stored twice.
        val insertNotificationWorker = OneTimeWorkRequestBuilder<UpsertNotificationDatabaseWorker>()
            .setInputData(workerData)
            .addTag("notification.announcement")
            .build()

        WorkManager.getInstance(applicationContext)
            .enqueue(insertNotificationWorker)
    }

    /**
     * Posts a comment-reply notification whose tap opens a stack ending at the comment screen for
     * the reply. The id fields are parsed with toInt, so a non-numeric value throws and nothing in
     * this method catches it.
     */
    private fun showCommentReplyNotification(data: Map<String, String>) {
        Timber.tag("TAG_NOTIFICATION").d("Create comment notification.")
        // Up to API O the app's own comment-reply switch decides; above that the method always
        // goes on.
        val enableNotification = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
            NotificationSettings.instance.isEnableNotificationCommentReply
        } else {
            true
        }

        if (!enableNotification) {
            return
        }

        val messageTitle = data["message"]
            ?: "นักเขียนได้ตอบกลับความคิดเห็นของคุณ"

        val messageBody = data["subMessage"] ?: " "
        // A missing "primary" or "chapter" becomes 0, but a missing "story_id" stays null and
        // changes the back stack below.
        val commentId = data["primary"]?.trim()?.toInt() ?: 0
        val novelId = data["story_id"]?.trim()?.toInt()
        val chapterId = data["chapter"]?.trim()?.toInt() ?: 0
        // A reply for the same novel replaces the earlier one from that novel; replies with no
        // novel id all share id 16 and replace each other.
        val notificationId = novelId ?: 16
        val bigText = NotificationCompat.BigTextStyle().bigText(messageBody)

        // Intents are pushed bottom to top, so the last one added is the screen that opens and
        // Back walks down through the earlier ones.
        val resultPendingIntent = TaskStackBuilder.create(this).run {
            val splashIntent = Intent(this@AppFirebaseMessagingService, SplashScreenActivity::class.java)
            val homeIntent = Intent(this@AppFirebaseMessagingService, MainActivity::class.java)

            // The novel id becomes each intent's action; with no novel id this is the string
            // "null".
            splashIntent.action = novelId.toString()
            addNextIntent(splashIntent)

            homeIntent.action = novelId.toString()
            addNextIntent(homeIntent)

            if (novelId != null) {
                val coverIntent = Intent(this@AppFirebaseMessagingService, NovelCoverContentActivity::class.java)
                coverIntent.putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", novelId)
                coverIntent.action = novelId.toString()
                addNextIntent(coverIntent)

                val commentIntent = Intent(this@AppFirebaseMessagingService, CommentActivity::class.java)
                commentIntent.putExtra("com.ixvotix.apps.EXTRA_COMMENT_STATE",
                    CommentStateItemDao(novelId = novelId, chapterId = chapterId))
                commentIntent.action = novelId.toString()
                addNextIntent(commentIntent)

                // The top screen gets the comment id and a bottom position hint and is flagged as
                // opened from a notification, unlike the plain comment screen under it.
                val commentReplyIntent = Intent(AppContextHolder.getInstance().context, CommentActivity::class.java)
                commentReplyIntent.putExtra("com.ixvotix.apps.EXTRA_COMMENT_STATE",
                    CommentStateItemDao(novelId = novelId, chapterId = chapterId, commentId = commentId))
                commentReplyIntent.putExtra("com.ixvotix.apps.EXTRA_POSITION_GUIDE", "bottom")
                commentReplyIntent.putExtra("com.ixvotix.apps.EXTRA_IS_COMMENT_NOTIFICATION", true)
                commentReplyIntent.action = novelId.toString()
                addNextIntent(commentReplyIntent)
            }

            // FLAG_IMMUTABLE is added only from API M, where it exists. UPDATE_CURRENT refreshes
            // the extras of a matching pending intent that is already live.
            val pendingFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
            // Request code 0 is shared by every stack built here, so the per-novel action is what
            // keeps pending intents for different novels apart.
            getPendingIntent(0, pendingFlags)
        }

        // Uses the fixed comment-reply channel and reply group, so it does not depend on
        // NotificationHelper's channel mapping.
        val notification = NotificationCompat.Builder(
            this,
            "NOTIFICATION_CHANNEL_COMMENT_REPLY"
        )
            .setContentTitle(messageTitle)
            .setContentText(messageBody)
            .setStyle(bigText)
            .setGroup("com.ixvotix.apps.REPLY")
            .setContentIntent(resultPendingIntent)
            .setLargeIcon(getLargeIcon2())
            .setSmallIcon(R.drawable.ic_notification_app_white)
            .setColor(Color.argb(1, 243, 122, 1))
            .setAutoCancel(true)
            .build()

        if (canPostNotifications()) {
            getNotificationManager().notify(notificationId, notification)
        }
    }

    /**
     * The whole body is inside try/catch, so malformed JSON or a missing message is logged and
     * sent to Crashlytics instead of crashing the service.
     */
    private fun showCustomNotification(data: Map<String, String>) {
        Timber.tag("TAG_NOTIFICATION").d("Create custom notification.")
        try {
            val url = data["dynamicLink"] ?: ""
            val referrer = data["referrer"] ?: ""
            val analyticsJsonString = data["analytics"] ?: ""

            // An empty analytics string makes Gson return null, so no receive event is sent; the
            // event goes out before any enable check, even if display is later suppressed.
            val collection = Gson().fromJson<NotificationAnalyticsCollectionDao>(
                analyticsJsonString,
                NotificationAnalyticsCollectionDao::class.java
            )
            sendReceiveAnalytics(collection)

            val messageJsonString = data["message"] ?: ""
            // With an empty or missing "message", Gson returns null and reading its title throws,
            // which the catch below records.
            val message = Gson().fromJson<NotificationMessageItemDao>(
                messageJsonString,
                NotificationMessageItemDao::class.java
            )

            // The message's title is held in messageChannel and its body in messageTitle, and they
            // are passed on as notification title and body in that order.
            val messageChannel = message.title
            val messageTitle = message.body

            val actionString = data["extras"] ?: ""

            val attachment = data["attachment"] ?: ""
            val type = data["type"] ?: "announcement"

            // Storage happens before the enable check, so a suppressed announcement, marketing or
            // recommend message is still saved; other types are not stored.
            when (type) {
                "marketing",
                "announcement" -> {
                    saveNotificationToDatabase(
                        messageChannel,
                        messageTitle,
                        url,
                        referrer,
                        attachment,
                        analyticsJsonString,
                        type
                    )
                }

                "recommend" -> {
                    enqueueRecommendWorker(actionString, data, url)
                }
            }

            // DeepLinkActivity gets the dynamic link as its data URI plus the type. Referrer and
            // analytics are attached only when not empty.
            val mainIntent = Intent(this, DeepLinkActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                this.data = Uri.parse(url)

                putExtra("com.ixvotix.apps.EXTRA_TYPE", type)
                if (referrer.isNotEmpty()) {
                    Timber.tag("TAG_NOTIFICATION").d("Notification Referrer : $referrer")
                    putExtra("com.ixvotix.apps.EXTRA_REFERRER", referrer)
                }

                if (analyticsJsonString.isNotEmpty()) {
                    Timber.tag("TAG_NOTIFICATION").d("Notification analytics : $analyticsJsonString")
                    putExtra("com.ixvotix.apps.EXTRA_ANALYTICS", analyticsJsonString)
                }
            }

            // addNextIntentWithParentStack puts the manifest-declared parents of DeepLinkActivity
            // under it, so Back from the link leads into the app.
            val resultPendingIntent: PendingIntent? = TaskStackBuilder.create(this).run {
                addNextIntentWithParentStack(mainIntent)
                val pendingFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                } else {
                    PendingIntent.FLAG_UPDATE_CURRENT
                }
                getPendingIntent(0, pendingFlags)
            }

            // Up to API O a type switched off in the app's settings shows nothing, though
            // analytics and storage above have already run.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O && !NotificationHelper.isEnableNotification(type)) {
                Timber.tag("TAG_NOTIFICATION").d("Disable Notification Type : $type")
                return
            }

            // A missing title or body means no notification; a blank attachment posts text style
            // at once, otherwise the image is loaded first.
            if (messageChannel.isNullOrEmpty() || messageTitle.isNullOrEmpty()) {
                Timber.tag("TAG_NOTIFICATION").d("Notification message null.")
            } else if (attachment.isBlank()) {
                resultPendingIntent?.let { pending ->
                    showTextStyleNotification(messageChannel, messageTitle, type, null, pending, null)
                }
            } else {
                resultPendingIntent?.let { pending ->
                    loadNotificationImage(attachment, messageChannel, messageTitle, type, pending, null)
                }
            }

        } catch (exception: Exception) {
            Timber.tag("TAG_NOTIFICATION").e(exception)
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
    }

    /**
     * Shows a chapter-update notification only when the message has a novel id, and opens the
     * reader on that chapter when a chapter id is also present. Non-numeric ids throw from toInt.
     */
    private fun showFavoriteNotification(data: Map<String, String>) {
        Timber.tag("TAG_NOTIFICATION").d("Create favorite notification.")
        val enableNotification = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
            NotificationSettings.instance.isEnableNotificationChapterUpdate
        } else {
            true
        }

        if (!enableNotification) {
            return
        }

        val messageTitle = resources.getString(R.string.app_name)
        val messageBody = data["message"]
            ?: "นิยายอัปเดตตอนใหม่แล้วจ้า"

        // Unlike the comment-reply handler, a missing chapter stays null here, and that decides
        // whether a reader screen is pushed.
        val novelId = data["story_id"]?.trim()?.toInt()
        val chapterId = data["chapter"]?.trim()?.toInt()

        val bigText = NotificationCompat.BigTextStyle().bigText(messageBody)

        TaskStackBuilder.create(this).run {
            val splashIntent = Intent(this@AppFirebaseMessagingService, SplashScreenActivity::class.java)
            val homeIntent = Intent(this@AppFirebaseMessagingService, MainActivity::class.java)

            splashIntent.action = novelId.toString()
            addNextIntent(splashIntent)
            homeIntent.action = novelId.toString()
            addNextIntent(homeIntent)

            // With no novel id the stack is built but nothing is posted, so such messages never
            // show.
            if (novelId != null) {
                val coverIntent = Intent(
                    this@AppFirebaseMessagingService,
                    NovelCoverContentActivity::class.java
                )
                coverIntent.putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", novelId)
                coverIntent.action = novelId.toString()
                addNextIntent(coverIntent)

                // Without a chapter the stack ends at the novel cover; with one, the reader opens
                // on top of the cover.
                if (chapterId != null) {
                    val readerIntent = NovelReaderActivity.starterIntent(
                        this@AppFirebaseMessagingService,
                        novelId,
                        chapterId
                    )
                    readerIntent.action = novelId.toString()
                    addNextIntent(readerIntent)
                }

                // ONE_SHOT makes the pending intent usable only once, unlike UPDATE_CURRENT in the
                // other builders.
                val resultPendingIntent = getPendingIntent(
                    0,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
                    } else {
                        PendingIntent.FLAG_ONE_SHOT
                    }
                )

                val notification = NotificationCompat.Builder(
                    this@AppFirebaseMessagingService,
                    "NOTIFICATION_CHANNEL_CHAPTER_UPDATE"
                )
                    .setContentTitle(messageTitle)
                    .setContentText(messageBody)
                    .setStyle(bigText)
                    .setGroup("com.ixvotix.apps.NOVEL")
                    .setContentIntent(resultPendingIntent)
                    .setLargeIcon(getLargeIcon2())
                    .setSmallIcon(R.drawable.ic_notification_app_white)
                    .setColor(Color.argb(1, 243, 122, 1))
                    .setAutoCancel(true)
                    .build()

                if (canPostNotifications()) {
                    // The novel id is the notification id, so a newer update for the same novel
                    // replaces the older one.
                    getNotificationManager().notify(novelId, notification)
                }
            }
        }
    }

    /**
     * Shows a pack-sale notification that opens the novel's package screen. It follows the
     * comment-reply pattern: a settings check up to API O, id fallback 16, and toInt throwing on
     * non-numeric ids.
     */
    private fun showPackSellNotification(data: Map<String, String>) {
        Timber.tag("TAG_NOTIFICATION").d("Create pack sell notification.")
        val enableNotification = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
            NotificationSettings.instance.isEnableNotificationPackPurchase
        } else {
            true
        }

        if (!enableNotification) {
            return
        }

        val messageBody = data["message"] ?: " "
        val novelId = data["story_id"]?.trim()?.toInt()
        val packId = data["pack_id"]?.trim()?.toInt()

        // Sales for the same novel replace each other; sales with no novel id share id 16.
        val notificationId = novelId ?: 16
        val bigText = NotificationCompat.BigTextStyle().bigText(messageBody)

        val resultPendingIntent = TaskStackBuilder.create(this).run {
            val splashIntent = Intent(this@AppFirebaseMessagingService, SplashScreenActivity::class.java)
            val homeIntent = Intent(this@AppFirebaseMessagingService, MainActivity::class.java)

            splashIntent.action = novelId.toString()
            addNextIntent(splashIntent)
            homeIntent.action = novelId.toString()
            addNextIntent(homeIntent)

            // Pack sell intents carry the novel id as their action, so each novel's stack matches
            // separately.
            if (novelId != null) {
                val coverIntent = Intent(this@AppFirebaseMessagingService, NovelCoverContentActivity::class.java)
                coverIntent.putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", novelId)
                coverIntent.action = novelId.toString()

                val packIntent = Intent(this@AppFirebaseMessagingService, NovelPackageActivity::class.java)
                packIntent.putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", novelId)
                packIntent.putExtra("com.ixvotix.apps.EXTRA_PACK_ID", packId)
                packIntent.action = novelId.toString()

                addNextIntent(coverIntent)
                addNextIntent(packIntent)
            }

            val pendingFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
            getPendingIntent(0, pendingFlags)
        }

        val notification = NotificationCompat.Builder(
            this,
            "NOTIFICATION_CHANNEL_PACK_PURCHASE"
        )
            .setContentTitle(resources.getString(R.string.app_name))
            .setContentText(messageBody)
            .setStyle(bigText)
            .setGroup("com.ixvotix.apps.NOVEL_PACK")
            .setContentIntent(resultPendingIntent)
            .setLargeIcon(getLargeIcon2())
            .setSmallIcon(R.drawable.ic_notification_app_white)
            .setColor(Color.argb(1, 243, 122, 1))
            .setAutoCancel(true)
            .build()

        if (canPostNotifications()) {
            getNotificationManager().notify(notificationId, notification)
        }
    }

    /**
     * The recommend worker gets the raw "extras" string, the payload's own "url" value (null when
     * absent) and the dynamic link, so the two URL keys can differ.
     */
    private fun enqueueRecommendWorker(actionString: String, data: Map<String, String>, url: String) {
        Timber.tag("TAG_NOTIFICATION").d("Notification Recommend Type")
        // putString accepts the null from a missing "url" key, so the worker must handle a missing
        // value.
        val workerData = Data.Builder()
            .putString("com.ixvotix.apps.EXTRA_DATA", actionString)
            .putString("com.ixvotix.apps.EXTRA_URL", data["url"])
            .putString("com.ixvotix.apps.EXTRA_DYNAMIC_LINK", url)
            .build()

        val insertNotificationWorker =
            OneTimeWorkRequestBuilder<InsertNotificationRecommendDatabaseWorker>()
                .setInputData(workerData)
                .addTag("notification.recommend")
                .build()

        WorkManager.getInstance(applicationContext)
            .enqueue(insertNotificationWorker)
    }

    /**
     * Decodes the app drawable on every call with no caching, so each notification built decodes
     * it again.
     */
    private fun getLargeIcon2(): Bitmap? {
        return BitmapFactory.decodeResource(resources, R.drawable.ic_niyay_dekd)
    }

    /**
     * Uses the application context, so the manager does not depend on this service's lifetime.
     */
    private fun getNotificationManager(): NotificationManagerCompat {
        return NotificationManagerCompat.from(applicationContext)
    }
}
