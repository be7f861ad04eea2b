/*
 * Process-wide OkHttp response cache kept under api_responses in the app cache directory and
 * exposed through CacheProvider, with helpers that evict cached responses by URL match.
 */
package com.ixvotix.apps.service

import com.ixvotix.DDAL.api.core.RetrofitBuilder
import cache.CacheProvider
import app.util.AppContextHolder

import java.io.File

import okhttp3.Cache

import timber.log.Timber

object DefaultHttpCache : CacheProvider {

    private val cache: Cache

    /**
     * This runs on first access of the object, so AppContextHolder must already hold a context by then.
     */
    init {
        val appContext = AppContextHolder.getInstance().context
        cache = Cache(File(appContext.cacheDir, "api_responses"), RetrofitBuilder.getDefaultCacheSize())
    }

    override fun getCacheAdapter(): Cache {
        return cache
    }

    fun removeWhenContain(target: String) {
        // Removing through the urls() iterator evicts that cached response; the target page=2
        // matches URLs containing page=2 and also page=20.
        val urlIterator = cache.urls()
        while (urlIterator.hasNext()) {
            val nextUrl = urlIterator.next()
            if (nextUrl.contains(target)) {
                Timber.tag("HTTP_CACHE").i("[cache] remove at url $nextUrl")
                urlIterator.remove()
            }
        }
    }

    fun removeWhenEndWith(target: String) {
        // Only the end of the URL is checked: page=2 evicts a URL ending in page=2 but not one
        // ending in page=20.
        val urlIterator = cache.urls()
        while (urlIterator.hasNext()) {
            val nextUrl = urlIterator.next()
            if (nextUrl.endsWith(target)) {
                Timber.tag("HTTP_CACHE").i("[cache] remove at url $nextUrl")
                urlIterator.remove()
            }
        }
    }
}
