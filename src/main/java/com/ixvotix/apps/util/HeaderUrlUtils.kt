/*
 * Builds the HTTP headers sent with requests. getHeader adds a bearer Authorization entry only
 * when the user is logged in. It then rebuilds the device payload from the header data saved by
 * HTTPHeaderManager, adds night or light from the reader config, and sends it as JSON under the
 * Payload key.
 */
package com.ixvotix.apps.util

import com.ixvotix.DDAL.dao.PayloadHeaderItemDao
import com.ixvotix.DDAL.libraries.HTTPHeaderManager
import com.ixvotix.DDAL.model.DDUser
import com.ixvotix.apps.data.model.PayloadItemDao
import com.ixvotix.apps.libraries.Config.NovelReaderConfig
import com.google.gson.Gson

object HeaderUrlUtils {

    fun getHeader(): Map<String, String> {
        val map = mutableMapOf<String, String>()
        if (DDUser.getInstance().isLogin) {
            map["Authorization"] = "Bearer ${DDUser.getInstance().storeToken}"
        }
        // The saved payload is the JSON of the PayloadHeaderItemDao given to createHeader.
        val headerDao = Gson().fromJson(HTTPHeaderManager.getHTTPHeader().payload, PayloadHeaderItemDao::class.java) ?: PayloadHeaderItemDao()
        // If the saved payload parses to null, the empty fallback instance supplies these fields.
        val payload = PayloadItemDao(
            headerDao.appId,
            headerDao.appVersion,
            headerDao.appBuildVersion,
            headerDao.deviceId,
            headerDao.deviceType,
            headerDao.namespace,
            headerDao.os,
            headerDao.osVersion,
            if (NovelReaderConfig.getInstance().nightMode) "night" else "light"
        )
        val json = Gson().toJson(payload)
        map["Payload"] = json
        return map
    }
}
