/*
 * Downloads the chapters of a purchased novel pack one request at a time on the IntentService
 * worker thread and stores each chapter in the local database, keeping the service in the
 * foreground with a progress notification. Each start intent carries story, pack and user ids plus
 * pack JSON. start checks these, saves the pack info, builds the chapter id list and hands it to
 * runDownload, which calls itself once per chapter until the list is empty. After every step it
 * updates the progress notice and sends a local broadcast with the total and remaining counts,
 * using the action "storyId_packId". countQueue counts starts not yet finished and decides when
 * stopSelf may end the service; a failed chapter posts an error notice and ends that pack's run.
 */
package com.ixvotix.apps.service.pack

import android.annotation.SuppressLint
import android.app.IntentService
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.IBinder

import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import app.util.AppContextHolder
import app.util.JsonWrapper
import com.ixvotix.apps.R
import com.ixvotix.apps.activity.HomeActivity
import com.ixvotix.apps.activity.NovelPackActivity
import com.ixvotix.apps.activity.UserPurchasedListActivity
import com.ixvotix.apps.data.api.ApiService
import com.ixvotix.apps.db.NovelDatabase
import com.ixvotix.apps.db.entity.NovelChapterEntity
import com.ixvotix.apps.db.entity.PackInfoEntity
import com.ixvotix.apps.libraries.Config.AppNotificationConfig
import com.google.gson.Gson

import org.threeten.bp.Instant
import org.threeten.bp.ZoneOffset

import timber.log.Timber

/**
 * Intents are handled one after another on a single worker thread, so a second pack starts only
 * after the first pack's runDownload recursion returns.
 */
class PackDownloadForegroundService : IntentService("PackDownloadForegroundService") {
    companion object {
        /**
         * Fixed ids: each progress update replaces the previous progress notice through
         * startForeground, and each error replaces the previous error notice.
         */
        private const val NOTIFICATION_ID_PROGRESS = 25
        private const val NOTIFICATION_ID_ERROR = 26

        /**
         * Keys for the extras that start reads from each start intent.
         */
        const val EXTRA_PACK_INFO = "com.ixvotix.apps.service.PackDownloadService.EXTRA_PACK_INFO"
        const val EXTRA_PACK_HEADER_INFO = "com.ixvotix.apps.service.PackDownloadService.EXTRA_PACK_HEADER_INFO"
        const val EXTRA_PACK_ID = "com.ixvotix.apps.service.PackDownloadService.EXTRA_PACK_ID"
        const val EXTRA_STORY_ID = "com.ixvotix.apps.service.PackDownloadService.EXTRA_STORY_ID"
        const val EXTRA_USER_ID = "com.ixvotix.apps.service.PackDownloadService.EXTRA_USER_ID"

        /**
         * Keys for the extras that runDownload puts into the local broadcast: the pack's chapter
         * total and how many chapters are still queued.
         */
        const val EXTRA_TOTAL_DOWNLOAD = "com.ixvotix.apps.service.PackDownloadService.EXTRA_TOTAL_DOWNLOAD"
        const val EXTRA_QUEUE_SIZE = "com.ixvotix.apps.service.PackDownloadService.EXTRA_QUEUE_SIZE"
        const val EXTRA_ALLOW_DOWNLOAD = "com.ixvotix.apps.service.PackDownloadService.EXTRA_ALLOW_DOWNLOAD"
    }

    /**
     * Serializes each chapter response body into the stored info column.
     */
    private var gson: Gson = Gson()
    private val apiService = ApiService()

    /**
     * Number of start requests received but not yet finished or failed. It is incremented on the
     * main thread in onStartCommand and decremented on the worker thread, hence the synchronized
     * blocks.
     */
    private var countQueue = 0

    /**
     * Chapter total of the pack in progress, set by runDownload and read as the progress maximum.
     */
    private var totalDownload = 0

    /**
     * Recreated by start for every pack; runDownload must not run before start assigns it, or the
     * lateinit access throws.
     */
    private lateinit var broadcastIntent: Intent

    override fun onCreate() {
        Timber.d("onCreate")
        super.onCreate()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Timber.d("onStartCommand")
        // Counted before the intent is queued, so a run that ends earlier sees this pending pack
        // and skips stopSelf, which would stop the service and drop the queued intent.
        synchronized(this) { countQueue++ }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onHandleIntent(intent: Intent?) {
        Timber.d("onHandleIntent")
        start(intent)
    }

    /**
     * No binding: clients only start the service.
     */
    override fun onBind(intent: Intent?): IBinder? {
        Timber.d("onBind")
        return null
    }

    override fun onDestroy() {
        Timber.d("Service destroy")
        super.onDestroy()
    }

    private fun createProgressNotification(
        storyId: Int,
        packId: Int,
        title: String,
        body: String,
        progress: Int,
        maxProgress: Int
    ): Notification {
        return NotificationCompat.Builder(
            this,
            "NOTIFICATION_CHANNEL_PACK_DOWNLOAD"
        )
            .apply {
                setContentTitle(title)
                setContentText(body)
                setSmallIcon(R.drawable.ic_notification_app_white)
                setLargeIcon(
                    setBitMapUpdateProgress()
                )
                // Not auto-cancelled, so tapping the notice does not dismiss the progress
                // notification.
                setAutoCancel(false)
                setContentIntent(
                    openPackActivity(
                        storyId,
                        packId
                    )
                )
                // Determinate bar showing progress out of maxProgress, for example 2 of 5
                // chapters.
                setProgress(maxProgress, progress, false)
                color = ContextCompat.getColor(
                    this@PackDownloadForegroundService,
                    R.color.DekDOrange
                )
                priority = Notification.PRIORITY_DEFAULT

            }.build()
    }

    private fun showDownloadSuccessNotification(
        storyId: Int,
        packId: Int,
        packName: String
    ) {
        // The app's own setting is checked only up to Android O; on later versions this check is
        // skipped and the notice is always posted.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O && !AppNotificationConfig.getInstance()
                .isEnableNotificationPackDownload()
        ) {
            Timber.tag("TAG_NOTIFICATION").d("Disable Notification Pack Download")
            return
        }
        // Posted with id storyId + packId, so story 10 pack 5 and story 5 pack 10 both get id 15
        // and are told apart only by their tags.
        val notification = NotificationCompat.Builder(
            this,
            "NOTIFICATION_CHANNEL_PACK_DOWNLOAD"
        )
            .apply {
                setContentTitle("ดาวน์โหลดแพ็กเกจนิยายเรียบร้อย")
                setContentText("เริ่มอ่านนิยาย$packName")
                setSmallIcon(R.drawable.ic_notification_app_white)
                setLargeIcon(setBitMapSuccess())
                setContentIntent(
                    openPackActivity(
                        storyId,
                        packId
                    )
                )
                setAutoCancel(true)
                color = ContextCompat.getColor(
                    this@PackDownloadForegroundService,
                    R.color.DekDOrange
                )
                priority = Notification.PRIORITY_DEFAULT
            }.build()
        // The tag, for example "10_5", keeps each pack's success notice apart from other packs and
        // from the untagged progress and error notifications.
        getNotificationManager().notify("${storyId}_$packId", (storyId + packId), notification)
    }

    /**
     * Large icon for the progress notice, decoded from resources on every update.
     */
    private fun setBitMapUpdateProgress(): Bitmap {
        return BitmapFactory.decodeResource(
            this.resources,
            R.drawable.ic_notification_download
        )
    }

    /**
     * Large icon shared by the success and error notices.
     */
    private fun setBitMapSuccess(): Bitmap {
        return BitmapFactory.decodeResource(
            this.resources,
            R.drawable.ic_notification_download_success
        )
    }

    /**
     * With amount 20, a 25-character title becomes its first 20 characters followed by "...",
     * while a title of 20 characters or fewer is returned unchanged.
     */
    private fun fixLengthNamePack(text: String, amount: Int): String {
        var template = text

        if (template.length > amount) {
            template = template.substring(0, amount) + "..."
        }
        return template
    }

    /**
     * Builds a back stack of HomeActivity, then UserPurchasedListActivity, then NovelPackActivity
     * with the story and pack ids, so pressing Back from the pack screen goes through the
     * purchased list to home. The request code is the hash of "storyId_packId", so each pack gets
     * its own PendingIntent, and FLAG_ONE_SHOT lets it fire only once.
     */
    private fun openPackActivity(storyId: Int, packId: Int): PendingIntent? {
        Timber.tag("SERVICE_PENDING_INTENT")
            .d("open pack by story Id : $storyId   pack Id : $packId")
        val intents = Intent(this, HomeActivity::class.java)
        val intentsPack =
            Intent(this, UserPurchasedListActivity::class.java)
        val intentView = Intent(this, NovelPackActivity::class.java).apply {
            putExtra("com.ixvotix.apps.EXTRA_STORY_ID", storyId)
            putExtra("com.ixvotix.apps.EXTRA_PACK_ID", packId)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        // Create the PendingIntent

        return TaskStackBuilder.create(this).run {
            addNextIntent(intents)
            addNextIntent(intentsPack)
            addNextIntent(intentView)
            getPendingIntent(
                "${storyId}_$packId".hashCode(),
                PendingIntent.FLAG_ONE_SHOT
            )
        }
    }

    private fun getNotificationManager(): NotificationManager {
        return getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * Used by every failure path: invalid ids, an unsuccessful response and an exception. Because
     * the id is fixed, only the latest error stays shown.
     */
    private fun showNotificationError() {
        val notification = NotificationCompat.Builder(this, "NOTIFICATION_CHANNEL_PACK_DOWNLOAD").apply {
            setContentTitle("เกิดข้อผิดพลาดในการดาวน์โหลดแพ็กเกจนิยาย")
            setContentText("กรุณาลองใหม่อีกครั้งในภายหลัง")
            setSmallIcon(R.drawable.ic_notification_app_white)
            setLargeIcon(setBitMapSuccess())
            setAutoCancel(true)
            color = ContextCompat.getColor(
                this@PackDownloadForegroundService,
                R.color.DekDOrange
            )
            // Higher priority than the progress and success notices.
            priority = Notification.PRIORITY_HIGH
        }.build()
        getNotificationManager().notify(NOTIFICATION_ID_ERROR, notification)
    }

    /**
     * Calls startForeground with the same id on every step, which keeps the service in the
     * foreground and replaces the previous progress notice. The text shows the title cut to 20
     * characters and the first and last chapter ids of the list.
     */
    private fun updateProgressDownloadPack(
        progress: Int,
        storyId: Int,
        packId: Int,
        packTitle: String,
        firstChapter: Int,
        lastChapter: Int
    ) {
        // The maximum is the number of chapters in the pack, set by runDownload.
        val totalSize = totalDownload
        Timber.d("updateProgressDownloadPack progress : $progress  / Max Progress : $totalSize")
        startForeground(NOTIFICATION_ID_PROGRESS, createProgressNotification(storyId, packId, "กำลังดาวน์โหลด", "${fixLengthNamePack(packTitle, 20)} (ตอนที่ $firstChapter - $lastChapter)", progress, totalSize))
    }

    /**
     * Stores the raw pack JSON strings with the user and pack ids before any chapter is fetched.
     */
    private fun savePackInfo(
        uid: Int,
        packId: Int,
        packInfo: String,
        packHeaderInfo: String
    ) {
        val packInfoEntity =
            PackInfoEntity().apply {
                this.uid = uid
                this.packId = packId
                this.packInfo = packInfo
                this.packHeaderInfo = packHeaderInfo

                // expireDate is set to the current instant, expressed in UTC.
                val expire: Instant = Instant.now()
                expireDate = expire.atOffset(ZoneOffset.UTC)
            }
        NovelDatabase.getAppDatabase(AppContextHolder.getInstance().context).novelDao()
            .insetPackInfo(packInfoEntity)
    }

    /**
     * Handles one chapter per call and recurses on success, so the stack depth grows with the
     * chapter count, and chapterIdList is consumed in place. Example: with totalChapter 5 and 3
     * ids left, progress is 2 of 5. The final call, with an empty list, reports 5 of 5 and a queue
     * size of 0 before the success notice.
     */
    @SuppressLint("CheckResult")
    private fun runDownload(
        uid: Int,
        storyId: Int,
        packId: Int,
        packTitle: String,
        chapterIdList: MutableList<String>,
        totalChapter: Int,
        firstChapter: Int,
        lastChapter: Int
    ) {
        Timber.tag("SERVICE_PENDING_INTENT")
            .d("run download by story Id : $storyId   pack Id : $packId")
        totalDownload = totalChapter
        updateProgressDownloadPack(
            totalChapter - chapterIdList.size,
            storyId,
            packId,
            packTitle,
            firstChapter,
            lastChapter
        )

        // The same intent object is reused for each step, so these puts overwrite the previous
        // step's values.
        broadcastIntent.putExtra(
            EXTRA_TOTAL_DOWNLOAD,
            totalChapter
        )

        broadcastIntent.putExtra(
            EXTRA_QUEUE_SIZE,
            chapterIdList.size
        )

        LocalBroadcastManager.getInstance(this).sendBroadcast(broadcastIntent)

        if (chapterIdList.isNotEmpty()) {
            // The head of the list is the next chapter to fetch.
            val chapterId = Integer.parseInt(chapterIdList.first())
            val api = apiService.downloadChapterInPack(storyId, chapterId)

            try {
                // execute runs the request synchronously on the worker thread, which the
                // one-chapter-at-a-time flow relies on.
                val resp = api.execute()
                if (resp.isSuccessful) {

                    Timber.d("Response success chapterId $chapterId")
                    val body = resp.body()

                    val novelChapterEntity =
                        NovelChapterEntity().apply {
                            this.uid = uid
                            this.storyId = storyId
                            this.chapterId = chapterId
                            this.packId = packId
                            // The whole response body is kept as JSON; title and updateAt stay
                            // null when the body or its data is null.
                            this.info = gson.toJson(body)
                            this.title = body?.data?.title
                            this.updateAt = body?.data?.updateAt
                        }

                    NovelDatabase.getAppDatabase(AppContextHolder.getInstance().context).novelDao()
                        .insertNovel(
                            novelChapterEntity
                        )

                    // Removes the first entry equal to the id's decimal text before recursing on
                    // the shorter list.
                    chapterIdList.remove(chapterId.toString())

                    runDownload(
                        uid,
                        storyId,
                        packId,
                        packTitle,
                        chapterIdList,
                        totalChapter,
                        firstChapter,
                        lastChapter
                    )

                } else {
                    Timber.d("Response fail chapterId $chapterId")
                    // A failed chapter ends the pack: the rest of the list is not tried, and the
                    // service stops only if no other start is still counted.
                    showNotificationError()
                    if (synchronized(this) { --countQueue } <= 0) stopSelf()
                }

            } catch (e: Exception) {
                Timber.e("Fail chapterId $chapterId : $e")
                showNotificationError()
                if (synchronized(this) { --countQueue } <= 0) stopSelf()
            }

        } else {
            // One queued pack finished, so the count is decremented.
            val remaining = synchronized(this) { --countQueue }
            showDownloadSuccessNotification(storyId, packId, packTitle)

            // stopSelf runs only once the last counted start has finished.
            if (remaining <= 0) stopSelf()
        }
    }

    /**
     * Keeps only digits and commas, then splits on commas: "[12, 13,14]" becomes ["12", "13",
     * "14"], while "[]" or a null string gives null.
     */
    private fun transformStringToChapterIDList(chapterList: String?): MutableList<String>? {
        val chapterListStringValidate = chapterList?.replace("[^0-9,]".toRegex(), "")

        if (chapterListStringValidate == null || chapterListStringValidate.isBlank() || chapterListStringValidate.isEmpty()) return null

        return chapterListStringValidate.split(",".toRegex()).toMutableList()
    }

    private fun start(intent: Intent?) {
        Timber.d("start")

        // A missing intent or extra gives 0 for the ids, which the check below treats as invalid.
        val uid = intent?.getIntExtra(EXTRA_USER_ID, 0) ?: 0
        val storyId = intent?.getIntExtra(EXTRA_STORY_ID, 0) ?: 0
        val packId = intent?.getIntExtra(EXTRA_PACK_ID, 0) ?: 0
        val packInfo = intent?.getStringExtra(EXTRA_PACK_INFO) ?: ""
        val packHeaderInfo = intent?.getStringExtra(EXTRA_PACK_HEADER_INFO) ?: ""

        val allowDownload = intent?.getBooleanExtra(EXTRA_ALLOW_DOWNLOAD, false)

        // A zero story or pack id ends this request with the error notice.
        if (storyId == 0 || packId == 0) {
            Timber.d("story and packId is null.")
            showNotificationError()
            stopSelf()
            return
        }

        Timber.tag("SERVICE_PENDING_INTENT")
            .d("---- prepare download by story Id : $storyId   pack Id : $packId")

        // The action text "storyId_packId" lets a listener subscribe to one pack's progress.
        broadcastIntent =
            Intent("${storyId}_$packId")


        // Pack info is saved even when no chapter list is found below.
        savePackInfo(uid, packId, packInfo, packHeaderInfo)
        val jsonPackInfo = JsonWrapper(packInfo)
        // Reads the paid and free chapter lists and the pack name from data.pack in the pack JSON.
        val chapterList = jsonPackInfo["data"]["pack"]["chapter_list"].toString()
        val chapterFree = jsonPackInfo["data"]["pack"]["chapter_free"].toString()
        val activityTitle = jsonPackInfo["data"]["pack"]["name", String::class.java] ?: ""

        var chapterFreeList: MutableList<String>? = null

        if (chapterFree.isNotEmpty()) {
            chapterFreeList = transformStringToChapterIDList(chapterFree)
        }

        var chapterPaidList: MutableList<String>? = null

        if (chapterList.isNotEmpty()) {
            chapterPaidList = transformStringToChapterIDList(chapterList)
        }

        Timber.d(chapterFreeList.toString())

        // Free chapters are downloaded only together with a non-empty paid list. The combined list
        // puts free ids first, so the range shown runs from the first free id to the last paid id.
        if (!chapterFreeList.isNullOrEmpty() && chapterFreeList.isNotEmpty()) {
            if (!chapterPaidList.isNullOrEmpty() && chapterPaidList.isNotEmpty()) {
                val combineChapterList = (chapterFreeList + chapterPaidList).toMutableList()
                runDownload(uid, storyId, packId, activityTitle, combineChapterList, combineChapterList.size, Integer.parseInt(combineChapterList.first()), Integer.parseInt(combineChapterList.last()))
                return
            }
        }

        // Otherwise only the paid list is downloaded; when it is null or empty, no download
        // starts.
        if (!chapterPaidList.isNullOrEmpty() && chapterPaidList.isNotEmpty()) runDownload(uid, storyId, packId, activityTitle, chapterPaidList, chapterPaidList.size, Integer.parseInt(chapterPaidList.first()), Integer.parseInt(chapterPaidList.last()))
    }
}
