/*
 * Wraps a result as Success, Error, Warning or Loading; Error and Warning require a message, and
 * every state may carry data.
 */
package app.result

sealed class Resource<T>(val data: T? = null, val message: String? = null){

    class Success<T>(data: T? = null): Resource<T>(data = data, message = null)

    class Error<T>(message: String, data: T? = null): Resource<T>(data = data, message = message)

    class Warning<T>(message: String, data: T? = null): Resource<T>(data = data, message = message)

    class Loading<T>(data: T? = null): Resource<T>(data = data, message = null)

}
