/*
 * Backs a notification screen: it builds a paged list of update notifications with banner rows
 * placed between them, keeps unread and total counters, tracks the clicked position and reports
 * results to the UI through one-shot LiveData events. Page data comes from NotificationRepository.
 * Mapping each item also overwrites the counters, and the separator logic then reads them.
 * Read-state calls go through Retrofit callbacks that post success or failure events. Opening a
 * notification first asks DalleVanAlertDialogShowUseCase whether to prompt, then posts either a
 * prompt event or a go-to-reader event.
 */
package com.ixvotix.apps.ui.notification

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope

import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import androidx.paging.map

import app.common.PrefsHelper
import app.common.SingleLiveEvent

import app.home.list.ListItem

import app.notification.ReadFilter
import app.notification.dao.NovelRecommendNotificationDao
import app.notification.repository.NotificationRepository

import app.dallevan.DalleVanAlertDialogShowUseCase

import app.session.UserManager

import com.ixvotix.apps.core.model.banner.BannerItemDao
import com.ixvotix.apps.core.model.notification.NotificationUpdateItemDao
import com.ixvotix.apps.dao.DDResponse
import com.ixvotix.apps.dao.notification.NotificationFavoriteNovelUpdateCollectionDao
import com.ixvotix.apps.data.model.DefaultAcknowledgeItemDao

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NotificationViewModel(application: Application,
    private val dbHelper: NovelRecommendNotificationDao,
    private val notificationUpdateRepository: NotificationRepository,
    private val dalleVanAlertDialogShowUseCase: DalleVanAlertDialogShowUseCase,
) : AndroidViewModel(application) {

    private val context: Context = application

    /**
     * One preferences file holds the permission-skip value, the dialog-opened flag and the
     * announcement object read below.
     */
    private val sharedPreferences = application.getSharedPreferences("com.ixvotix.apps.manager", Context.MODE_PRIVATE)

    /**
     * Both counters stay 0 until a page is mapped in getNotificationUpdateList. After that they
     * hold the values carried by the most recently mapped item.
     */
    var totalNotificationUpdate = 0
    var totalUnreadNotificationUpdate = 0

    var notificationState = ReadFilter.ALL

    /**
     * Written by getNotificationPositionInPage and setCurrentPositionClicked.
     */
    private var notificationPositionInPage = 0

    var recommendItemCount = 0

    private val _eventShowRequestNotificationPermission = SingleLiveEvent<Boolean>()
    val eventShowRequestNotificationPermission: LiveData<Boolean>
        get() = _eventShowRequestNotificationPermission

    private val _eventRecentReadDialogPrompt = SingleLiveEvent<Triple<Int, NotificationUpdateItemDao, Int>>()
    val eventRecentReadDialogPrompt: LiveData<Triple<Int, NotificationUpdateItemDao, Int>>
        get() = _eventRecentReadDialogPrompt

    private val _eventGoToReader = SingleLiveEvent<Pair<NotificationUpdateItemDao, Int>>()
    val eventGoToReader: LiveData<Pair<NotificationUpdateItemDao, Int>>
        get() = _eventGoToReader

    /**
     * Holds the collection started by checkRecentReadDialogPrompt, so a new click cancels a lookup
     * that is still pending.
     */
    var job: Job? = null
        private set

    fun checkVersionSkipRequestNotificationPermission() {
        val userManager = UserManager.getInstance()
        // When logged out nothing is posted, so observers receive no event at all.
        if (userManager.isLogin) {
            // An unset value reads as 0, giving 330, which posts true. A stored 327 gives 3, which
            // posts false.
            val versionSkip = 330 - sharedPreferences.getInt("com.ixvotix.apps.version.skip.notification.permission", 0)
            if (versionSkip >= 5) {
                _eventShowRequestNotificationPermission.postValue(true)
            } else {
                _eventShowRequestNotificationPermission.postValue(false)
            }
        }
    }

    private val _eventReadNotiByIdSuccess = SingleLiveEvent<Int>()
    val eventReadNotiByIdSuccess: LiveData<Int>
        get() = _eventReadNotiByIdSuccess
    private val _eventReadNotiByIdFailed = SingleLiveEvent<Boolean>()
    val eventReadNotiByIdFailed: LiveData<Boolean>
        get() = _eventReadNotiByIdFailed
    private val _eventReadAllNotiSuccess = SingleLiveEvent<Boolean>()
    val eventReadAllNotiSuccess: LiveData<Boolean>
        get() = _eventReadAllNotiSuccess
    private val _eventReadAllNotiFailed = SingleLiveEvent<Boolean>()
    val eventReadAllNotiFailed: LiveData<Boolean>
        get() = _eventReadAllNotiFailed

    var latestUserLogin = 0

    val announcementItem: NotificationFavoriteNovelUpdateCollectionDao.NotificationDataItemDao?
        get() {
            val notificationData = with(PrefsHelper) { sharedPreferences.getObject<String>("notification.data") }
            if (notificationData is NotificationFavoriteNovelUpdateCollectionDao.NotificationDataItemDao) {
                return notificationData
            }
            return null
        }

    /**
     * Stays false until saveNotificationDialogChecked has written true.
     */
    val notificationDialogChecked: Boolean
        get() = sharedPreferences.getBoolean("APP_NOTIFICATION_DIALOG_HAS_OPENED", false)

    fun saveNotificationDialogChecked() {
        sharedPreferences.edit().putBoolean("APP_NOTIFICATION_DIALOG_HAS_OPENED", true).apply()
    }

    /**
     * Maps a 1-based position to a page of 20 items. Null or any value up to 20 gives page 1. 40
     * gives 40 / 20 = 2, and 41 gives 41 / 20 + 1 = 3.
     */
    fun getNotificationPage(position: Int?): Int {
        var page = 1
        if (position != null && position > 20) {
            page = if (position % 20 == 0) {
                position / 20
            } else {
                position / 20 + 1
            }
        }
        return page
    }

    /**
     * Positions up to 40 are kept and larger ones are reduced modulo 20, then 1 is subtracted. 30
     * stores 29, and 45 gives 5 and stores 4. Null leaves the field unchanged.
     */
    fun getNotificationPositionInPage(position: Int?) {
        if (position != null) {
            val mPosition = if (position > 40) {
                 (position  % 20)
            } else {
                position
            }
            notificationPositionInPage = mPosition - 1
        }
    }

    fun setCurrentPositionClicked(position: Int) {
        notificationPositionInPage = position
    }

    /**
     * Only the first emission is acted on. A null result, or one with isShowDialog false, posts
     * go-to-reader. Otherwise it posts the prompt with the result's order, the item and the
     * position.
     */
    fun checkRecentReadDialogPrompt(item: NotificationUpdateItemDao, position: Int) {
        job?.cancel()
        job = viewModelScope.launch {
            dalleVanAlertDialogShowUseCase.isShowRecentReadAlertDialog(item.novel.id, item.chapter.id).collectLatest {
                if (it != null) {
                    if (it.isShowDialog) {
                        _eventRecentReadDialogPrompt.postValue(Triple(it.order, item, position))
                    } else {
                        _eventGoToReader.postValue(Pair(item, position))
                    }
                } else {
                    _eventGoToReader.postValue(Pair(item, position))
                }
                // Cancelling from inside the collector ends the collection after one value, so
                // later emissions cannot post duplicate navigation events.
                job?.cancel()
            }
        }
    }

    /**
     * Runs only for a logged-in user. A null count from the dao leaves recommendItemCount at its
     * previous value.
     */
    fun checkRecommendCount() {
        val userManager = UserManager.getInstance()
        if (userManager.isLogin) {
            viewModelScope.launch {
                val userId = userManager.userId
                dbHelper.getCount(userId)?.let {
                    recommendItemCount = it
                }
            }
        }
    }

    /**
     * Repository items arrive as triples of item, unread count and total count. cachedIn keeps the
     * loaded pages in viewModelScope so that collectors who subscribe again reuse them.
     */
    fun getNotificationUpdateList(notificationState: ReadFilter,
        bannerList: List<BannerItemDao>,
        page: Int?): Flow<PagingData<ListItem>> {
        val loadFlow = notificationUpdateRepository.getUpdateNotificationList(notificationState, page)
        return flow {
            loadFlow.collect { value ->
                emit(value.map {
                    // Overwritten on every mapped item, as a side effect of the map.
                    totalNotificationUpdate = it.third
                    totalUnreadNotificationUpdate = it.second
                    ListItem.NotificationUpdateListItem(it.first)
                }.insertSeparators { before: ListItem.NotificationUpdateListItem?, after: ListItem.NotificationUpdateListItem? ->
                    // Banner goes after a flagged item, or at the end of a short list
                    if (before != null && before.item?.isInsertBanner == true && bannerList.isNotEmpty() && notificationState == ReadFilter.ALL) {
                        ListItem.BannerListItem(bannerList)
                    } else {
                        // This branch places a banner only at the end of a short list. With a
                        // total of 2 under the ALL filter and banners present, a banner follows
                        // the last item. With a total of 5, or 0, no banner is added here.
                        if (after == null) {
                            if (totalNotificationUpdate <= 3 && totalNotificationUpdate > 0) {
                                if (bannerList.isNotEmpty() && notificationState == ReadFilter.ALL) {
                                    ListItem.BannerListItem(bannerList)
                                } else {
                                    null
                                }
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    }
                })
            }
        }.cachedIn(viewModelScope)
    }

    /**
     * Floors the count at 0, so calling this at 0 leaves it at 0.
     */
    fun minusUnreadNotificationCount() {
        totalUnreadNotificationUpdate = (totalUnreadNotificationUpdate - 1).coerceAtLeast(0)
    }

    /**
     * Failure values differ by cause: a transport failure posts false and a non-success HTTP
     * response posts true, so observers can tell the two apart.
     */
    fun readAllNotification() {
        val repo = notificationUpdateRepository
        repo.readAllNotification(object : Callback<DDResponse<DefaultAcknowledgeItemDao>> {

            override fun onFailure(call: Call<DDResponse<DefaultAcknowledgeItemDao>>, t: Throwable) {
                _eventReadAllNotiFailed.postValue(false)
            }

            override fun onResponse(call: Call<DDResponse<DefaultAcknowledgeItemDao>>, response: Response<DDResponse<DefaultAcknowledgeItemDao>>) {
                if (response.isSuccessful) {
                    _eventReadAllNotiSuccess.postValue(true)
                } else {
                    _eventReadAllNotiFailed.postValue(true)
                }
            }
        })
    }

    /**
     * On success it posts pos, which is null when the caller omits it. Failures follow the same
     * false for transport, true for HTTP scheme as readAllNotification.
     */
    fun readNotificationById(novelId: Int, pos: Int? = null) {
        val repo = notificationUpdateRepository
        repo.readNotificationById(novelId, object : Callback<DDResponse<DefaultAcknowledgeItemDao>> {

            override fun onFailure(call: Call<DDResponse<DefaultAcknowledgeItemDao>>, t: Throwable) {
                _eventReadNotiByIdFailed.postValue(false)
            }

            override fun onResponse(call: Call<DDResponse<DefaultAcknowledgeItemDao>>, response: Response<DDResponse<DefaultAcknowledgeItemDao>>) {
                if (response.isSuccessful) {
                    _eventReadNotiByIdSuccess.postValue(pos)
                } else {
                    _eventReadNotiByIdFailed.postValue(true)
                }
            }
        })
    }

}
