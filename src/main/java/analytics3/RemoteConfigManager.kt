/*
 * Keeps one app-wide holder of Firebase Remote Config values and copies selected ones into a
 * private SharedPreferences file. The constructor sets a one-hour minimum fetch interval and loads
 * defaults from an XML resource. fetch then pulls and activates the server values and, if that
 * succeeds, copies each one into prefs through the save methods. Most getters read those saved
 * prefs with local fallbacks, so they reflect the last successful fetch, while a few read the live
 * config directly. JSON values are decoded with one shared Gson, either when saved or when read.
 */
package analytics3

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import analytics2.toSHA256
import app.commentprompt2.CommentPromptConfig
import app.ui.DebugInfo
import app.util.AppContextHolder
import com.ixvotix.apps.R
import com.ixvotix.apps.dao.discount.WeeklySaleCollectionDao
import com.ixvotix.apps.dao.discount.WeeklySaleItemDao
import com.ixvotix.apps.data.model.device.AppIntegrityInformationItemDao
import com.ixvotix.apps.data.model.report.ReportReasonCollectionItemDao
import com.ixvotix.apps.ui.novelreadersettings.model.FontFamilyConfigCollectionItemDao
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.gson.Gson
import com.google.firebase.ktx.Firebase
import timber.log.Timber

/**
 * Get it only through instance, because building another copy would apply the settings and
 * defaults again to the same shared Firebase config.
 */
class RemoteConfigManager {
    private var remoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig
    private var prefs: SharedPreferences
    private val gson: Gson

    init {
        // AppContextHolder must already hold a context before instance is first read, since prefs
        // are opened here.
        val context = AppContextHolder.getInstance().context
        prefs = context.getSharedPreferences("PREF_FIREBASE_CONFIG", Context.MODE_PRIVATE)
        gson = Gson()
        // Neither task is awaited; with a 3600 second interval, a fetch within an hour of the last
        // one is served from the cache, not the server.
        remoteConfig.setConfigSettingsAsync(
            remoteConfigSettings {
                minimumFetchIntervalInSeconds = 3600
            }
        )
        // These defaults are what getString and getBoolean return for any key the server has not
        // supplied.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
    }

    /**
     * Holds the one instance; the lazy companion property only forwards to it, so the constructor
     * runs once per process.
     */
    private object SingletonHolder {
        val INSTANCE = RemoteConfigManager()
    }

    companion object {
        /**
         * JvmStatic lets Java callers reach this as a static getter.
         */
        @JvmStatic
        val instance: RemoteConfigManager by lazy { SingletonHolder.INSTANCE }
    }

    /**
     * Callers must run this for the prefs-backed getters to change; until a fetch succeeds those
     * getters return their built-in fallbacks.
     */
    fun fetch() {
        DebugInfo.log("FIREBASE_DEBUG", "RemoteConfig fetch.")
        // The listener runs after both fetch and activate finish, so every read in the saves sees
        // the activated values.
        remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                DebugInfo.log("FIREBASE_DEBUG", "RemoteConfig fetch successful.")
                // The saves run in this fixed order; the ones wrapped in try catch swallow their
                // own errors, so a bad value there does not stop the saves after them.
                saveWeeklySale()
                saveCampaignEnable()
                saveAppAnnouncement()
                saveAppConfig()
                saveBadgeAllowDownload()
                saveReportReason()
                saveIpAddressEnable()
                saveGooglePlayPendingReason()
                saveAnnouncementNotification()
                saveAppIntegrityConfig()
                savePdfReaderPrimary()
                saveReportCommentReason()
                saveReportUserReason()
                saveReaderConfig()
            } else {
                // On failure nothing is written, so prefs keep the values from the last successful
                // fetch.
                DebugInfo.log("FIREBASE_DEBUG", "RemoteConfig fetch failed.")
            }
        }
    }

    private fun saveAnnouncementNotification() {
        try {
            // The raw string is stored, but getAnnouncementNotification reads the live config, not
            // this key.
            val value = remoteConfig.getString("app_announcement_notification_bar")
            prefs.edit {
                putString("app_announcement_notification_bar", value)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    private fun saveAppAnnouncement() {
        try {
            val value = remoteConfig.getString("app_announcement")
            prefs.edit {
                // The prefs key is upper case and differs from the remote key; getAppAnnouncement
                // reads this same key.
                putString("APP_ANNOUNCEMENT", value)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    private fun saveAppConfig() {
        try {
            val value = remoteConfig.getString("app_config")
            prefs.edit {
                putString("app_config", value)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    private fun saveCampaignEnable() {
        try {
            prefs.edit {
                // The flag is read twice, once to store and once for the debug log; both reads
                // return the same activated value.
                putBoolean("CAMPAIGN_ENABLE", remoteConfig.getBoolean("enable_campaign"))
                Timber.d("Remote config set enable campaign : ${remoteConfig.getBoolean("enable_campaign")}")
            }
        } catch (e: Exception) {
            // The exception itself is dropped and only a fixed message is logged.
            DebugInfo.log("FIREBASE_DEBUG", "RemoteConfig setup CampaignEnable Exception.")
        }
    }

    private fun saveAppIntegrityConfig() {
        try {
            val value = remoteConfig.getString("app_integrity_config")
            // Gson returns null for an empty string, so an empty app_integrity_config makes the
            // first field access throw, and the catch leaves all six integrity keys unchanged.
            val configDao = gson.fromJson(value, AppIntegrityInformationItemDao::class.java)

            prefs.edit {
                // Stores the result of toSHA256, so getAppIntegrityNonce returns this transformed
                // value, not the nonce as received.
                putString("APP_INTEGRITY_NONCE", configDao.nonce.toSHA256())
                putLong("APP_INTEGRITY_EXPIRE", configDao.expireTime)
                putBoolean("APP_INTEGRITY_SKIP_TIME", configDao.skipTime)
                putBoolean("APP_INTEGRITY_IS_ENABLE", configDao.enable)
                putLong("APP_INTEGRITY_EXPIRE_UNRECOGNIZED", configDao.expireTimeUnrecognized)
                putInt("APP_INTEGRITY_RETRY_TOTAL", configDao.retryTotal)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    private fun savePdfReaderPrimary() {
        val value = remoteConfig.getBoolean("enable_pdf_reader_primary")
        prefs.edit {
            putBoolean("enable_pdf_reader_primary", value)
        }
    }


    private fun saveGooglePlayPendingReason() {
        // Stored as raw text; getGooglePlayPendingReason returns null, not an empty string, until
        // this has run once.
        val value = remoteConfig.getString("google_play_pending_reason")
        prefs.edit {
            putString("google_play_pending_reason", value)
        }
    }

    private fun saveIpAddressEnable() {
        try {
            val enable = remoteConfig.getBoolean("enable_ip_address")
            prefs.edit {
                putBoolean("enable_ip_address", enable)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    private fun saveBadgeAllowDownload() {
        try {
            val enable = remoteConfig.getBoolean("enable_badge_allow_download")
            prefs.edit {
                putBoolean("enable_badge_allow_download", enable)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    private fun saveReportReason() {
        // Kept as the raw string; getReportReason hands it back unparsed, or an empty string
        // before the first save.
        val value = remoteConfig.getString("report_reason")
        prefs.edit {
            putString("report_reason", value)
        }
    }

    private fun saveWeeklySale() {
        DebugInfo.log("FIREBASE_DEBUG", "RemoteConfig setup WeeklySale.")
        try {
            // If pack_discount is empty or malformed, this line or the next throws, and the catch
            // leaves the weekly sale keys untouched.
            val config: WeeklySaleCollectionDao = gson.fromJson(
                remoteConfig.getString("pack_discount"),
                WeeklySaleCollectionDao::class.java
            )
            val weeklySaleItem: WeeklySaleItemDao? = config.weeklySaleItemDao
            // When the weekly sale object is missing, nothing is written, so the three keys keep
            // their previous values instead of being cleared.
            if (weeklySaleItem != null) {
                prefs.edit {
                    putBoolean("WEEKLY_SALE_ENABLE", weeklySaleItem.enable)
                    putString("WEEKLY_SALE_START_DATE", weeklySaleItem.startDate)
                    putString("WEEKLY_SALE_END_DATE", weeklySaleItem.endDate)
                }
            }
        } catch (e: Exception) {
            DebugInfo.log("FIREBASE_DEBUG", "RemoteConfig setup WeeklySale Exception.")
        }
    }

    private fun saveReaderConfig() {
        // Saved raw; getFontFamilyList parses it into the font family collection when read.
        val value = remoteConfig.getString("reader_config")
        prefs.edit {
            putString("reader_config", value)
        }
    }

    private fun saveReportCommentReason() {
        // Saved raw and parsed only in getReportCommentReason; the next key is handled the same
        // way by getReportUserReason.
        val value = remoteConfig.getString("report_comment_reason")
        prefs.edit {
            putString("report_comment_reason", value)
        }
    }

    private fun saveReportUserReason() {
        val value = remoteConfig.getString("report_user_reason")
        prefs.edit {
            putString("report_user_reason", value)
        }
    }

    /**
     * Falls back to the live reader_config value when prefs have no entry, as before the first
     * successful fetch; any parse error is rethrown wrapped in a plain Exception with the original
     * as its cause.
     */
    fun getFontFamilyList(): FontFamilyConfigCollectionItemDao? {
        try {
            return gson.fromJson(
                prefs.getString("reader_config", remoteConfig.getString("reader_config")),
                FontFamilyConfigCollectionItemDao::class.java
            )
        } catch (e: Exception) {
            throw Exception(e)
        }
    }

    fun getCommentPromptConfig(): CommentPromptConfig {
        return try {
            // Reads the live config, not prefs, so it works even before fetch has saved anything.
            gson.fromJson(
                remoteConfig.getString("comment_prompt_config"),
                CommentPromptConfig::class.java
            )
        } catch (e: Exception) {
            throw Exception(e)
        }
    }

    /**
     * Also live; the catch only wraps the error, so callers must still handle an exception.
     */
    fun getEnableExpandedGroupCategory(): Boolean {
        DebugInfo.log("FIREBASE_DEBUG", "getEnableExpandedGroupCategory Remote config.")
        try {
            return remoteConfig.getBoolean("enable_expanded_group_category")
        } catch (e: Exception) {
            throw Exception(e)
        }
    }

    fun getAppConfig(): String? {
        Timber.tag("FIREBASE_DEBUG").d("getAppConfig Remote config.")
        // Returns the raw text stored by saveAppConfig, or an empty string before the first
        // successful fetch.
        return prefs.getString(
            "app_config", ""
        )
    }

    fun getAppAnnouncement(): String? {
        Timber.tag("FIREBASE_DEBUG").d("getAppAnnouncement Remote config.")
        return prefs.getString(
            "APP_ANNOUNCEMENT", ""
        )
    }

    fun getAnnouncementNotification(): String {
        // Live value, not the copy that saveAnnouncementNotification writes to prefs.
        return remoteConfig.getString("app_announcement_notification_bar")
    }

    fun getAppUpdate(): String {
        return remoteConfig.getString("app_update")
    }

    fun getAppIntegrityNonce(): String {
        // The Elvis fallback keeps the result non-null; before any save both paths give an empty
        // string.
        return prefs.getString("APP_INTEGRITY_NONCE", "") ?: ""
    }

    /**
     * Each integrity getter has its own fallback until saveAppIntegrityConfig succeeds: 0 here,
     * 3600 for the unrecognized expiry, true for skip and enable, and 3 retries.
     */
    fun getAppIntegrityExpireTime(): Long {
        return prefs.getLong("APP_INTEGRITY_EXPIRE", 0)
    }

    fun getAppIntegrityExpireTimeUnrecognized(): Long {
        return prefs.getLong("APP_INTEGRITY_EXPIRE_UNRECOGNIZED", 3600)
    }

    fun getAppIntegritySkipTime(): Boolean {
        return prefs.getBoolean("APP_INTEGRITY_SKIP_TIME", true)
    }

    fun getAppIntegrityIsEnable(): Boolean {
        return prefs.getBoolean("APP_INTEGRITY_IS_ENABLE", true)
    }

    fun getAppIntegrityRetryTotal(): Int {
        return prefs.getInt("APP_INTEGRITY_RETRY_TOTAL", 3)
    }

    fun getEnablePdfReaderPrimary(): Boolean {
        //ค่า default จะเป็น pdf หลัก
        return prefs.getBoolean(
            "enable_pdf_reader_primary", true
        )
    }

    fun getGooglePlayPendingReason(): String? {
        // Defaults to null, unlike the empty-string defaults of the other string getters.
        return prefs.getString("google_play_pending_reason", null)
    }

    fun getIsEnableIpAddress(): Boolean {
        // Stays off until a fetch stores enable_ip_address.
        return prefs.getBoolean("enable_ip_address", false)
    }

    fun getReportReason(): String? {
        return prefs.getString("report_reason", "")
    }

    fun getReportCommentReason(): ReportReasonCollectionItemDao? {
        try {
            // Before the first save, the empty-string default makes Gson return null, so callers
            // get null, not an exception; malformed text is rethrown wrapped.
            return gson.fromJson(
                prefs.getString("report_comment_reason", ""),
                ReportReasonCollectionItemDao::class.java
            )
        } catch (e: Exception) {
            throw Exception(e)
        }
    }

    fun getReportUserReason(): ReportReasonCollectionItemDao? {
        try {
            // Parses and handles null the same way as getReportCommentReason, but on the user
            // report key.
            return gson.fromJson(
                prefs.getString("report_user_reason", ""),
                ReportReasonCollectionItemDao::class.java
            )
        } catch (e: Exception) {
            throw Exception(e)
        }
    }
}
