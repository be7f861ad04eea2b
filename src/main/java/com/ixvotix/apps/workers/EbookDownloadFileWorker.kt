/*
 * Downloads one ebook file in a WorkManager background job, saves it under a per-user private
 * folder, optionally unlocks it, and records it in the local ebook database. doWork rebuilds an
 * EbookLoadingItemDao from the input Data written by buildData. initDownload then fetches the
 * response body, and downloadFile streams it to disk while publishing progress through setProgress
 * and, for RELEASE books, a foreground notification. When key and iv are both present, PDFs get a
 * password derived by hashing them, and other formats are decrypted with AES-GCM into a plain
 * file. The fields ebookItem, fileDirEbook, fileName, filePath and password are shared state, set
 * in that order and read later by the completion and error paths.
 */
package com.ixvotix.apps.workers

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.ixvotix.apps.R
import com.ixvotix.apps.core.database.EbookDatabase
import com.ixvotix.apps.core.model.ebook.DownloadProgressItem
import com.ixvotix.apps.core.model.novel.CategoryItemDao
import com.ixvotix.apps.data.api.AppApiClient
import com.ixvotix.apps.data.model.ebook.EbookLoadingItemDao
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import download.DownloadErrorCode
import download.DownloadState
import app.ebook.EbookExtension
import app.ebook.Ebook
import app.ebook.EbookType
import analytics2.toEbookExtension
import analytics2.toEbookType
import analytics2.toSHA256
import analytics2.toSHA384
import analytics2.toSHA512
import analytics2.toStringTwoDecimals
import kotlinx.coroutines.delay
import app.api2.ApiClient
import okhttp3.ResponseBody
import app.session.UserManager
import timber.log.Timber
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.math.pow

/**
* Worker to download.
* */

class EbookDownloadFileWorker(
    private val appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    // File variable.
    private lateinit var ebookItem: EbookLoadingItemDao
    /**
     * Set by setupFilePaths together with fileName; being lateinit, reading either before that
     * call throws.
     */
    private lateinit var fileDirEbook: File
    private lateinit var fileName: String
    /**
     * Path that onDownloadComplete stores and onDownloadError deletes. It stays empty until
     * setupFilePaths runs, and decryption later points it at the plain file.
     */
    private var filePath: String = ""
    /**
     * Total size in megabytes, computed from the Content-Length on every loop pass.
     */
    private var totalFileSize = 0.0
    /**
     * Stays empty unless generatePassword runs, so only encrypted PDFs get a stored password.
     */
    private var password = ""
    /**
     * decryptFileToInternalStorage returns Unit, so it reports failure through this flag, which
     * downloadFile checks to return failure.
     */
    private var decryptFailed = false

    override suspend fun doWork(): Result {

        val inputData = inputData

        // These keys must match the ones written in buildData. A missing int reads as 0 and a
        // missing string as empty.
        ebookItem = EbookLoadingItemDao().apply {
            storyId = inputData.getInt("com.ixvotix.apps.DATA_NOVEL_ID", 0)
            ebookId = inputData.getInt("EBOOK_ID", 0)
            ebookTitle = inputData.getString("com.ixvotix.apps.DATA_EBOOK_TITLE").orEmpty()
            username = inputData.getString("com.ixvotix.apps.EBOOK_USER_NAME").orEmpty()
            aliasname = inputData.getString("com.ixvotix.apps.EBOOK_ALIAS_NAME").orEmpty()
            publisherTag = inputData.getString("com.ixvotix.apps.EBOOK_PUBLISHER_TAG").orEmpty()
            categoryItemDao = CategoryItemDao(
                main = inputData.getInt("com.ixvotix.apps.DATA_MAIN_CATEGORY", 0),
                mainTitle = inputData.getString("com.ixvotix.apps.DATA_MAIN_TITLE_CATEGORY").orEmpty(),
                sub = inputData.getInt("com.ixvotix.apps.DATA_SUB_CATEGORY", 0),
                subTitle = inputData.getString("com.ixvotix.apps.DATA_SUB_TITLE_CATEGORY").orEmpty()
            )
            thumbUrl = inputData.getString("com.ixvotix.apps.EBOOK_THUMBNAIL").orEmpty()
            // Falls back to SAMPLE and PDF when the string is absent or the conversion yields
            // null.
            ebookType = inputData.getString("com.ixvotix.apps.DATA_EBOOK_TYPE")?.toEbookType() ?: EbookType.SAMPLE
            ebookExtension = inputData.getString("com.ixvotix.apps.DATA_EBOOK_FILE_TYPE")?.toEbookExtension()
                ?: EbookExtension.PDF
            downloadPath = inputData.getString("com.ixvotix.apps.DATA_EBOOK_DOWNLOAD_PATH").orEmpty()
            // buildData writes key and iv only for RELEASE books, so other types arrive with them
            // empty and skip decryption.
            key = inputData.getString("com.ixvotix.apps.DATA_EBOOK_KEY").orEmpty()
            iv = inputData.getString("com.ixvotix.apps.DATA_EBOOK_IV").orEmpty()
        }

        // A zero id or an empty path fails at once: no request is made, no file is touched and no
        // progress is published.
        if ((ebookItem.ebookId > 0) && ebookItem.downloadPath.isNotEmpty()) {
            return initDownload()
        } else {
            return Result.failure()
        }
    }

    /**
     * Init and start to download book file.
     * */
    private suspend fun initDownload(): Result {
        Timber.tag("TAG_EBOOK").d("initDownload")

        val downloadService = AppApiClient(ApiClient.download())
        val downloadFileService = downloadService.downloadFileService

        // The call is executed in place and its nullable body is handed to downloadFile. An
        // IOException maps to IO_EXCEPTION and any other exception to DOWNLOAD_FAIL.
        val call = downloadFileService.downloadFile(ebookItem.downloadPath)
        try {
            val responseBody = call.execute().body()
            return responseBody.downloadFile()
        } catch (e: IOException) {
            Timber.tag("TAG_EBOOK").e((e))
            Firebase.crashlytics.recordException(e)
            return onDownloadError(DownloadErrorCode.IO_EXCEPTION)
        } catch (e: Exception) {
            Timber.tag("TAG_EBOOK").e((e))
            Firebase.crashlytics.recordException(e)
            return onDownloadError(DownloadErrorCode.DOWNLOAD_FAIL)
        }
    }

    /**
     * Start downloading book file.
     * */
    private suspend fun ResponseBody?.downloadFile(): Result {
        Timber.tag("TAG_EBOOK").d("Start download sample file.")

        var total: Long = 0
        // fileSize is 0 when the body is null, and OkHttp reports -1 when the length is unknown;
        // the progress formula below treats a negative size as 0%.
        val fileSize = this@downloadFile?.contentLength() ?: 0L
        val totalKb = this@downloadFile?.contentLength()?.div(1024.0)
        val totalMb = totalKb?.div(1024.0)

        Timber.tag("TAG_EBOOK").d("download file size : $fileSize Byte.")
        Timber.tag("TAG_EBOOK").d("download file size : $totalKb KB.")
        Timber.tag("TAG_EBOOK").d("download file size : $totalMb MB.")

        // Must run before the file is opened, so that filePath names the file being written and a
        // later error deletes the partial download.
        setupFilePaths()

        val file = File(fileDirEbook, fileName)
        var input: BufferedInputStream? = null
        var output: FileOutputStream? = null

        try {
            // The body's stream is read 4096 bytes at a time through an 8192-byte buffer. A null
            // body leaves no stream to read, and the failure lands in the catch blocks.
            input = BufferedInputStream(this@downloadFile?.byteStream(), 8192)

            output = FileOutputStream(file)

            var data = ByteArray(4096)
            var count: Int
            var current = 0.0
            val startTime = System.currentTimeMillis()
            var timeCount = 1

            // read returns -1 at end of stream. Otherwise count holds the bytes from this pass and
            // total accumulates them.
            while (input.read(data).also { count = it } != -1) {
                total += count

                // Bytes are converted to megabytes by dividing by 1024²; for example, 5,242,880
                // bytes gives 5.0.
                totalFileSize = fileSize / (1024.0.pow(2.0))
                val currentDownloadSize = total / (1024.0.pow(2.0))
                current = currentDownloadSize
                // The percentage is computed in Long before toInt. For example, 1,048,576 of
                // 4,194,304 bytes gives 25.
                val progress = if (fileSize < 0) 0 else ((100 * total) / fileSize).toInt()

                Timber.tag("TAG_EBOOK").d("total : $total")
                Timber.tag("TAG_EBOOK").d("totalFileSize : $totalFileSize")
                Timber.tag("TAG_EBOOK").d("current : $current")
                Timber.tag("TAG_EBOOK").d("progress : $progress")

                val currentTime = System.currentTimeMillis() - startTime

                // Setup download progress schema
                val downloadProgressItem = DownloadProgressItem()
                downloadProgressItem.totalFileSize = totalFileSize

                Timber.tag("TAG_EBOOK").d("currentTime : $currentTime")
                Timber.tag("TAG_EBOOK").d("timeCount : $timeCount")
                Timber.tag("TAG_EBOOK").d("----------------------------- \n")

                if (downloadProgressItem.progress != progress) {
                    downloadProgressItem.currentFileSize = currentDownloadSize
                    downloadProgressItem.progress = progress

                    // Reports the percentage to observers of this work. RELEASE books also promote
                    // the worker to foreground with a progress notification.
                    sendDownloadProgress(progress)

                    /**
                     * Creating Progress Notification.
                     * */
                    if (ebookItem.ebookType == EbookType.RELEASE)
                        setProgressNotification(downloadProgressItem)
                }

                // Bytes are written after progress is published, so the reported count includes
                // the chunk currently being written.
                output.write(data, 0, count)
            }

            // The streams are closed before decryption, because decryption reopens the same file
            // by path. The finally block closes them again, which has no effect on already-closed
            // file streams.
            output.flush()
            output.close()
            input.close()

            if (!ebookItem.key.isNullOrEmpty() && !ebookItem.iv.isNullOrEmpty()) {
                /**
                 * Decrypting downloaded file.
                 * --- start
                 * */
                sendDecryptingState()

                // PDFs are not rewritten on disk: the encrypted file stays in place and a derived
                // password is stored with the record instead.
                if (ebookItem.ebookExtension == EbookExtension.PDF) {

                    generatePassword(ebookItem.key, ebookItem.iv)
                } else {
                    decryptFileToInternalStorage()
                    // onDownloadError has already reported DECRYPT_FAIL and deleted filePath, so
                    // only the one-second pause and the failure result remain.
                    if (decryptFailed) {
                        delay(1000)
                        return Result.failure()
                    }
                }
                /**
                 * Decrypting downloaded file.
                 * --- end
                 * */
            } else {
                // With no key or iv the file was written under its plain name, so it is recorded
                // directly.
                onDownloadComplete()
            }
            delay(1000)

            return Result.success()
        } catch (e: FileNotFoundException) {
            Timber.tag("TAG_EBOOK").e((e))
            Firebase.crashlytics.recordException(e)
            onDownloadError(DownloadErrorCode.FILE_NOT_FOUND)
        } catch (e: IOException) {
            Timber.tag("TAG_EBOOK").e((e))
            Firebase.crashlytics.recordException(e)
            onDownloadError(DownloadErrorCode.IO_EXCEPTION)
        } catch (e: Exception) {
            Timber.tag("TAG_EBOOK").e((e))
            Firebase.crashlytics.recordException(e)
            onDownloadError(DownloadErrorCode.OTHER_EXCEPTION)
        } finally {
            input?.close()
            output?.close()
        }
        delay(1000)
        return Result.failure()
    }

    /**
     * Builds ebook_files/<userId or 0>/<ebookId>/<type>/<extension> inside the app's private
     * storage. getDir creates the root and mkdir creates one level per call. mkdir returns false
     * when a folder already exists, which is ignored.
     */
    private fun getEbookDir(): File {
        val directory: File = appContext.getDir("ebook_files", Context.MODE_PRIVATE)
        val userFolder = if (UserManager.getInstance().isLogin()) UserManager.getInstance().userId.toString()
        else "0"
        val userDir = File(directory, userFolder).apply {
            mkdir()
        }
        val ebookIdFolder = File(userDir, "${ebookItem.ebookId}").apply {
            mkdir()
        }
        val ebookTypeFolder = File(ebookIdFolder, ebookItem.ebookType.type).apply {
            mkdir()
        }
        return File(ebookTypeFolder, ebookItem.ebookExtension.value).apply {
            mkdir()
        }
    }

    /**
     * When key and iv are present the download is named, for example, 42_<type>_encrypt.<ext>, so
     * that decryption can write 42_<type>.<ext> beside it. Without them this is the plain name.
     */
    private fun getEncryptedFileName(): String {
        return if (!ebookItem.key.isNullOrEmpty() && !ebookItem.iv.isNullOrEmpty()) {
            "${ebookItem.ebookId}_${ebookItem.ebookType.type}_encrypt.${ebookItem.ebookExtension.value}"
        } else {
            getPlainFileName()
        }
    }

    /**
     * This is the final name for decrypted or unencrypted files; only the _encrypt suffix differs
     * from the encrypted name.
     */
    private fun getPlainFileName(): String {
        return "${ebookItem.ebookId}_${ebookItem.ebookType.type}.${ebookItem.ebookExtension.value}"
    }

    private fun getNotificationManager(): NotificationManager {
        return appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * Insert downloaded ebook to database.
     * */
    private suspend fun insertEbookRecord(
        ebookItem: EbookLoadingItemDao,
        bookExtension: EbookExtension,
        dirFile: String,
        password: String?
    ) {

        // Logged-out users get id 0, matching the "0" folder used by getEbookDir.
        val userId = if (UserManager.getInstance().isLogin()) UserManager.getInstance().userId else 0

        // ebookType comes from the worker's field rather than the parameter; in every call shown
        // here both are the same object.
        val ebookRecord = Ebook(
            userId = userId,
            ebookId = ebookItem.ebookId,
            ebookType = this@EbookDownloadFileWorker.ebookItem.ebookType,
            extension = bookExtension,
            path = dirFile,
            name = ebookItem.ebookTitle,
            username = ebookItem.username,
            aliasname = ebookItem.aliasname,
            mainCategory = ebookItem.categoryItemDao.main,
            subCategory = ebookItem.categoryItemDao.sub,
            mainTitleCategory = ebookItem.categoryItemDao.mainTitle,
            subTitleCategory = ebookItem.categoryItemDao.subTitle,
            thumbnail = ebookItem.thumbUrl,
            publisherTag = ebookItem.publisherTag,
            password = password
        )
        // The record goes in as a one-element array through the DAO's bulk insert.
        EbookDatabase.getInstance(appContext).ebookDao().insertAll(arrayOf(ebookRecord))
    }

    /**
     * Start decrypting downloaded file.
     */
    private suspend fun decryptFileToInternalStorage() {
        var fileToBeDecrypted: FileInputStream? = null
        var decryptedFile: FileOutputStream? = null
        try {
            // Set up decryption cipher
            val cipher = Cipher.getInstance("AES_256/GCM/NoPadding")
            // The key string's UTF-8 bytes are used directly. AES_256 needs 32 of them, otherwise
            // init throws and the catch marks decryption as failed. The tag length is 128 bits.
            val keySpec = SecretKeySpec(ebookItem.key?.toByteArray(), "AES")
            val ivSpec = GCMParameterSpec(128, ebookItem.iv?.toByteArray())

            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec)

            Timber.tag("TEST_BYTES").d("key size = ${ebookItem.key?.toByteArray()?.size}")
            Timber.tag("TEST_BYTES").d("keySpec = ${keySpec.encoded.size}")
            Timber.tag("TEST_BYTES").d("ivSpec = ${ivSpec.iv.size}")

            // Set up input stream for encrypted file
            fileToBeDecrypted = FileInputStream(
                File(
                    "${getEbookDir()}/${getEncryptedFileName()}"
                )
            )

            // Create output stream to decrypted file
            decryptedFile = FileOutputStream(
                File(
                    "${getEbookDir()}/${getPlainFileName()}"
                )
            )

            // filePath is switched to the plain file, so completion records it and a later error
            // deletes it. Before this line, an error deletes the encrypted download instead.
            filePath = "${getEbookDir()}/${getPlainFileName()}"

            // Wrap input stream with decryption cipher
            val decryptionStream = CipherInputStream(fileToBeDecrypted, cipher)

            // Decrypt file data
            val buffer = ByteArray(4096)
            var bytesRead: Int

            // Loops until the cipher stream returns -1, writing each decrypted chunk of up to 4096
            // bytes.
            while (decryptionStream.read(buffer).also { bytesRead = it } >= 0) {
                decryptedFile.write(buffer, 0, bytesRead)
            }

            // Close streams
            decryptedFile.flush()
            decryptedFile.close()
            // Closing the cipher stream also closes fileToBeDecrypted beneath it; the repeated
            // close calls in finally have no further effect.
            decryptionStream.close()
            fileToBeDecrypted.close()

            // Delete encrypted file
            File(
                fileDirEbook,
                fileName
            ).delete()

            Timber.tag("TAG_EBOOK").d("onDecrypt Success.")
            // Records the plain file path with an empty password.
            onDownloadComplete()
        } catch (e: Exception) {
            Timber.tag("TAG_EBOOK").d("onDecrypt Exception : $e")
            Firebase.crashlytics.recordException(e)
            // Set before reporting, so downloadFile can return failure after this method returns
            // normally.
            decryptFailed = true
            onDownloadError(DownloadErrorCode.DECRYPT_FAIL)
        } finally {
            fileToBeDecrypted?.close()
            decryptedFile?.close()
        }
    }

    /**
     * Must run before anything reads fileDirEbook or fileName, since both are lateinit.
     */
    private fun setupFilePaths() {
        fileDirEbook = getEbookDir()
        fileName = getEncryptedFileName()
        filePath = fileDirEbook.path + "/" + fileName
    }

    private suspend fun onDownloadComplete() {
        Timber.tag("TAG_EBOOK").d("onDownloadComplete sample")

        // Process and store downloaded book
        insertEbookRecord(ebookItem, ebookItem.ebookExtension, filePath, password)
        // The notification id is ebookId + storyId, the same id used by buildProgressNotification;
        // for example, 42 + 7 gives 49.
        getNotificationManager().cancel(ebookItem.ebookId + ebookItem.storyId)
        sendProgressSuccess(filePath)
    }

    /**
     * Deletes whatever filePath names at the moment of failure. It returns Result.failure() so
     * callers can return it directly.
     */
    private suspend fun onDownloadError(code: DownloadErrorCode): Result {
        Timber.tag("TAG_EBOOK").d("onDownloadError code : $code")
        getNotificationManager().cancel(ebookItem.ebookId + ebookItem.storyId)

        // remove fail download, if exists
        File(filePath).delete()

        sendProgressError(code)
        return Result.failure()
    }

    /**
     * Start generating Password from key and iv.
     */
    private suspend fun generatePassword(key: String?, iv: String?) {
        // Re-running setupFilePaths points filePath back at the encrypted PDF, which is the file
        // recorded with the password.
        setupFilePaths()
        val hashKey = key?.toSHA384()
        val hasIv = iv?.toSHA512()
        // Hashes the key with toSHA384 and the iv with toSHA512, joins the two strings, and hashes
        // the result with toSHA256. The password is kept in the field for onDownloadComplete.
        password = (hashKey + hasIv).toSHA256()

        onDownloadComplete()
    }

    /**
     * The text shows current and total megabytes to two decimals plus the percentage. The
     * ForegroundInfo id matches the one cancelled on completion or error.
     */
    private fun buildProgressNotification(downloadProgressItem: DownloadProgressItem): ForegroundInfo {
        val progressNotification =
            NotificationCompat.Builder(applicationContext, "NOTIFICATION_CHANNEL_EBOOK_DOWNLOAD")

        progressNotification.setContentTitle(applicationContext.getString(R.string.downloading))
        progressNotification.setContentText(
            "${downloadProgressItem.currentFileSize.toStringTwoDecimals()} / " +
                "${downloadProgressItem.totalFileSize.toStringTwoDecimals()} MB.(เสร็จแล้ว ${downloadProgressItem.progress}%)"
        )
        progressNotification.setSmallIcon(R.drawable.ic_notification_app_white)
        progressNotification.setOngoing(true)
        progressNotification.setAutoCancel(true)
        progressNotification.setProgress(100, downloadProgressItem.progress, false)
        progressNotification.setColor(ContextCompat.getColor(appContext, R.color.orange_tangerine))
        progressNotification.setPriority(NotificationCompat.PRIORITY_DEFAULT)

        return ForegroundInfo(
            ebookItem.ebookId + ebookItem.storyId,
            progressNotification.build()
        )
    }

    private suspend fun setProgressNotification(downloadProgressItem: DownloadProgressItem) {
        // Promotes the worker to a foreground service with the notification, replacing the
        // previous one on each call.
        setForeground(buildProgressNotification(downloadProgressItem))
    }

    /**
     * Observers read Progress_DOWNLOAD_FILE, EBOOK_ID and STATE from the work's progress Data.
     */
    private suspend fun sendDownloadProgress(download: Int) {
        val data: Data = workDataOf(
            "Progress_DOWNLOAD_FILE" to download,
            "EBOOK_ID" to ebookItem.ebookId,
            "STATE" to DownloadState.DOWNLOADING.value
        )
        setProgress(data)
    }

    private suspend fun sendDecryptingState() {
        val data: Data = workDataOf(
            "EBOOK_ID" to ebookItem.ebookId,
            "STATE" to DownloadState.DECRYPT.value
        )
        setProgress(data)
    }

    /**
     * The error payload carries only ERROR_CODE and STATE, without EBOOK_ID.
     */
    private suspend fun sendProgressError(code: DownloadErrorCode) {
        Timber.tag("TEST_STATE").d("sendProgressError : $code")
        val data: Data = workDataOf(
            "ERROR_CODE" to code.value,
            "STATE" to DownloadState.FAIL.value
        )
        setProgress(data)
    }

    /**
     * Reports the stored path, which is the plain file after decryption or the encrypted PDF when
     * a password was generated.
     */
    private suspend fun sendProgressSuccess(fileSaveDir: String) {
        val data: Data = workDataOf(
            "PATH" to fileSaveDir,
            "STATE" to DownloadState.SUCCESS.value
        )
        setProgress(data)
        Timber.tag("TEST_STATE").d("sendProgressSuccess : $fileSaveDir")
    }

    companion object {
        // Unique work name and tag of the download job.
        const val TAG = "EbookDownloadFileWorker"

        /**
         * Writes the keys that doWork reads back. Key and iv are added only for RELEASE books, so
         * every other type is downloaded without decryption or a password.
         */
        fun buildData(ebookItem: EbookLoadingItemDao): Data {
            return Data.Builder().apply {
                putInt("com.ixvotix.apps.DATA_NOVEL_ID", ebookItem.storyId)
                putInt("EBOOK_ID", ebookItem.ebookId)
                putString("com.ixvotix.apps.DATA_EBOOK_TITLE", ebookItem.ebookTitle)
                putString("com.ixvotix.apps.EBOOK_USER_NAME", ebookItem.username)
                putString("com.ixvotix.apps.EBOOK_ALIAS_NAME", ebookItem.aliasname)
                putString("com.ixvotix.apps.EBOOK_PUBLISHER_TAG", ebookItem.publisherTag)
                putInt("com.ixvotix.apps.DATA_MAIN_CATEGORY", ebookItem.categoryItemDao.main)
                putInt("com.ixvotix.apps.DATA_SUB_CATEGORY", ebookItem.categoryItemDao.sub)
                putString(
                    "com.ixvotix.apps.DATA_MAIN_TITLE_CATEGORY",
                    ebookItem.categoryItemDao.mainTitle
                )
                putString("com.ixvotix.apps.DATA_SUB_TITLE_CATEGORY", ebookItem.categoryItemDao.subTitle)
                putString("com.ixvotix.apps.EBOOK_THUMBNAIL", ebookItem.thumbUrl)
                putString("com.ixvotix.apps.DATA_EBOOK_TYPE", ebookItem.ebookType.type)
                putString("com.ixvotix.apps.DATA_EBOOK_FILE_TYPE", ebookItem.ebookExtension.value)
                putString("com.ixvotix.apps.DATA_EBOOK_DOWNLOAD_PATH", ebookItem.downloadPath)
                putString("com.ixvotix.apps.DATA_NOVEL_TITLE", ebookItem.novelTitle)
                if (ebookItem.ebookType == EbookType.RELEASE) {
                    putString("com.ixvotix.apps.DATA_EBOOK_KEY", ebookItem.key)
                    putString("com.ixvotix.apps.DATA_EBOOK_IV", ebookItem.iv)
                }
            }.build()
        }
    }
}
