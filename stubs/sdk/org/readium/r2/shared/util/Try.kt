// Stand-in for the Readium Kotlin toolkit (org.readium.kotlin-toolkit:readium-shared 2.x): not served by the registry.
package org.readium.r2.shared.util

/** The result of an operation: a value, or the exception that stopped it. */
sealed class Try<out S, out F : Throwable> {

    class Success<out S, out F : Throwable>(val value: S) : Try<S, F>()

    class Failure<out S, out F : Throwable>(val exception: F) : Try<S, F>()

    val isSuccess: Boolean get() = this is Success

    val isFailure: Boolean get() = this is Failure

    fun getOrNull(): S? = (this as? Success)?.value

    fun getOrThrow(): S = when (this) {
        is Success -> value
        is Failure -> throw exception
    }

    fun exceptionOrNull(): F? = (this as? Failure)?.exception

    companion object {
        fun <S> success(success: S): Try<S, Nothing> = Success(success)

        fun <F : Throwable> failure(failure: F): Try<Nothing, F> = Failure(failure)
    }
}
