/*
 * Wraps a string, or an integer's decimal text, as an OkHttp request body with the text/plain
 * media type.
 */
package app.http.body

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

fun String.toTextRequestBody(): RequestBody =
        toRequestBody("text/plain".toMediaTypeOrNull())

fun Int.toTextRequestBody(): RequestBody =
        toString().toRequestBody("text/plain".toMediaTypeOrNull())
