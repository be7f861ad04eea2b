/*
 * Reads the remote app-update config as JSON and asks AppUpdateChecker which case applies, given
 * the critical and normal minimum versions. The parsed config is emitted to observers only for the
 * "critical" or "normal" cases.
 */
package com.ixvotix.apps.ui.appupdate

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.ixvotix.apps.dao.AppUpdateCollectionDao
import com.google.gson.Gson
import app.common.SingleLiveEvent
import analytics3.RemoteConfigManager
import app.ui.AppUpdateChecker

class AppUpdateViewModel(
    private var gson: Gson
) : ViewModel() {

    /**
     * Holds the parsed config for the screen. It stays empty when no update case matches, so
     * observers then receive nothing.
     */
    private val appUpdateData = SingleLiveEvent<AppUpdateCollectionDao>()

    fun getAppUpdateDescription() {
        val appUpdateCollectionDao: AppUpdateCollectionDao = gson.fromJson(
            RemoteConfigManager.instance.getAppUpdate(),
            AppUpdateCollectionDao::class.java
        )
        val caseUpdate = AppUpdateChecker.getInstance().checkCaseUpdateApp(
            appUpdateCollectionDao.critical.minimumVersion,
            appUpdateCollectionDao.normal.minimumVersion
        )
        // Only publish the update info when an update is required
        when (caseUpdate) {
            "critical", "normal" -> {
                // The value is set with postValue, so getAppUpdateDescription can be called from a
                // background thread.
                appUpdateData.postValue(appUpdateCollectionDao)
            }
        }
    }

    /**
     * Exposes the event only as read-only LiveData, so only this view model can post to it.
     */
    fun getAppUpdateLiveData(): LiveData<AppUpdateCollectionDao> = appUpdateData
}
