/*
 * Persists OAuth access tokens and a JWT in the "auth.token" SharedPreferences file.
 * Client-credential and member tokens are kept apart by adding the token type as a suffix to each
 * key. load reads a stored token and copies its access and refresh values into the session
 * TokenStore. For members it falls back to tokens held by UserManager and saves them, so later
 * loads find them. preferLoadMember tries the member token before the client one. Clearing writes
 * an empty string instead of removing the key, and load treats that as no token.
 */
package com.ixvotix.DDAL.libraries

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import app.session2.TokenStore as SessionTokenStore
import app.session.UserManager
import app.util.AppContextHolder
import com.ixvotix.DDAL.model.AccessToken
import com.ixvotix.apps.core.model.auth.JWTUserInfoDataItemDao
import com.google.gson.Gson
import org.threeten.bp.DateTimeUtils
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import timber.log.Timber
import java.util.TimeZone

object TokenStore {

    enum class TokenType {
        CLIENT_CREDENTIAL, MEMBER
    }

    private fun getEditor(): SharedPreferences.Editor? {
        return getPreferences().edit()
    }

    private fun getPreferences(): SharedPreferences {
        return AppContextHolder.getInstance().context.getSharedPreferences("auth.token", Context.MODE_PRIVATE)
    }

    /**
     * For example, name "refresh_token" with MEMBER gives "refresh_token_member". save, load and
     * the clear methods must all build keys this way so they hit the same entries.
     */
    private fun buildKey(name: String, type: TokenType): String {
        return when(type) {
            TokenType.CLIENT_CREDENTIAL -> "${name}_client"
            TokenType.MEMBER -> "${name}_member"
        }
    }

    fun clearAccessToken(type: TokenType) {
        getEditor()?.apply {
            putString(buildKey("access_token", type), "")
        }?.apply()
    }

    fun clearJWTToken() {
        getEditor()?.apply {
            putString( "jwt_token", "")
        }?.apply()
    }

    fun clearRefreshToken(type: TokenType) {
        getEditor()?.apply {
            putString(buildKey("refresh_token", type), "")
        }?.apply()
    }

    /**
     * Returns true when the stored JWT has three dot-separated parts and its exp claim, read as
     * epoch seconds, lies before now. Both times are converted to the default zone, so the result
     * matches a comparison done in UTC.
     */
    fun isExpiredJWTToken() : Boolean {
        var result = true
        val loadJWTToken = loadJWTToken()
        val tokenSecurity = loadJWTToken.split('.')
        try {
            if (tokenSecurity.size == 3) {
                val jwtHeader = tokenSecurity[0]
                val jwtPayload = tokenSecurity[1]
                val signature = tokenSecurity[2]

                val payload = Base64.decode(jwtPayload, Base64.DEFAULT)
                val payloadJson  = String(payload, Charsets.UTF_8)

                Timber.tag("TOKEN_JWT").d("payloadJson : $payloadJson")

                val convertObject: JWTUserInfoDataItemDao? = Gson().fromJson(payloadJson, JWTUserInfoDataItemDao::class.java)
                val expiredDateSec = convertObject!!.exp

                val localDateTimExpire = LocalDateTime.ofInstant(Instant.ofEpochSecond(expiredDateSec.toLong()), DateTimeUtils.toZoneId(TimeZone.getDefault()))
                val localDateTimeNow = LocalDateTime.now()

                result = localDateTimExpire.isBefore(localDateTimeNow)
            }else {
                // A missing token reads as "", which splits into one part and lands here. The
                // stored JWT is cleared and true is returned.
                Timber.tag("TOKEN_JWT").d("Invalid token")
                clearJWTToken()
            }
        }catch (e: Exception) {
            Timber.tag("TOKEN_JWT").d("Exception : $e")
            result = false
        }

        return result
    }

    fun load(type: TokenType): AccessToken? {
        Timber.tag("aaa").i("DDUser.getInstance().storeToken %s", if (UserManager.getInstance().storeToken.isNullOrEmpty()) "empty" else "set")
        Timber.tag("aaa").i("DDUser.getInstance().refreshToken %s", if (UserManager.getInstance().refreshToken.isNullOrEmpty()) "empty" else "set")

        var data: AccessToken? = null
        // check nullable value in getEditor()
        if (getEditor() != null) {
            val preferences = getPreferences()
            val loadedAccessToken = preferences.getString(buildKey("access_token", type), "")
            SessionTokenStore.setLoadTypeDebug(type.toString())
            SessionTokenStore.setRefreshToken(preferences.getString(buildKey("refresh_token", type), null))
            SessionTokenStore.setAccessToken(preferences.getString(buildKey("access_token", type), ""))
            // An empty stored access token leaves data null and only sets a flag in the session
            // store, which lets the member fallback below run.
            if (loadedAccessToken != null && loadedAccessToken.isEmpty()) {
                SessionTokenStore.setLoadTokenEmpty(true)
            } else {
                // Missing entries default to an expiry of 0, a token type of "", and a null scope
                // and refresh token.
                data = AccessToken(preferences.getString(buildKey("access_token", type), "") ?: "",
                        preferences.getInt(buildKey("expire_time", type), 0 ),
                        preferences.getString(buildKey("token_type", type), "") ?: "",
                        preferences.getString(buildKey("scope", type),null),
                        preferences.getString(buildKey("refresh_token", type), null))
            }
        }
        // first time using this library ! token will be null
        // check member token is empty
        if (data == null) {
            if (type == TokenType.MEMBER) {
                val storeToken = UserManager.getInstance().storeToken
                val refreshToken  = UserManager.getInstance().refreshToken
                // check storeToken or and refreshToken
                if (storeToken.isNotEmpty() && refreshToken.isNotEmpty()) {
                    // The expiry 86000 and type "bearer" are fixed here, and the scope is empty.
                    val buildAccessToken = AccessToken(storeToken, 86000, "bearer", "", refreshToken)
                    // save new data
                    save(buildAccessToken, TokenType.MEMBER)
                    data = buildAccessToken
                }
            }
        }
        return data
    }

    fun loadJWTToken() : String {
        if (getEditor() == null) {
            return ""
        }

        return getPreferences().getString("jwt_token", "").toString()
    }

    fun preferLoadMember()  : AccessToken? {
        val ddAccessToken = load(TokenType.MEMBER)
        Timber.tag("aaa").i("token member -----> %s", ddAccessToken)
        // A null member result means neither the preferences nor UserManager held a usable member
        // token. In that case the client-credential token is returned instead, and it may also be
        // null.
        return ddAccessToken ?: load(TokenType.CLIENT_CREDENTIAL)
    }

    fun save(accessToken: AccessToken, type: TokenType) {

        val editor = getEditor()
        if (editor == null) {
            return
        }

        // Client-credential tokens may be saved with a null refresh token, but member tokens may
        // not. This check throws before anything is written.
        if (type == TokenType.MEMBER && (accessToken.refreshToken == null || accessToken.refreshToken.isEmpty())) {
            throw Exception("cant set member token without refresher")
        }

        editor.apply {
            putString(buildKey("access_token", type), accessToken.accessToken)
            putString(buildKey("refresh_token", type), accessToken.refreshToken)
            putInt(buildKey("expire_time", type), accessToken.expiresIn)
            putString(buildKey("scope", type), accessToken.scope)
            putString(buildKey("token_type", type), accessToken.tokenType)
        }.apply()
    }

    fun saveJWTToken(token: String)  {
        getEditor()?.apply {
            putString( "jwt_token", token)
        }?.apply()
    }
}
