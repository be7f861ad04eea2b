package com.ixvotix.apps.helper

import android.content.Context
import app.api3.RegistrationStore
import com.google.gson.Gson
import com.ixvotix.DDAL.dao.PayloadHeaderItemDao
import com.ixvotix.DDAL.libraries.HTTPHeaderManager
import com.ixvotix.apps.libraries.Config.NovelReaderConfig

/**
 * Saves the HTTP header payload again with the current FCM token and theme ("night" or "light"),
 * keeping the other fields of the saved payload.
 */
object HeaderHelper {

    @JvmStatic
    fun updateHeader(context: Context) {
        val saved = Gson().fromJson(HTTPHeaderManager.getHTTPHeader().payload, PayloadHeaderItemDao::class.java)
            ?: PayloadHeaderItemDao()
        HTTPHeaderManager.createHeader(
            saved.copy(
                fcmToken = RegistrationStore.getInstance().registrationID,
                theme = if (NovelReaderConfig.getInstance().nightMode) "night" else "light"
            )
        )
    }
}
