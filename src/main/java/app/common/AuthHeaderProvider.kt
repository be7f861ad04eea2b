/*
 * Builds request header maps: both functions add a "Payload" header from HTTPHeaderManager on
 * every call, set to an empty string when it has none. They add an "Authorization" bearer header
 * only while UserManager reports a login.
 */
package app.common

import app.session.UserManager
import com.ixvotix.DDAL.libraries.HTTPHeaderManager

object AuthHeaderProvider {
    fun getHeader(): Map<String, String> {
        val headers = mutableMapOf<String, String>()
        if (UserManager.getInstance().isLogin()) {
            headers["Authorization"] = "Bearer ${UserManager.getInstance().getStoreToken()}"
        }
        HTTPHeaderManager.getHTTPHeader().payload?.let {
            headers["Payload"] = it
        } ?: run {
            headers["Payload"] = ""
        }
        return headers
    }

    /**
     * Unlike getHeader, the bearer value comes from the caller's token, but it is still left out
     * when no user is logged in.
     */
    fun getHeaderForJWT(token: String): Map<String, String> {
        val headers = mutableMapOf<String, String>()
        if (UserManager.getInstance().isLogin()) {
            headers["Authorization"] = "Bearer $token"
        }
        HTTPHeaderManager.getHTTPHeader().payload?.let {
            headers["Payload"] = it
        } ?: run {
            headers["Payload"] = ""
        }
        return headers
    }
}
