/*
 * Decides at startup whether the app may keep running on this device, using a Play Integrity token
 * confirmed by the server and a RootBeer root check as the fallback. A stored verdict and
 * next-check time in private SharedPreferences decide whether a new check is due.
 * requestIntegrityToken gets a token with a remote-configured nonce, and handleDeviceCheckResult
 * sends it to the server with a root-based reason and the stored retry count. The acknowledged
 * flag then saves a verdict, counts a retry or logs the user out. A disabled, cancelled or failed
 * token request, a missing token, or an unsuccessful or empty reply all end in fallbackRootCheck,
 * while a network failure emits connection lost. The UI learns the outcome only through four
 * events: resume, retry (4004), connection lost, and logout with 40001, 40002 or 40003.
 */
package com.ixvotix.apps.ui.device

import android.app.Application
import android.content.Context
import analytics3.RemoteConfigManager
import androidx.core.content.edit
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.api2.ApiClient
import app.common.SingleLiveEvent
import app.session.UserManager
import com.ixvotix.apps.dao.DDResponse
import com.ixvotix.apps.data.api.AppApiClient
import com.ixvotix.apps.data.model.DefaultAcknowledgeItemDao
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.IntegrityTokenRequest
import com.google.android.play.core.integrity.IntegrityTokenResponse
import com.scottyab.rootbeer.RootBeer
import org.threeten.bp.DateTimeUtils
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class CheckDeviceViewModel(application: Application) : AndroidViewModel(application) {

    private val appContext: Context = application
    private val deviceCheckApi = AppApiClient(ApiClient.defaultV20())
    private val integrityChecker = RootBeer(application)
    private val prefs = application.getSharedPreferences("com.ixvotix.apps.manager", Context.MODE_PRIVATE)
    /**
     * Read once when the view model is created. Later saveVerdict writes do not change this value,
     * so a repeated initCheckDevice call branches on the value read at startup.
     */
    private val verdict = prefs.getString(
        "PREF_DEVICE_RECOGNITION_VERDICT",
        IntegrityVerdict.NONE.value
    )
    /**
     * Reloaded from preferences in handleDeviceCheckResult, so the count survives process restarts
     * rather than living only in this instance.
     */
    private var retryCount = 0

    // Events
    private val detectRootEvent = SingleLiveEvent<Int>()
    private val retryIntegrityEvent = SingleLiveEvent<Int>()
    private val integrityLostEvent = SingleLiveEvent<Boolean>()
    private val checkResumeEvent = SingleLiveEvent<Boolean>()

    val eventDetectRootDevice: LiveData<Int>
        get() = detectRootEvent

    val eventRetryIntegrity: LiveData<Int>
        get() = retryIntegrityEvent

    val eventCallIntegrityLostConnection: LiveData<Boolean>
        get() = integrityLostEvent

    val eventCheckDeviceResume: LiveData<Boolean>
        get() = checkResumeEvent


    /**
     * The check starts as soon as the view model is constructed, so events can be posted before
     * any observer subscribes.
     */
    init {
        initCheckDevice()
    }

    fun initCheckDevice() {
        // When the check is not due, a RECOGNIZED device resumes with no network call and an
        // UNRECOGNIZED one is logged out with 40001 without being rechecked. NONE (the default
        // when nothing is stored) and any unknown value always request a token.
        when (verdict) {
            IntegrityVerdict.RECOGNIZED.value -> {
                if (isIntegrityCheckDue()) {
                    requestIntegrityToken()
                } else {
                    checkResumeEvent.postValue(true)
                }
            }
            IntegrityVerdict.UNRECOGNIZED.value -> {
                if (isIntegrityCheckDue()) {
                    requestIntegrityToken()
                } else {
                    logoutAndEmit(params = 40001)
                }
            }
            IntegrityVerdict.NONE.value -> requestIntegrityToken()
            else -> requestIntegrityToken()
        }
    }

    private fun requestIntegrityToken() {

        // When the remote switch is off, only the local root check decides.
        if (RemoteConfigManager.instance.getAppIntegrityIsEnable()) {
            // The same nonce is later sent to the server along with the token.
            val nonce = RemoteConfigManager.instance.getAppIntegrityNonce()

            Timber.tag("TAG_PLAY_INTIGRITY").d("Nonce : $nonce")

            // Create an instance of an IntegrityManager.
            val integrityManager = IntegrityManagerFactory.create(appContext)

            // Providing the nonce.
            val integrityTokenRequest = IntegrityTokenRequest.builder()
                .setNonce(nonce)
                .build()

            // Request the integrity token
            val integrityTokenResponse = integrityManager.requestIntegrityToken(integrityTokenRequest)

            // A Task ends once, so at most one of success, cancel or failure runs, and the
            // complete listener only logs on any outcome.
            integrityTokenResponse
                .addOnSuccessListener { response: IntegrityTokenResponse ->
                    Timber.tag("TAG_PLAY_INTIGRITY").d("PlayIntegrityAPI Response : addOnSuccessListener token received")
                    // Requesting authenticity checking from server.
                    handleDeviceCheckResult(
                        nonce = nonce,
                        token = response.token()
                    )
                }
                .addOnCanceledListener {
                    Timber.tag("TAG_PLAY_INTIGRITY").d("PlayIntegrityAPI Response : addOnCanceledListener")

                    // Case canceled
                    fallbackRootCheck()
                }
                .addOnCompleteListener {
                    Timber.tag("TAG_PLAY_INTIGRITY").d("PlayIntegrityAPI Response : addOnCompleteListener")
                }
                .addOnFailureListener {
                    Timber.tag("TAG_PLAY_INTIGRITY").d("PlayIntegrityAPI Response : addOnFailureListener exception -> $it")

                    // Case failed
                    fallbackRootCheck()
                }
        } else {
            fallbackRootCheck()
        }
    }

    /**
     * Request authenticity checking from server
     */
    private fun handleDeviceCheckResult(nonce: String, token: String?) {

        // Each unacknowledged server reply raises this stored count by one until the configured
        // total is reached.
        retryCount = prefs.getInt("PREF_CHECK_DEVICE_RETRY_COUNT", 0)

        // result is null when the token is null, or when getDeviceCheck itself returns null. Both
        // cases fall through to the root check below.
        val result = token?.let {
            deviceCheckApi.getDeviceCheck(
                nonce = nonce,
                token = token,
                retryCount = retryCount,
                reason = if (integrityChecker.isRootedWithBusyBoxCheck) {
                    IntegrityVerdict.UNRECOGNIZED.value
                } else {
                    IntegrityVerdict.RECOGNIZED.value
                },
                callback = object : Callback<DDResponse<DefaultAcknowledgeItemDao>> {
                    override fun onFailure(call: Call<DDResponse<DefaultAcknowledgeItemDao>>, t: Throwable) {
                        emitConnectionLost()
                    }

                    override fun onResponse(
                        call: Call<DDResponse<DefaultAcknowledgeItemDao>>,
                        response: Response<DDResponse<DefaultAcknowledgeItemDao>>
                    ) {

                        if (response.isSuccessful) {
                            val isAcknowledge = response.body()?.data?.acknowledged
                            // isAcknowledge = true -> Device passcheck on server return success
                            // isAcknowledge = false -> Device passcheck on server return failed
                            isAcknowledge?.let {
                                // On acknowledgement, RECOGNIZED is stored with a next-check time
                                // of now in epoch seconds plus the recognized expire time, and the
                                // app resumes.
                                if (it) {

                                    // Reset retry count to default value
                                    saveRetryCount(count = 0)

                                    // Save verdict & counter
                                    saveVerdict(
                                        device = IntegrityVerdict.RECOGNIZED,
                                        timeStamp = TimeUnit.MILLISECONDS.toSeconds(Instant.now().toEpochMilli()),
                                        expireTime = RemoteConfigManager.instance.getAppIntegrityExpireTime()
                                    )

                                    // Resume app
                                    checkResumeEvent.postValue(true)

                                } else {
                                    // With a retry total of 3, stored counts 0, 1 and 2 each save
                                    // count+1 and emit a retry event. The fourth unacknowledged
                                    // reply sees 3, resets the count, stores UNRECOGNIZED with its
                                    // own expire time and logs out with 40002.
                                    if (retryCount >= RemoteConfigManager.instance.getAppIntegrityRetryTotal()) {

                                        // Reset retry count to default value
                                        saveRetryCount(count = 0)

                                        // Save verdict & counter
                                        saveVerdict(
                                            device = IntegrityVerdict.UNRECOGNIZED,
                                            timeStamp = TimeUnit.MILLISECONDS.toSeconds(Instant.now().toEpochMilli()),
                                            expireTime = RemoteConfigManager.instance.getAppIntegrityExpireTimeUnrecognized()
                                        )
                                        // Logout and emit event
                                        logoutAndEmit(params = 40002)
                                    } else {
                                        saveRetryCount(count = (retryCount + 1))

                                        // Emit event retryIntegrity
                                        emitRetryIntegrity()
                                    }
                                }
                            } ?: fallbackRootCheck()

                        } else {
                            fallbackRootCheck()
                        }
                    }
                }
            )
        }

        // No token or the api can not be called
        if (result == null) {
            fallbackRootCheck()
        }
    }

    /**
     * Check is event check device can execute
     */
    private fun isIntegrityCheckDue(): Boolean {
        // PREF_CHECK_DEVICE_UPDATE_AT holds the next due time, not the last check time. For
        // example, a check at 1,000,000 s with an 86,400 s expiry stores 1,086,400, and a new
        // check is due once local time passes that instant. A missing or zero value is due at
        // once, and the remote skip flag makes every launch due.
        val isDue: Boolean

        //  Device verdict updated time
        val lastCheckTime = prefs.getLong("PREF_CHECK_DEVICE_UPDATE_AT", 0)

        if (RemoteConfigManager.instance.getAppIntegritySkipTime()) {
            // Case always need integrity check
            isDue = true
        } else {
            // Preference verdict update time value <=0 -> Due, Value >0 : check due if old time is before current time
            isDue = if (lastCheckTime <= 0) {
                true
            } else {
                // Local Date Time stored on preference
                val localDateTime = LocalDateTime.ofInstant(
                    Instant.ofEpochSecond(lastCheckTime),
                    DateTimeUtils.toZoneId(TimeZone.getDefault())
                )

                Timber.tag("TAG_PLAY_INTIGRITY").d("Local Date Time preference  : %s", localDateTime)
                Timber.tag("TAG_PLAY_INTIGRITY").d("Local Date Time now : %s", LocalDateTime.now())
                localDateTime.isBefore(LocalDateTime.now())
            }
        }

        return isDue
    }

    /**
     * Logs out first, so observers reacting to the code see a logged-out session.
     */
    private fun logoutAndEmit(params: Int) {
        UserManager.getInstance().logout()
        detectRootEvent.postValue(params)
    }

    private fun emitRetryIntegrity() {
        retryIntegrityEvent.postValue(4004)
    }

    private fun emitConnectionLost() {
        integrityLostEvent.postValue(true)
    }

    /**
     * A rooted device is stored as UNRECOGNIZED and logged out with 40003. Otherwise the app
     * resumes without storing any verdict, so the next launch checks again. The retry count is
     * left untouched either way.
     */
    private fun fallbackRootCheck() {
        if (integrityChecker.isRootedWithBusyBoxCheck) {
            // Save verdict & counter
            saveUnrecognizedVerdict()

            // Logout and emit event
            logoutAndEmit(params = 40003)
        } else {
            Timber.tag("TAG_PLAY_INTIGRITY").d("Check Root Beer : false")

            // Resume app
            checkResumeEvent.postValue(true)
        }
    }

    /**
     * expireTime is added to timeStamp, which makes the stored value the next time
     * isIntegrityCheckDue returns true. The retry count is reset in the same edit.
     */
    private fun saveVerdict(
        device: IntegrityVerdict,
        timeStamp: Long,
        expireTime: Long
    ) {
        // The core-ktx edit block applies the changes asynchronously by default, so all three keys
        // are written as one batch.
        prefs.edit {
            // Save device verdict
            putString(
                "PREF_DEVICE_RECOGNITION_VERDICT",
                device.value
            )

            // Save device verdict updated time
            // Calculate skip time to next verdict check time
            putLong(
                "PREF_CHECK_DEVICE_UPDATE_AT",
                timeStamp.plus(expireTime)
            )

            // Reset retry count to default value
            putInt("PREF_CHECK_DEVICE_RETRY_COUNT", 0)
        }
    }

    /**
     * Unlike saveVerdict, this always uses the current time with the unrecognized expiry and does
     * not reset the retry count.
     */
    private fun saveUnrecognizedVerdict() {
        prefs.edit {
            // Save device verdict
            putString(
                "PREF_DEVICE_RECOGNITION_VERDICT",
                IntegrityVerdict.UNRECOGNIZED.value
            )

            // Save device verdict updated time
            // Calculate skip time to next verdict check time
            putLong(
                "PREF_CHECK_DEVICE_UPDATE_AT",
                TimeUnit.MILLISECONDS.toSeconds(Instant.now().toEpochMilli())
                    .plus(RemoteConfigManager.instance.getAppIntegrityExpireTimeUnrecognized())
            )
        }
    }

    private fun saveRetryCount(count: Int) {
        prefs.edit {
            putInt(
                "PREF_CHECK_DEVICE_RETRY_COUNT",
                count
            )
        }
    }
}
