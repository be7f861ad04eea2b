/*
 * Stores per-device request metadata in a private SharedPreferences file. createHeader serializes
 * a PayloadHeaderItemDao to JSON and saves it with the device id; it also builds a user-agent
 * string from the same item and saves that separately. getHTTPHeader and getUserAgent read those
 * values back and return empty strings until createHeader has run. Both writes use apply(), so
 * they are committed asynchronously.
 */
package com.ixvotix.DDAL.libraries

import android.content.Context
import android.content.SharedPreferences
import androidx.annotation.Keep
import app.header.HTTPHeaderDao
import app.util.AppContextHolder
import com.ixvotix.DDAL.dao.PayloadHeaderItemDao
import com.google.gson.Gson
import timber.log.Timber

@Keep
class HTTPHeaderManager {
    companion object {
        private fun getEditor(): SharedPreferences.Editor? {
            return getPreferences().edit()
        }

        private fun getPreferences(): SharedPreferences {
            return AppContextHolder.getInstance().context.getSharedPreferences("com.ixvotix.apps.manager", Context.MODE_PRIVATE)
        }

        private fun saveHeader(header: HTTPHeaderDao) {
            val editor = getEditor()
            Timber.d("set HTTP header : [$header]")
            editor?.apply {
                putString("PREF_HEADER_DEVICE_ID", header.deviceId)
                putString("PREF_HEADER_PAYLOAD", header.payload)
            }?.apply()
        }

        private fun saveUserAgent(item: PayloadHeaderItemDao) {
            // Null fields print as "null" in this template. For example, appVersion "2.0" and
            // appId "demo" give a string starting Novel/2.0 (demo; build:...
            val userAgent = "Novel/${item.appVersion} (${item.appId}; build:${item.appBuildVersion}; Android ${item.osVersionName}; Sdk:${item.osVersion}; Model:${item.deviceType}) OkHttp/4.11.0"
            val editor = getEditor()
            editor?.apply {
                putString("PREF_USER_AGENT", userAgent)
            }?.apply()
        }

        fun createHeader(item: PayloadHeaderItemDao) {
            // By default Gson leaves out null properties, so a field set to null is missing from
            // the stored JSON rather than written as null.
            val payload = Gson().toJson(item)
            val deviceId = item.deviceId ?: ""
            saveHeader(HTTPHeaderDao(deviceId = deviceId, payload = payload))
            saveUserAgent(item = item)
        }

        fun getHTTPHeader(): HTTPHeaderDao {
            val pref = getPreferences()

            val deviceId = pref.getString("PREF_HEADER_DEVICE_ID", "") ?: ""
            val payload = pref.getString("PREF_HEADER_PAYLOAD", "") ?: ""

            return HTTPHeaderDao(deviceId = deviceId, payload = payload)
        }

        fun getUserAgent(): String {
            val pref = getPreferences()

            return pref.getString("PREF_USER_AGENT", "") ?: ""
        }
    }
}
