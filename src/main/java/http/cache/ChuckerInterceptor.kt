package http.cache

import android.content.Context

import okhttp3.Interceptor
import okhttp3.Response

/**
 *
 * A 'stub' interceptor that bypasses Chucker logic.
 * No data will ever be persisted.
 */
class ChuckerInterceptor private constructor(builder: Builder) : Interceptor {
    /**
     * Lets callers skip the builder and get a default instance.
     */
    constructor(context: Context) : this(Builder(context))

    /**
     * Using the OkHttp chain, proceed and bypass Chucker logic.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        // Forwards the request unchanged and returns the response as-is, with nothing recorded.
        return chain.proceed(chain.request())
    }

    /**
     * Minimal builder.
     * @param context of the app
     */
    class Builder(private val context: Context) {
        /**
         * Returns the same builder for chaining; the argument is not stored.
         */
        fun collector(collector: HttpTransactionCollector): Builder {
            return this
        }

        fun maxContentLength(length: Long): Builder {
            return this
        }

        fun alwaysReadResponseBody(enable: Boolean): Builder {
            return this
        }

        /**
         * Nothing set on the builder changes the interceptor's behaviour.
         */
        fun build(): ChuckerInterceptor {
            return ChuckerInterceptor(this)
        }
    }

}
