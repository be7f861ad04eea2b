/*
 * Hides where an OkHttp Cache instance comes from behind one method.
 */
package cache

import okhttp3.Cache

interface CacheProvider {
    fun getCacheAdapter(): Cache
}
