/*
 * Loads the notification settings from the server and sends a full settings object for every
 * toggle. currentSettings is the last set the server returned or accepted. pendingSettings is the
 * latest set sent and still unanswered, so quick successive toggles build on each other rather
 * than on older values. Results reach the screen through read-only LiveData backed by
 * SingleLiveEvent. Before getNotificationSettings succeeds, toggles start from all-false flags and
 * a null schedule.
 */
package com.ixvotix.apps.ui.notification.settings

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.common.SingleLiveEvent
import com.ixvotix.apps.core.model.notification.NotificationSettingsItemDao
import com.ixvotix.apps.dao.DDResponse
import com.ixvotix.apps.data.api.AppApiClient
import com.ixvotix.apps.data.model.DefaultAcknowledgeItemDao
import app.api2.ApiClient
import timber.log.Timber
import app.notification.settings.NotificationType2
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NotificationSettingsViewModel(application: Application) : AndroidViewModel(application) {
    private val api = AppApiClient(ApiClient.defaultV20())

    /**
     * Last settings fetched or accepted by the server. It is null before the first fetch, or when
     * a response body carried no data.
     */
    private var currentSettings: NotificationSettingsItemDao? = null

    /** Latest settings sent and not yet answered, so later toggles build on them. */
    private var pendingSettings: NotificationSettingsItemDao? = null

    private val getSettingsSuccessEvent = SingleLiveEvent<NotificationSettingsItemDao>()
    private val getSettingsFailedEvent = SingleLiveEvent<Boolean>()

    private val updateSettingsSuccessEvent = SingleLiveEvent<Boolean>()
    private val updateSettingsFailedEvent = SingleLiveEvent<Boolean>()

    /**
     * Exposed as LiveData so observers cannot post. The failure streams carry true for an
     * unsuccessful HTTP response and false for a network or conversion failure.
     */
    val eventGetNotificationSettingsSuccessLiveData: LiveData<NotificationSettingsItemDao>
        get() = getSettingsSuccessEvent
    val eventGetNotificationSettingsFailedLiveData: LiveData<Boolean>
        get() = getSettingsFailedEvent
    val eventUpdateNotificationSettingsSuccessLiveData: LiveData<Boolean>
        get() = updateSettingsSuccessEvent
    val eventUpdateNotificationSettingsFailedLiveData: LiveData<Boolean>
        get() = updateSettingsFailedEvent

    /**
     * Returns only the accepted settings; an update still in flight is not reflected here.
     */
    fun getNotificationSettingsItemDao(): NotificationSettingsItemDao? {
        return currentSettings
    }

    fun setUpNotificationSettings(
        toggleType: NotificationType2,
        isChecked: Boolean,
        chapterSchedule : String?
    ) {
        // Shadows the field: the base is the pending set if there is one, otherwise the accepted
        // set. Example: discount is accepted as true, an early-access toggle to true is still
        // pending, and then comment is turned on; the new object has all three set to true.
        val currentSettings = pendingSettings ?: currentSettings
        val cuChapterUpdate = currentSettings?.isChapterUpdate ?: false
        val cuChapterUpdateScheduleAt = currentSettings?.chapterUpdateScheduleAt
        val cuEaUpdate = currentSettings?.isEaUnlock ?: false
        val cuDiscount = currentSettings?.isDiscount ?: false
        val cuEbookUpdate = currentSettings?.isEbookUpdate ?: false
        val cuPackUpdate = currentSettings?.isPackUpdate ?: false
        val cuRecommend = currentSettings?.isRecommend ?: false
        val cuAnnouncement = currentSettings?.isAnnouncement ?: false
        val cuComment = currentSettings?.isComment ?: false

        // The arguments are positional, so their order must match the parameters of the
        // NotificationSettingsItemDao constructor. Building a new object leaves the earlier
        // pending object unchanged.
        val newSettings = NotificationSettingsItemDao(cuChapterUpdate, cuChapterUpdateScheduleAt, cuEaUpdate, cuDiscount, cuPackUpdate, cuEbookUpdate, cuRecommend, cuAnnouncement, cuComment)

        // A type not listed below sends an unchanged copy of the base settings.
        when (toggleType) {
            // Only this toggle carries a schedule; chapterSchedule is ignored for every other
            // type.
            NotificationType2.NOTIFICATION_ENABLE -> {
                newSettings.isChapterUpdate = isChecked
                newSettings.chapterUpdateScheduleAt = chapterSchedule
            }
            NotificationType2.NOTIFICATION_FREE_EARLY_ACCESS -> newSettings.isEaUnlock = isChecked

            NotificationType2.NOTIFICATION_PRODUCT_ON_SALE -> newSettings.isDiscount = isChecked

            NotificationType2.NOTIFICATION_EBOOK_UPDATE -> newSettings.isEbookUpdate = isChecked

            NotificationType2.NOTIFICATION_PACKAGE_UPDATE -> newSettings.isPackUpdate = isChecked

            NotificationType2.NOTIFICATION_RECOMMENDED -> newSettings.isRecommend = isChecked

            NotificationType2.NOTIFICATION_ANNOUNCEMENT -> newSettings.isAnnouncement = isChecked

            NotificationType2.NOTIFICATION_COMMENT_REPLIED -> newSettings.isComment = isChecked

            else -> {}
        }
        // Recorded before sending, so a toggle made while this request is in flight starts from
        // it.
        pendingSettings = newSettings
        sendSettingsUpdate(newSettings)
    }

    private fun sendSettingsUpdate(newSettings: NotificationSettingsItemDao) {
        api.updateNotificationSettings(
            newSettings,
            object : Callback<DDResponse<DefaultAcknowledgeItemDao>> {
                override fun onResponse(
                    call: Call<DDResponse<DefaultAcknowledgeItemDao>>,
                    response: Response<DDResponse<DefaultAcknowledgeItemDao>>
                ) {
                    if (response.isSuccessful) {
                        // currentSettings is replaced only after the server accepts the update.
                        // After a failure with no other update in flight, the next toggle still
                        // starts from the last accepted values.
                        currentSettings = newSettings
                        // Identity check: only the response to the latest request clears
                        // pendingSettings, so an older reply cannot drop a newer pending set.
                        if (pendingSettings === newSettings) pendingSettings = null
                        updateSettingsSuccessEvent.postValue(true)
                    } else {
                        Timber.tag("TAG_NOTIFICATION").d("updateNotificationSettings: response is not successful")
                        if (pendingSettings === newSettings) pendingSettings = null
                        updateSettingsFailedEvent.postValue(true)
                    }
                }

                override fun onFailure(
                    call: Call<DDResponse<DefaultAcknowledgeItemDao>>,
                    t: Throwable
                ) {
                    Timber.tag("TAG_NOTIFICATION").d("updateNotificationSettings: ${t.message ?: "An unexpected error occured" }")
                    if (pendingSettings === newSettings) pendingSettings = null
                    updateSettingsFailedEvent.postValue(false)
                }

            }
        )
    }

    fun getNotificationSettings() {
        api.getNotificationSettings(
            object : Callback<DDResponse<NotificationSettingsItemDao>> {
                override fun onResponse(
                    call: Call<DDResponse<NotificationSettingsItemDao>>,
                    response: Response<DDResponse<NotificationSettingsItemDao>>
                ) {
                    if (response.isSuccessful) {
                        // The body data may be null. In that case currentSettings is reset as well
                        // and null is posted as the success value. pendingSettings is not touched
                        // here.
                        currentSettings = response.body()?.data
                        getSettingsSuccessEvent.postValue(response.body()?.data)
                    } else {
                        Timber.tag("TAG_NOTIFICATION").d("getNotificationSettings: response is not successful")
                        getSettingsFailedEvent.postValue(true)
                    }
                }

                override fun onFailure(
                    call: Call<DDResponse<NotificationSettingsItemDao>>,
                    t: Throwable
                ) {
                    Timber.tag("TAG_NOTIFICATION").d("getNotificationSettings: ${t.localizedMessage ?: "An unexpected error occured" }")
                    getSettingsFailedEvent.postValue(false)
                }
            }
        )
    }
}
