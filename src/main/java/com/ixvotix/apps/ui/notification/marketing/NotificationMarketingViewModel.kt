/*
 * Backs a screen for announcement and marketing notifications by exposing a paged stream of both
 * types and launching deletes, read updates and single-item lookups in viewModelScope, so they
 * stop when the ViewModel is cleared. Each operation reads the user id from UserManager when it
 * runs rather than caching it. Callers assign referrer and type before they use the
 * default-argument forms of delete and lookup. Lookup results reach the UI through two events: the
 * found item, or a finish signal when the item is absent.
 */
package com.ixvotix.apps.ui.notification.marketing

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import app.common.SingleLiveEvent
import app.notification4.DeleteNotificationByReferrerUseCase
import app.notification4.DeleteNotificationsByTypeUseCase
import app.notification4.GetNotificationItemUseCase
import app.notification4.GetNotificationsPagingUseCase
import app.notification4.UpdateReadNotificationUseCase
import app.session.UserManager
import analytics2.toUserId
import analytics3.AnalyticsLogger
import analytics3.PushActionType
import com.ixvotix.apps.core.model.notification.NotificationDescriptionItemDao
import com.ixvotix.apps.core.model.notification.NotificationType
import com.ixvotix.apps.dao.notification.NotificationAnalyticsCollectionDao
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonParseException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class NotificationMarketingViewModel(
    private val getNotificationByMultipleTypePagingSourceUseCase: GetNotificationsPagingUseCase,
    private val getNotificationItemByTypeUseCase: GetNotificationItemUseCase,
    private val deleteNotificationItemByReferrerUseCase: DeleteNotificationByReferrerUseCase,
    private val deleteAllNotificationByListTypeUseCase: DeleteNotificationsByTypeUseCase,
    private val updateReadNotificationUseCase: UpdateReadNotificationUseCase,
) : ViewModel() {

    /**
     * Key of the current item, used as the default arguments for deleteNotificationItemByReferrer
     * and getNotificationItemByType; it has to be assigned before those defaults carry any
     * meaning.
     */
    var referrer: String = ""
    var type: NotificationType = NotificationType.UNKNOWN

    /**
     * The mutable event stays private, and observers see only the read-only LiveData exposed below
     * it.
     */
    private val _eventGetNotificationItemByType = SingleLiveEvent<NotificationDescriptionItemDao>()
    val eventGetNotificationItemByType: LiveData<NotificationDescriptionItemDao>
        get() = _eventGetNotificationItemByType

    private val _eventFinish = SingleLiveEvent<Boolean>()
    val eventFinish: LiveData<Boolean>
        get() = _eventFinish

    /**
     * Each call builds a new flow with no caching applied here, so a screen that calls this again
     * starts a separate paging stream.
     */
    fun getNotificationMarketing(): Flow<PagingData<NotificationDescriptionItemDao>> {
        val userId = UserManager.getInstance().isLogin().toUserId()
        return getNotificationByMultipleTypePagingSourceUseCase.execute(
            userId,
            listOf(
                NotificationType.NOTIFICATION_ANNOUNCEMENT,
                NotificationType.NOTIFICATION_MARKETING
            )
        )
    }

    /**
     * The defaults are read at call time, so changing referrer or type after the call does not
     * affect a delete that has already launched.
     */
    fun deleteNotificationItemByReferrer(
        referrer: String = this.referrer,
        type: NotificationType = this.type
    ) {
        viewModelScope.launch {
            val userId = UserManager.getInstance().isLogin().toUserId()
            deleteNotificationItemByReferrerUseCase.invoke(userId, referrer, type)
        }
    }

    /**
     * Removes both types shown on this screen for the current user in a single use-case call.
     */
    fun deleteAllNotificationItem() {
        viewModelScope.launch {
            val userId = UserManager.getInstance().isLogin().toUserId()
            val listType = listOf(
                NotificationType.NOTIFICATION_MARKETING,
                NotificationType.NOTIFICATION_ANNOUNCEMENT
            )
            deleteAllNotificationByListTypeUseCase.execute(userId, listType)
        }
    }

    /**
     * Marks one notification, identified by referrer and type, as read for the current user; the
     * adapter's diff then redraws the row only if the paged item changes.
     */
    fun updateReadNotification(referrer: String, type: NotificationType) {
        viewModelScope.launch {
            val userId = UserManager.getInstance().isLogin().toUserId()
            updateReadNotificationUseCase.execute(userId, referrer, type)
        }
    }

    fun getNotificationItemByType(
        referrer: String = this.referrer,
        type: NotificationType = this.type
    ) {
        // collectLatest keeps listening for as long as the scope lives, so each later emission
        // posts again, and a newer emission cancels any handling still running for the previous
        // one.
        viewModelScope.launch {
            getNotificationItemByTypeUseCase.execute(
                UserManager.getInstance().isLogin().toUserId(),
                referrer,
                type
            ).collectLatest {
                // A non-null emission goes to the item event; a null one, for example after the
                // item is deleted, posts true to eventFinish.
                if (it != null) {
                    _eventGetNotificationItemByType.postValue(it)
                } else {
                    _eventFinish.postValue(true)
                }
            }
        }
    }

    /**
     * Null or empty JSON is ignored; otherwise the JSON is parsed into
     * NotificationAnalyticsCollectionDao and logged as an OPEN push action.
     */
    fun sendEventAnalytics(json: String?) {
        viewModelScope.launch {
            if (!json.isNullOrEmpty()) {
                try {
                    val notificationDetailDao: NotificationAnalyticsCollectionDao = Gson().fromJson(
                        json,
                        NotificationAnalyticsCollectionDao::class.java
                    )
                    // send analytics
                    AnalyticsLogger.instance.sendEventNovelNotification(
                        notificationDetailDao,
                        PushActionType.OPEN
                    )
                } catch (e: ClassCastException) {
                    // A cast failure is recorded in the same way, and the analytics event is not
                    // sent.
                    FirebaseCrashlytics.getInstance().recordException(e)
                } catch (e: JsonParseException) {
                    // Malformed JSON is recorded to Crashlytics and the event is dropped.
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }
    }
}
