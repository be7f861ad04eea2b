package com.ixvotix.DDAL.api

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Retrofit

/**
 * Base of the callback API wrappers (ApiService): services are created from getCallDriver(), and
 * enqueue starts a call and returns it so the caller can cancel it.
 */
abstract class Api(open val retrofit: Retrofit) {

    fun getCallDriver(): Retrofit = retrofit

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
}
