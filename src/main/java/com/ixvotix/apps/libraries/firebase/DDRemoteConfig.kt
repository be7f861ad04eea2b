/*
 * Keeps Firebase Remote Config values for the app and hands them to callers. fetch() activates the
 * latest server values and, on success, copies a set of them into the PREF_FIREBASE_CONFIG shared
 * preferences. Most getters read those copies, so they return the last copied value even offline
 * or between fetches. A few getters instead read the activated Remote Config values directly. The
 * single instance is built lazily through Holder, and its init block sets the default one-hour
 * fetch interval.
 */
package com.ixvotix.apps.libraries.firebase

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import app.util.AppContextHolder
import com.ixvotix.apps.dao.discount.WeeklySaleCollectionDao
import com.ixvotix.apps.helper.AppDebug
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.gson.Gson
import timber.log.Timber

class DDRemoteConfig {

    /**
     * Remote Config parameter keys. Several also serve as the preference key that the copied value
     * is stored under. Weekly sale, campaign and announcement are stored under separate upper-case
     * preference keys instead.
     */
    private val PACK_DISCOUNT: String = "pack_discount"
    private val ENABLE_CAMPAIGN: String = "enable_campaign"
    private val APP_CONFIG: String = "app_config"
    private val IS_SHOW_ALLOW_DOWNLOAD: String = "enable_badge_allow_download"
    private val REPORT_REASON: String = "report_reason"
    private val APP_UPDATE: String = "app_update"
    private val APP_MAINTENANCE: String = "app_on_maintenance"
    private val IS_ENABLE_PURCHASE_LOG: String = "purchase_log"
    private val FAVORITE_READER_CONFIG: String = "favorite_reader_config"
    private val GOOGLE_PLAY_PENDING_REASON: String = "google_play_pending_reason"

    private var remoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig
    /**
     * AppContextHolder must already hold a context when instance is first accessed.
     */
    private var sharedPreferences: SharedPreferences = AppContextHolder.getInstance().context.getSharedPreferences("PREF_FIREBASE_CONFIG", Context.MODE_PRIVATE)
    private val gson = Gson()

    /**
     * Reads the flag written by setUpWeeklySale. It stays false until a fetch has parsed a
     * pack_discount value that contains an item.
     */
    val weeklySaleEnable: Boolean
        get() {
            AppDebug.log("FIREBASE_DEBUG", "getWeeklySaleEnable Remote config.")
            return sharedPreferences.getBoolean("WEEKLY_SALE_ENABLE", false)
        }

    val campaignEnable: Boolean
        get() {
            AppDebug.log("FIREBASE_DEBUG", "getCampaignEnable Remote config.")
            return sharedPreferences.getBoolean("CAMPAIGN_ENABLE", false)
        }

    /**
     * Returns an empty string until the first successful fetch has copied app_announcement.
     */
    val appAnnouncement: String?
        get() {
            Timber.tag("FIREBASE_DEBUG").d("getAppAnnouncement Remote config.")
            return sharedPreferences.getString("APP_ANNOUNCEMENT", "")
        }

    val appConfig: String?
        get() {
            Timber.tag("FIREBASE_DEBUG").d("getAppConfig Remote config.")
            return sharedPreferences.getString(APP_CONFIG, "")
        }

    fun getIsShowAllowDownload(): Boolean {
        Timber.tag("FIREBASE_DEBUG").d("get IsShow Allow Download Remote config.")
        return sharedPreferences.getBoolean(IS_SHOW_ALLOW_DOWNLOAD, false)
    }

    val reportReason: String?
        get() = sharedPreferences.getString(REPORT_REASON, "")

    /**
     * Unlike the getters above, this reads the activated Remote Config value directly, with no
     * preference copy. Before any activation it gives the Remote Config default, which is an empty
     * string when none is set.
     */
    val appUpdate: String
        get() {
            return remoteConfig.getString(APP_UPDATE)
        }

    val appMaintenance: String
        get() {
            return remoteConfig.getString(APP_MAINTENANCE)
        }

    /**
     * Read live like appUpdate. It is false when no value has been activated.
     */
    fun getIsEnablePurchaseLog(): Boolean {
        return remoteConfig.getBoolean(IS_ENABLE_PURCHASE_LOG)
    }

    val favoriteReaderConfig: String
        get() {
            return remoteConfig.getString(FAVORITE_READER_CONFIG)
        }

    /**
     * Defaults to null rather than an empty string, unlike reportReason. Callers can therefore
     * tell "never copied" apart from an empty server value.
     */
    val googlePlayPendingReason: String?
        get() {
            return sharedPreferences.getString(GOOGLE_PLAY_PENDING_REASON, null)
        }

    /**
     * Runs once, on first access of instance. It allows at most one server fetch per 3600 seconds;
     * fetches inside that window are served from the cached values.
     */
    init {
        val configSetting = remoteConfigSettings {
            minimumFetchIntervalInSeconds = 3600
        }
        remoteConfig.setConfigSettingsAsync(configSetting)
    }

    fun fetch() {
        AppDebug.log("FIREBASE_DEBUG", "RemoteConfig fetch.")
        // fetchAndActivate completes asynchronously. The copies below run only on success, so a
        // failed fetch leaves every stored preference as it was.
        remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                AppDebug.log("FIREBASE_DEBUG", "RemoteConfig fetch successful.")
                // The first five steps catch their own exceptions, so a bad value in one of them
                // does not stop the steps after it.
                setUpWeeklySale()
                setUpCampaignEnable()
                setUpAppAnnouncement()
                setUpAppConfig()
                setUpIsShowAllowDownload()
                setUpReportReason()
                setUpGooglePlayPendingReason()
            } else {
                AppDebug.log("FIREBASE_DEBUG", "RemoteConfig fetch failed.")
            }
        }
    }

    private fun setUpGooglePlayPendingReason() {
        val pendingReason = remoteConfig.getString(GOOGLE_PLAY_PENDING_REASON)
        // The KTX edit block applies rather than commits. The in-memory value updates at once and
        // the disk write happens in the background.
        sharedPreferences.edit {
            putString(GOOGLE_PLAY_PENDING_REASON, pendingReason)
        }
    }

    private fun setUpReportReason() {
        val allowDownload = remoteConfig.getString(REPORT_REASON)
        sharedPreferences.edit {
            putString(REPORT_REASON, allowDownload)
        }
    }

    private fun setUpIsShowAllowDownload() {
        try {
            val allowDownload = remoteConfig.getBoolean(IS_SHOW_ALLOW_DOWNLOAD)
            sharedPreferences.edit {
                putBoolean(IS_SHOW_ALLOW_DOWNLOAD, allowDownload)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    private fun setUpAppConfig() {
        try {
            val appConfig = remoteConfig.getString(APP_CONFIG)
            sharedPreferences.edit {
                putString(APP_CONFIG, appConfig)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }

    }

    private fun setUpAppAnnouncement() {
        try {
            val appAnnouncement = remoteConfig.getString("app_announcement")
            sharedPreferences.edit {
                putString("APP_ANNOUNCEMENT", appAnnouncement)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }

    }

    private fun setUpWeeklySale() {
        AppDebug.log("FIREBASE_DEBUG", "RemoteConfig setup WeeklySale.")
        try {
            // pack_discount holds JSON that is parsed into WeeklySaleCollectionDao. An empty or
            // malformed value ends in the catch below, and a null item skips the write. In both
            // cases the previous weekly-sale preferences stay as they were.
            val json = remoteConfig.getString(PACK_DISCOUNT)
            val weeklySaleCollectionDao = gson.fromJson(json, WeeklySaleCollectionDao::class.java)
            val weeklySaleItemDao = weeklySaleCollectionDao.weeklySaleItemDao
            if (weeklySaleItemDao != null) {
                // All three weekly-sale keys are written in one edit, so the flag and both dates
                // change together.
                sharedPreferences.edit {
                    putBoolean("WEEKLY_SALE_ENABLE", weeklySaleItemDao.enable)
                    putString("WEEKLY_SALE_START_DATE", weeklySaleItemDao.startDate)
                    putString("WEEKLY_SALE_END_DATE", weeklySaleItemDao.endDate)
                }
            }
        } catch (e: Exception) {
            AppDebug.log("FIREBASE_DEBUG", "RemoteConfig setup WeeklySale Exception.")
        }

    }

    private fun setUpCampaignEnable() {
        try {
            val campaignEnable = remoteConfig.getBoolean(ENABLE_CAMPAIGN)
            sharedPreferences.edit {
                putBoolean("CAMPAIGN_ENABLE", campaignEnable)
                Timber.d("Remote config set enable campaign : " + remoteConfig.getBoolean(ENABLE_CAMPAIGN))
            }
        } catch (e: Exception) {
            AppDebug.log("FIREBASE_DEBUG", "RemoteConfig setup CampaignEnable Exception.")
        }
    }

    /**
     * Sets the minimum fetch interval to 0 so that each fetch() goes to the server. It has to run
     * before fetch() to affect that call.
     */
    fun enableDevelopMode() {
        AppDebug.log("FIREBASE_DEBUG", "Enable develop mode.")
        val configSetting = remoteConfigSettings {
            minimumFetchIntervalInSeconds = 0
        }
        remoteConfig.setConfigSettingsAsync(configSetting)
    }

    /**
     * Holder builds the one instance. The companion's lazy delegate does not touch Holder until
     * instance is first read.
     */
    private object Holder {
        val INSTANCE = DDRemoteConfig()
    }

    companion object {
        @JvmStatic
        val instance: DDRemoteConfig by lazy { Holder.INSTANCE }
    }
}
