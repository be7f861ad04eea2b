package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.internal.resumeCancellableWith

/**
 * The failure is sent to completion first, then rethrown, so both the waiting side and the caller
 * see it. This function never returns normally.
 */
private fun resumeWithFailure(completion: Continuation<*>, e: Throwable) {
  completion.resumeWith(Result.failure(e))
  throw e
}

/**
 * Creates the coroutine, intercepts it and resumes it in a cancellable way.
 * A failure while starting is passed to [completion] and then rethrown.
 */
fun <R, T> (suspend R.() -> T).startCoroutineCancellable(
        receiver: R, completion: Continuation<T>,
        onCancellation: ((cause: Throwable) -> Unit)? = null
) =
        try {
          // Creates the coroutine without interception and then intercepts it, so its first step
          // runs through the context's dispatcher and not inline.
          createCoroutineUnintercepted(receiver, completion).intercepted().resumeCancellableWith(Result.success(Unit), onCancellation)
        } catch (e: Throwable) {
          resumeWithFailure(completion, e)
        }

/**
 * Similar to [startCoroutineCancellable], but starts an already created coroutine.
 */
internal fun Continuation<Unit>.startCoroutineCancellable(fatalCompletion: Continuation<*>) =
        try {
          // The coroutine already exists, so only interception and the cancellable resume remain.
          // A failure goes to fatalCompletion, not to this continuation.
          intercepted().resumeCancellableWith(Result.success(Unit))
        } catch (e: Throwable) {
          resumeWithFailure(fatalCompletion, e)
        }
