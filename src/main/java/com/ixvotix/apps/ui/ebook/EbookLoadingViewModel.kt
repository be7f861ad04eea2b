/*
 * Drives getting an ebook file onto the device. The activity sets the current item. The UI asks
 * whether the file is already stored through the sample or release repository, chosen by ebook
 * type. When a download is needed, the view model fetches a download path plus key and iv from the
 * API if the item has none, then enqueues a unique WorkManager job for the file. Results reach the
 * UI through LiveData for local presence, local path and path failures. Worker progress and output
 * come from WorkManager's LiveData for the same unique work name. Every method reads item when
 * called, so it must be set first.
 */
package com.ixvotix.apps.ui.ebook

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.ixvotix.apps.R
import app.api2.ApiClient
import app.common.SingleLiveEvent
import app.ebook.EbookType
import app.ebook.repository.EbookReleaseRepository
import app.ebook.repository.EbookSampleRepository
import com.ixvotix.apps.dao.DDResponse
import com.ixvotix.apps.data.api.AppApiClient
import com.ixvotix.apps.data.model.ebook.EbookLoadingItemDao
import com.ixvotix.apps.data.model.ebook.EbookPathItemDao
import com.ixvotix.apps.workers.EbookDownloadFileWorker
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EbookLoadingViewModel(
    application: Application,
    private val sampleRepository: EbookSampleRepository,
    private val releaseRepository: EbookReleaseRepository
) : AndroidViewModel(application) {
    private val appContext: Context = application
    private val apiService = AppApiClient(ApiClient.defaultV20())

    /**
     * For example, with a current ebookId of 12, assigning an item with ebookId 12 or 0 is dropped
     * silently. The current item, including any fetched path, key and iv, survives activity
     * recreation.
     */
    var item: EbookLoadingItemDao = EbookLoadingItemDao()
        set(value) {
            // เปลี่ยน item เฉพาะเมื่อ ebookId ใหม่ต่างจากเดิมและมากกว่า 0
            if (field.ebookId != value.ebookId && value.ebookId > 0) {
                field = value
            }
        }

    /**
     * These are filled with postValue, so Retrofit callbacks and coroutines can set them off the
     * main thread.
     */
    private val fileLocalStorage = SingleLiveEvent<Boolean>()
    private val pathFileLocalStorage = SingleLiveEvent<String>()
    private val downloadFilePathFail = SingleLiveEvent<String>()

    private val workManager = WorkManager.getInstance(application)
    private var outputWorkInfo: LiveData<List<WorkInfo>>

    private var progressWorkInfo: LiveData<List<WorkInfo>>


    init {
        // Both LiveData query the unique work name used in enqueueUniqueWork, so output and
        // progress observers receive the same WorkInfo list.
        outputWorkInfo = workManager.getWorkInfosForUniqueWorkLiveData(EbookDownloadFileWorker.TAG)

        progressWorkInfo = workManager.getWorkInfosForUniqueWorkLiveData(EbookDownloadFileWorker.TAG)


    }


    /**
     * An empty downloadPath means no path has been fetched yet. A non-empty one skips the API call
     * and enqueues the download directly.
     */
    fun checkDownloadPath() {
        //download path ebook
        if (item.downloadPath.isEmpty()) {
            requestDownloadPath()
        } else {
            loadFile()
        }
    }

    private fun requestDownloadPath() {

        apiService.getDownloadPathUrl(
            item.ebookId,
            item.ebookType.type,
            item.ebookExtension.value,
            object : Callback<DDResponse<EbookPathItemDao>> {
                override fun onFailure(
                    call: Call<DDResponse<EbookPathItemDao>>,
                    t: Throwable
                ) {
                    downloadFilePathFail.postValue(appContext.getString(R.string.fail_to_call_api))
                }

                override fun onResponse(
                    call: Call<DDResponse<EbookPathItemDao>>,
                    response: Response<DDResponse<EbookPathItemDao>>
                ) {
                    // A successful response whose body or data is null does nothing: no download
                    // starts and no failure is posted.
                    if (response.isSuccessful) {
                        val data = response.body()?.data
                        // The fetched path, key and iv are written into the current item in place.
                        // A later checkDownloadPath then goes straight to loadFile, and the worker
                        // input built from item carries them.
                        data?.let { pathItemDao ->
                            item.downloadPath = pathItemDao.path
                            item.key = pathItemDao.key
                            item.iv = pathItemDao.iv
                            loadFile()
                        }
                    } else {
                        val errorBody = response.errorBody()

                        try {
                            // The error body is expected to be JSON with data.description. A
                            // missing body becomes an empty string, which JSONObject rejects with
                            // JSONException, so the generic failure text is posted instead.
                            val jsonObject = JSONObject(errorBody?.string() ?: "")
                            val description =
                                jsonObject.getJSONObject("data").getString("description")
                            downloadFilePathFail.postValue(description)
                        } catch (e: JSONException) {
                            downloadFilePathFail.postValue(appContext.getString(R.string.fail_to_call_api))
                        }

                    }

                }
            })


    }

    private fun loadFile() {
        enqueueDownload(item)
    }

    private fun enqueueDownload(ebookItem: EbookLoadingItemDao) {
        // The job waits until a network connection is available before running.
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()


        val downloadBuilder = OneTimeWorkRequestBuilder<EbookDownloadFileWorker>()
            .setConstraints(constraints)
            .setInputData(EbookDownloadFileWorker.buildData(ebookItem))
            .addTag(EbookDownloadFileWorker.TAG)

        val download = downloadBuilder.build()

        // KEEP leaves any unfinished work under this name in place and discards the new request. A
        // second ebook's download is therefore ignored until the first one completes or is
        // cancelled.
        WorkManager.getInstance(appContext)
            .enqueueUniqueWork(
                EbookDownloadFileWorker.TAG,
                ExistingWorkPolicy.KEEP,
                download
            )


    }

    /**
     * The tag equals the unique work name, so this cancels the current download along with any
     * other work carrying that tag.
     */
    fun cancelDownloadFile() {
        WorkManager.getInstance(appContext)
            .cancelAllWorkByTag(EbookDownloadFileWorker.TAG)
    }


    fun checkFileLocalStorage() {
        // The coroutine runs in viewModelScope and is cancelled when the view model is cleared.
        // Ebook types other than SAMPLE and RELEASE post nothing, so observers get no answer.
        viewModelScope.launch {

            when (item.ebookType) {
                EbookType.SAMPLE -> {
                    fileLocalStorage.postValue(
                        sampleRepository.isSampleFile(item.ebookId, item.ebookExtension)
                    )
                }

                EbookType.RELEASE -> {
                    fileLocalStorage.postValue(
                        releaseRepository.isReleaseFile(
                            ebookId = item.ebookId,
                            extension = item.ebookExtension
                        )
                    )
                }

                else -> {}
            }
        }

    }

    /**
     * These are read-only views of the private events, so only this class can post to them.
     */
    val getDownloadFilePathFailLiveData: LiveData<String>
        get() = downloadFilePathFail
    val getPathFileLocalStorageLiveData: LiveData<String>
        get() = pathFileLocalStorage


    /**
     * This uses the same type dispatch as checkFileLocalStorage, but posts the stored file's path
     * instead of its presence.
     */
    fun getPathFile() {
        viewModelScope.launch {
            when (item.ebookType) {
                EbookType.SAMPLE -> {
                    pathFileLocalStorage.postValue(
                        sampleRepository.getPathSampleFile(item.ebookId, item.ebookExtension)
                    )
                }

                EbookType.RELEASE -> {
                    pathFileLocalStorage.postValue(
                        releaseRepository.getPathReleaseFile(
                            ebookId = item.ebookId,
                            extension = item.ebookExtension
                        )
                    )
                }

                else -> {}
            }

        }
    }

    /**
     * Both accessors return the same LiveData source, since both fields come from one unique-work
     * query.
     */
    internal fun getOutputWorkInfoItems(): LiveData<List<WorkInfo>> = outputWorkInfo
    internal fun getProgressWorkInfoItems(): LiveData<List<WorkInfo>> = progressWorkInfo


    val isFileLocalStorageLiveData: LiveData<Boolean>
        get() = fileLocalStorage

}
