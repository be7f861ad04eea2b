package com.ixvotix.DDAL.api.core

import app.api2.ApiClient
import cache.CacheProvider
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * The Retrofit builders under the names the callback clients use; each one is app.api2.ApiClient's
 * builder of the same base and interceptors.
 */
object RetrofitBuilder {

    fun defaultV20(): Retrofit = ApiClient.defaultV20()

    fun defaultV20Cache(cacheService: CacheProvider): Retrofit = ApiClient.defaultV20Cache(cacheService)

    fun defaultOldVersion(): Retrofit = ApiClient.defaultOldVersion()

    /** ApiClient.default() (v1.5) with the given HTTP cache attached. */
    fun default(cacheService: CacheProvider): Retrofit {
        val retrofit = ApiClient.default()
        val client = (retrofit.callFactory() as OkHttpClient).newBuilder()
            .cache(cacheService.getCacheAdapter())
            .build()
        return retrofit.newBuilder().client(client).build()
    }

    /** ApiClient.default() (v1.5), which has no HTTP cache. */
    fun noCache(): Retrofit = ApiClient.default()

    fun getDefaultCacheSize(): Long = ApiClient.getDefaultCacheSize()
}
