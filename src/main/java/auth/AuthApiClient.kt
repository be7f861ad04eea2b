package auth

import app.api2.ApiClient
import app.session.UserManager
import app.session2.TokenStore as SessionTokenStore
import com.ixvotix.DDAL.api.services.AuthService
import com.ixvotix.DDAL.libraries.HTTPHeaderManager
import com.ixvotix.DDAL.libraries.TokenStore
import com.ixvotix.DDAL.model.AccessToken
import okhttp3.Authenticator
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Retrofit
import timber.log.Timber
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Base of the API clients: services are created from callDriver (the Retrofit given here, or the
 * one a subclass returns from getRetrofit), and enqueue starts a call and returns it so the caller
 * can cancel it. The companion holds the OkHttp pieces that app.api2.ApiClient and
 * di.NetworkModule put on their clients.
 */
open class AuthApiClient(private val retrofit: Retrofit) {

    open fun getRetrofit(): Retrofit = retrofit

    val callDriver: Retrofit
        get() = getRetrofit()

    /**
     * Starts the call with the callback and returns it. The services and the callbacks written
     * against them differ only in the nullability of their type arguments, which the JVM does not
     * keep, so the call is taken as a call of the callback's type. Without a callback the call is
     * returned unstarted.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> enqueue(call: Call<*>, callback: Callback<T>?): Call<T> {
        val typed = call as Call<T>
        callback?.let { typed.enqueue(it) }
        return typed
    }

    companion object {
        private const val tag = "AuthApiClient"

        /** The services mark the calls that need a member's token with a header "…-Token-Type: member". */
        private const val tokenTypeHeaderSuffix = "-Token-Type"

        private fun requiresMemberToken(request: Request): Boolean =
            request.headers.names().any {
                it.endsWith(tokenTypeHeaderSuffix, ignoreCase = true) && request.header(it) == "member"
            }

        private fun bearer(token: AccessToken?): String? =
            token?.accessToken?.takeIf { it.isNotEmpty() }?.let { "Bearer $it" }

        /**
         * Adds "Authorization: Bearer" with the member token for calls marked as member calls and
         * with the member or else the client token for the others, and the device "Payload" the
         * HTTP header manager keeps. A call without a token goes out without the header.
         */
        val authenticeptor: Interceptor = Interceptor { chain ->
            val request = chain.request()
            val memberRequired = requiresMemberToken(request)
            SessionTokenStore.setRequiredMemberTokenDebug(memberRequired)
            val token = if (memberRequired) TokenStore.load(TokenStore.TokenType.MEMBER) else TokenStore.preferLoadMember()
            val authorization = bearer(token)
            SessionTokenStore.setTokenEmptyDebug(authorization == null)
            val payload = HTTPHeaderManager.getHTTPHeader().payload
            chain.proceed(request.newBuilder().apply {
                authorization?.let { header("Authorization", it) }
                if (payload.isNotEmpty()) header("Payload", payload)
            }.build())
        }

        /** Sends the user agent the HTTP header manager keeps; before one is kept, OkHttp's own stays. */
        val userAgentRequest: Interceptor = Interceptor { chain ->
            val userAgent = HTTPHeaderManager.getUserAgent()
            val request = chain.request()
            chain.proceed(if (userAgent.isEmpty()) request else request.newBuilder().header("User-Agent", userAgent).build())
        }

        /**
         * When the network cannot be reached, answers from the HTTP cache, however old the copy is.
         * With no cached copy (or no cache on the client) the network error stays.
         */
        val offlineInteceptor: Interceptor = Interceptor { chain ->
            try {
                chain.proceed(chain.request())
            } catch (e: IOException) {
                val cached = chain.proceed(chain.request().newBuilder().cacheControl(CacheControl.FORCE_CACHE).build())
                if (cached.code == 504) {
                    cached.close()
                    throw e
                }
                cached
            }
        }

        /**
         * Network interceptor of the cached clients: a successful answer may be reused from the
         * cache for a minute; the screens evict what a change makes stale (DefaultHttpCache).
         */
        val responseInterceptor: Interceptor = Interceptor { chain ->
            val response = chain.proceed(chain.request())
            if (!response.isSuccessful) response
            else response.newBuilder()
                .removeHeader("Pragma")
                .header("Cache-Control", CacheControl.Builder().maxAge(1, TimeUnit.MINUTES).build().toString())
                .build()
        }

        private val authService: AuthService by lazy { ApiClient.auth().create(AuthService::class.java) }

        private fun part(value: String) = value.toRequestBody("text/plain".toMediaType())

        /**
         * On 401, refreshes the member token once with the stored refresh token (AuthService's
         * refresh grant), keeps the new pair where TokenStore and UserManager read it and repeats
         * the request. Without a refresh token, or when the refresh is refused, the 401 stays.
         */
        val authenticator: Authenticator = Authenticator { _, response ->
            if (response.priorResponse != null || response.request.url.encodedPath.endsWith("oauth2/access_token")) {
                return@Authenticator null
            }
            val sent = response.request.header("Authorization")
            synchronized(this) {
                val stored = TokenStore.load(TokenStore.TokenType.MEMBER)
                val current = bearer(stored)
                // Another call refreshed the token meanwhile: repeat with the new one.
                if (current != null && current != sent) {
                    return@Authenticator response.request.newBuilder().header("Authorization", current).build()
                }
                val refreshToken = stored?.refreshToken
                if (refreshToken.isNullOrEmpty()) return@Authenticator null
                val fresh = try {
                    // The app holds no OAuth client id or secret (BaseAPI sends none either), so
                    // those two parts go out empty.
                    authService.getAccessToken(
                        part(""),
                        part(""),
                        part(AuthService.GRANT_TYPE_REFRESH),
                        part(refreshToken)
                    ).execute().body()
                } catch (e: IOException) {
                    Timber.tag(tag).i("token refresh failed: %s", e.message)
                    null
                }
                val authorization = bearer(fresh)
                if (fresh == null || authorization == null || fresh.refreshToken.isNullOrEmpty()) return@Authenticator null
                TokenStore.save(fresh, TokenStore.TokenType.MEMBER)
                UserManager.getInstance().setStoreToken(fresh.accessToken)
                UserManager.getInstance().setRefreshToken(fresh.refreshToken)
                response.request.newBuilder().header("Authorization", authorization).build()
            }
        }
    }
}
