/*
 * Builds Retrofit instances, one per API base URL and caching mode, each over a new OkHttpClient
 * that shares the same logging and Chucker interceptors. Authenticated builders take the
 * authenticator and request interceptors from AuthApiClient. Network-only builders add an
 * interceptor that marks every request no-cache. Cached builders instead attach an OkHttp cache
 * from CacheProvider, plus AuthApiClient's offline interceptor and its response network
 * interceptor. Application interceptors run in the order they are added, so each one sees the
 * request as changed by those added before it.
 */
package app.api2

import app.api.ApiEndpoint
import app.util.AppContextHolder
import auth.AuthApiClient
import cache.CacheProvider
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.chuckerteam.chucker.api.RetentionManager
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit
import timber.log.Timber

object ApiClient {
    private val tag = ApiClient::class.java.simpleName

    private val loggingInterceptor: HttpLoggingInterceptor =
        HttpLoggingInterceptor(HttpLoggingInterceptor.Logger { log(it) }).apply {
            // With level NONE the interceptor passes calls through and never calls log; raising
            // the level routes its output to Timber through log.
            level = HttpLoggingInterceptor.Level.NONE
        }

    /**
     * Despite its name, this holds Chucker's collector, not an HTTP cache: it keeps captured
     * transactions for one hour and shows a notification, given true as the second argument.
     */
    private val cache =
        ChuckerCollector(AppContextHolder.getInstance().context, true, RetentionManager.Period.ONE_HOUR)
    /**
     * Chucker stores at most 250,000 bytes of each body and reads response bodies even when the
     * caller never consumes them.
     */
    private val collectingInterceptor: ChuckerInterceptor = ChuckerInterceptor.Builder(AppContextHolder.getInstance().context)
        .collector(cache)
        .maxContentLength(250_000L)
        .alwaysReadResponseBody(true)
        .build()


    /**
     * Each call returns a new interceptor, so every client built below gets its own instance.
     */
    private fun forceNetworkInterceptor() = Interceptor { forceNetwork(it) }

    // Makes every request skip the HTTP cache and go to the network.
    private fun forceNetwork(chain: Interceptor.Chain) =
        with(chain.request().newBuilder()) {
            // None of the clients using this interceptor configure an OkHttp cache, so the
            // practical effect is the no-cache header sent with each request.
            cacheControl(CacheControl.FORCE_NETWORK)
            val request = build()
            chain.proceed(request)
        }


    /**
     * Logs at debug level under the object's simple class name.
     */
    private fun log(message: String) = Timber.tag(tag).d(message)

    /**
     * Network-only client for V1_2; userAgentRequest is added last, so logging and Chucker record
     * requests before it changes them.
     */
    fun auth(): Retrofit {
        val client = AuthApiClient.run {
            OkHttpClient.Builder().apply {
                authenticator(authenticator)
                addInterceptor(authenticeptor)
                addInterceptor(forceNetworkInterceptor())
                addInterceptor(loggingInterceptor)
                addInterceptor(collectingInterceptor)
                addInterceptor(userAgentRequest)
                connectTimeout(30L, TimeUnit.SECONDS)
                readTimeout(30L, TimeUnit.SECONDS)
            }.build()
        }

        return Retrofit.Builder()
            .baseUrl(ApiEndpoint.V1_2.url)
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
    }

    /**
     * Client for V1_5 with no cache configured, so the response network interceptor runs on every
     * call; here userAgentRequest runs before logging and Chucker.
     */
    fun default(): Retrofit {
        val client = AuthApiClient.run {
            OkHttpClient.Builder().apply {
                authenticator(authenticator)
                addInterceptor(authenticeptor)
                addInterceptor(offlineInteceptor)
                addInterceptor(userAgentRequest)
                addNetworkInterceptor(responseInterceptor)
                addInterceptor(loggingInterceptor)
                addInterceptor(collectingInterceptor)
                connectTimeout(30L, TimeUnit.SECONDS)
                readTimeout(30L, TimeUnit.SECONDS)
            }.build()
        }

        return Retrofit.Builder()
            .baseUrl(ApiEndpoint.V1_5.url)
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
    }

    /**
     * Builds the same client and V1_2 base URL as auth().
     */
    fun defaultOldVersion(): Retrofit {
        val client = AuthApiClient.run {
            OkHttpClient.Builder().apply {
                authenticator(authenticator)
                addInterceptor(authenticeptor)
                addInterceptor(forceNetworkInterceptor())
                addInterceptor(loggingInterceptor)
                addInterceptor(collectingInterceptor)
                addInterceptor(userAgentRequest)
                connectTimeout(30L, TimeUnit.SECONDS)
                readTimeout(30L, TimeUnit.SECONDS)
            }.build()
        }

        return Retrofit.Builder()
            .baseUrl(ApiEndpoint.V1_2.url)
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
    }

    /**
     * The run block's last expression, the Retrofit, is the result. Since OkHttp's cache sits
     * above network interceptors, responseInterceptor can change a response before it is stored.
     */
    fun defaultOldVersionCache(httpCache: CacheProvider) = AuthApiClient.run {
        val client = OkHttpClient.Builder().apply {
            authenticator(authenticator)
            addInterceptor(authenticeptor)
            addInterceptor(offlineInteceptor)
            addNetworkInterceptor(responseInterceptor)
            addInterceptor(loggingInterceptor)
            addInterceptor(collectingInterceptor)
            addInterceptor(userAgentRequest)
            connectTimeout(30L, TimeUnit.SECONDS)
            readTimeout(30L, TimeUnit.SECONDS)
            cache(httpCache.getCacheAdapter())
        }.build()

        Retrofit.Builder()
            .baseUrl(ApiEndpoint.V1_2.url)
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
    }



    /**
     * Network-only client for the V2_0 base URL.
     */
    fun defaultV20(): Retrofit {
        val client = AuthApiClient.run {
            OkHttpClient.Builder().apply {
                authenticator(authenticator)
                addInterceptor(authenticeptor)
                addInterceptor(forceNetworkInterceptor())
                addInterceptor(loggingInterceptor)
                addInterceptor(collectingInterceptor)
                addInterceptor(userAgentRequest)
                connectTimeout(30L, TimeUnit.SECONDS)
                readTimeout(30L, TimeUnit.SECONDS)
            }.build()
        }

        return Retrofit.Builder()
            .baseUrl(ApiEndpoint.V2_0.url)
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
    }

    /**
     * Cached counterpart of defaultV20, configured like defaultOldVersionCache but for V2_0.
     */
    fun defaultV20Cache(httpCache: CacheProvider): Retrofit {
        val client = AuthApiClient.run {
            OkHttpClient.Builder().apply {
                authenticator(authenticator)
                addInterceptor(authenticeptor)
                addInterceptor(offlineInteceptor)
                addNetworkInterceptor(responseInterceptor)
                addInterceptor(loggingInterceptor)
                addInterceptor(collectingInterceptor)
                addInterceptor(userAgentRequest)
                connectTimeout(30L, TimeUnit.SECONDS)
                readTimeout(30L, TimeUnit.SECONDS)
                cache(httpCache.getCacheAdapter())
            }.build()
        }

        return Retrofit.Builder()
            .baseUrl(ApiEndpoint.V2_0.url)
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
    }

    /**
     * No authenticator, auth interceptor or timeouts are set, so OkHttp's default timeouts apply.
     * AuthApiClient is used only for userAgentRequest.
     */
    fun download(): Retrofit {
        val client = AuthApiClient.run {
            OkHttpClient.Builder().apply {
                addInterceptor(loggingInterceptor)
                addInterceptor(userAgentRequest)
                addInterceptor(collectingInterceptor)
            }.build()
        }

        return Retrofit.Builder()
            .baseUrl(ApiEndpoint.CDN.url)
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
    }

    /**
     * 20 × 1024 × 1024 = 20,971,520 bytes. It is computed in Int, which it fits, then widened to
     * Long.
     */
    fun getDefaultCacheSize(): Long = 20 * 1024 * 1024
}
