/*
 * Backs the recommended-novel notification list. It fetches banners, builds paged flows from the
 * notification dao and wraps them so the banner list becomes a header item. Clearing a
 * notification reports back through a LiveData event.
 */
package com.ixvotix.apps.ui.notification.novelrecommend

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.api2.ApiClient
import app.notification.dao.NovelRecommendNotificationDao
import app.notification.repository.ClearNotificationRepository
import banner.BannerRepositoryImpl
import com.ixvotix.apps.core.model.banner.BannerItemDao
import com.ixvotix.apps.data.api.AppApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class NovelRecommendNotificationViewModel(
    private val dbHelper: NovelRecommendNotificationDao,
    private val clearRecommendNotificationRepository: ClearNotificationRepository
) : ViewModel() {

    private val clearEvent = MutableLiveData<Unit>()
    val eventClearRecommendNotification: LiveData<Unit> get() = clearEvent

    private val dekdApiClient = AppApiClient(ApiClient.defaultV20())
    private val bannerRepository = BannerRepositoryImpl(dekdApiClient.novelService)
    /**
     * The header collectors read this on each snapshot. While it is empty, the next access of
     * eventGetAllNovels fetches banners again.
     */
    var banners: List<BannerItemDao> = listOf()
    private var pagedNovels: Flow<PagingData<NotificationItem>>? = null

    fun deleteRecommendNotification(storyId: Int) {
        clearRecommendNotificationRepository.clearByStoryId(storyId)
            .onEach {
                clearEvent.value = Unit
            }
            .catch {
                clearEvent.value = Unit
            }
            .launchIn(viewModelScope)
    }

    val eventGetAllNovels: LiveData<PagingData<NotificationItem>>
        get() {
            if (banners.isEmpty()) {
                return bannerRepository.getAllBanners()
                    .flatMapConcat {
                        // A null payload becomes an empty list, which keeps the next access on the
                        // fetching branch.
                        banners = it.data ?: emptyList()
                        AllNovelsHeaderFlow(NovelRecommendPagingResource(dbHelper).execute(), this@NovelRecommendNotificationViewModel)
                    }
                    .asLiveData(Dispatchers.IO)
            } else {
                return CachedHeaderFlow(
                    NovelRecommendPagingResource(dbHelper).execute(), this@NovelRecommendNotificationViewModel
                ).asLiveData(Dispatchers.IO)
            }
        }

    fun reloadAllNovelRecommendNotification(): Flow<PagingData<NotificationItem>> {
        // Uses whatever banners are held now, without fetching. The paging stream is cached in
        // viewModelScope so repeated collectors share the pages already loaded.
        val newData =
            PagedHeaderFlow(NovelRecommendPagingResource(dbHelper).execute(), this)
                .cachedIn(viewModelScope)
        pagedNovels = newData
        return newData
    }
}
