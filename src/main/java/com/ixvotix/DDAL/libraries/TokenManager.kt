/*
 * Persists access tokens in the private "auth.token" SharedPreferences and keeps client-credential
 * and member tokens apart by adding a type suffix to each key. save writes all five fields, and
 * load rebuilds an AccessToken from them. For members with nothing stored, load builds a token
 * from DDUser's values and saves it. The clear methods write empty strings, and load treats an
 * empty access token as no token. preferLoadMember tries the member token before the client token.
 */
package com.ixvotix.DDAL.libraries

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import com.ixvotix.DDAL.helpers.DebugLogUtils
import com.ixvotix.DDAL.model.AccessToken
import com.ixvotix.DDAL.model.DDUser
import app.util.AppContextHolder

object TokenManager {

    enum class Type {
        CLIENT_CREDENTIAL,
        MEMBER
    }

    /**
     * Throws before any key is written when a member token has no non-empty refresh token; the
     * writes are committed asynchronously by apply.
     */
    fun save(token: AccessToken, type: Type) {
        val editor = getEditor()

        if (editor != null) {
            editor.also {

                if (type == Type.MEMBER &&
                        (token.refreshToken == null || token.refreshToken?.length == 0)) {
                    throw Exception("cant set member token without refresher")
                }

                editor.putString(suffix("access_token", type), token.accessToken)
                editor.putString(suffix("refresh_token", type), token.refreshToken)
                editor.putInt(suffix("expire_time", type), token.expiresIn)
                editor.putString(suffix("scope", type), token.scope)
                editor.putString(suffix("token_type", type), token.tokenType)
                editor.apply()
            }
        }
    }

    /**
     * Returns null when the stored access token for the type is empty, unless the member fallback
     * below produces a token.
     */
    fun load(type: Type): AccessToken? {
        Log.i("aaa","DDUser.getInstance().storeToken set=${!DDUser.getInstance().storeToken.isNullOrEmpty()}")
        Log.i("aaa","DDUser.getInstance().refreshToken set=${!DDUser.getInstance().refreshToken.isNullOrEmpty()}")

        val editor = getEditor()
        var result: AccessToken? = null

        if(editor != null) {
            editor.let {

                val preferences = getPreference()

                val access_tmp = preferences.getString(suffix("access_token", type), "")

                // These values are recorded before the emptiness check, so they also describe a
                // load that finds nothing.
                DebugLogUtils.loadTypeDebug = "${type}"
                DebugLogUtils.refreshToken = preferences.getString(suffix("refresh_token", type), null)
                DebugLogUtils.accessToken = preferences.getString(suffix("access_token", type), "")

                if(access_tmp != null && access_tmp.isEmpty()) {
                    DebugLogUtils.isLoadTokenEmpty = true
                    // return@let leaves only the let block, so result stays null and the member
                    // fallback below still runs.
                    return@let
                }

                // Keys that are missing default to expiresIn 0, tokenType "", and null scope and
                // refreshToken.
                result = AccessToken(
                        accessToken = preferences.getString(suffix("access_token", type), "") ?: "",
                        expiresIn = preferences.getInt(suffix("expire_time", type), 0),
                        tokenType =  preferences.getString(suffix("token_type", type), "") ?: "",
                        scope = preferences.getString(suffix("scope", type), null),
                        refreshToken = preferences.getString(suffix("refresh_token", type), null)
                )
            }
        }

        // No stored member token: fall back to the tokens held by DDUser and persist them
        if (result == null && (type == Type.MEMBER)) {
            val storeToken = DDUser.getInstance().storeToken
            val refreshToken = DDUser.getInstance().refreshToken
            // Both values must be non-empty; for example, a set storeToken with an empty
            // refreshToken leaves result null.
            if(storeToken.length > 0 && refreshToken.length > 0) {
                result = AccessToken(
                        accessToken = storeToken,
                        expiresIn = 86000,
                        tokenType = "bearer",
                        scope = "",
                        refreshToken = refreshToken
                )
                // Saving under the member keys lets the next load read the token from preferences,
                // and save cannot throw here because refreshToken is non-empty.
                save(result!!, TokenManager.Type.MEMBER)
            }
        }

        return result
    }

    /**
     * The client-credential token is read only when load(MEMBER) returns null, which includes its
     * DDUser fallback failing.
     */
    fun preferLoadMember(): AccessToken? {
        val token = load(Type.MEMBER)
        Log.i("aaa", "token member -----> ${token != null}")
        return token ?: load(Type.CLIENT_CREDENTIAL)
    }

    /**
     * Every read and write in this object goes through this one private preferences file.
     */
    internal fun getPreference(): SharedPreferences {
        return AppContextHolder.getInstance().context.getSharedPreferences(
                "auth.token",
                Context.MODE_PRIVATE
        )
    }

    private fun getEditor(): SharedPreferences.Editor? {
        return getPreference().edit()
    }

    /**
     * For example, "access_token" with MEMBER gives "access_token_member", so the two token types
     * never overwrite each other.
     */
    internal fun suffix(name: String, type: Type): String {
        return when(type) {
            Type.CLIENT_CREDENTIAL -> name + "_client"
            Type.MEMBER -> name + "_member"
        }
    }

    /**
     * The keys are overwritten with empty values rather than removed, so a later load finds an
     * empty access token and returns null, or falls back for MEMBER.
     */
    fun clear(type: Type) {
        val editor = getEditor()

        if (editor != null) {

            editor.putString(suffix("access_token", type), "")
            editor.putString(suffix("refresh_token", type), "")
            editor.putInt(suffix("expire_time", type), 0)
            editor.putString(suffix("scope", type), "")
            editor.putString(suffix("token_type", type), "")
            editor.apply()
        }
    }

    fun clearAccessToken(type: Type) {
        val editor = getEditor()
        if (editor != null) {
            editor.putString(suffix("access_token", type), "")
            editor.apply()
        }
    }

    /**
     * A later load still returns a token whose refreshToken is "", and passing that token to save
     * with MEMBER would throw.
     */
    fun clearRefreshToken(type: Type) {
        val editor = getEditor()
        if (editor != null) {
            editor.putString(suffix("refresh_token", type), "")
            editor.apply()
        }
    }
}
