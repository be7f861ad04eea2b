/*
 * Loads banners from the remote source and reports the outcome through two one-shot events.
 * getAllBanners enqueues a Retrofit callback. On a successful HTTP status it replaces bannerList
 * and posts to the success event. Otherwise it posts to the failed event, so observers should read
 * bannerList only after success fires.
 */
package com.ixvotix.apps.ui.notification.banner

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.common.SingleLiveEvent
import banner.BannerRemoteSource
import com.ixvotix.apps.core.model.banner.BannerItemDao
import com.ixvotix.apps.core.model.banner.BannerListCollectionDao
import com.ixvotix.apps.dao.DDResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class NotificationBannerViewModel(
    application: Application,
    private val bannerRepository: BannerRemoteSource
) : AndroidViewModel(application) {

    // variables
    var bannerList = emptyList<BannerItemDao>()
        /**
         * Only the success branch of getAllBanners writes this. It starts empty and is left
         * unchanged when a load fails.
         */
        private set

    // events
    private val loadSuccessEvent = SingleLiveEvent<Boolean>()
    /**
     * Posts true for a non-successful HTTP status and false for a transport failure, so observers
     * can tell the two cases apart.
     */
    private val loadFailedEvent = SingleLiveEvent<Boolean>()

    fun getAllBanners() {
        bannerRepository.getAllBanners(object : Callback<DDResponse<BannerListCollectionDao>> {
            override fun onResponse(call: Call<DDResponse<BannerListCollectionDao>>, response: Response<DDResponse<BannerListCollectionDao>>) {
                if (response.isSuccessful) {
                    val ddResponse = response.body()
                    // A successful status whose body, data or list is null yields an empty list
                    // rather than keeping the previous banners.
                    bannerList = ddResponse?.data?.list ?: emptyList()
                    loadSuccessEvent.postValue(true)
                } else {
                    loadFailedEvent.postValue(true)
                }
            }

            override fun onFailure(call: Call<DDResponse<BannerListCollectionDao>>, t: Throwable) {
                Timber.tag("TAG_NOTIFICATION").d("onFailure: " + t.message)
                loadFailedEvent.postValue(false)
            }
        })
    }

    /**
     * Both events are exposed as read-only LiveData, so only this view model can post to them.
     */
    fun getEventLoadBannersSuccess(): LiveData<Boolean> {
        return loadSuccessEvent
    }

    fun getEventLoadBannersFailed(): LiveData<Boolean> {
        return loadFailedEvent
    }
}
