package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.unboxState

/**
 * Runs the block at once in the caller's thread with the thread context of [completion],
 * and resumes [completion] with its result unless the block suspended.
 */
@Suppress("UNCHECKED_CAST")
internal fun <R, T> (suspend  R.() -> T).startCoroutineUndispatched(receiver: R, completion: Continuation<T>) {
    // All results go to actualCompletion, which the debug probes may have wrapped, and never to
    // completion directly.
    val actualCompletion = probeCoroutineCreated(completion)
    val result = try {
        val context = completion.context
        // The thread context is restored in finally, so a block that throws still leaves the
        // thread as it found it.
        val oldValue = updateThreadContext(context, null)
        try {
            (this as Function2<R, Continuation<T>, Any?>).invoke(receiver, actualCompletion)
        } finally {
            restoreThreadContext(context, oldValue)
      }
    } catch (e: Throwable) {
      // A synchronous exception is delivered to the completion instead of the caller. The return
      // prevents a second resume below.
      actualCompletion.resumeWith(Result.failure(e))
      return
    }
    // A suspended block resumes the completion by itself later. Resuming here as well would
    // complete it twice.
    if (result !== COROUTINE_SUSPENDED) {
      actualCompletion.resumeWith(Result.success(result as T))
    }
}

/**
 * Runs block at once with this receiver as its continuation. It returns COROUTINE_SUSPENDED or the
 * final value, or it throws.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T, R> ScopeCoroutine<T>.startUndispatchedOrReturn(receiver: R, block: suspend R.() -> T): Any? {
  val result = try {
    (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, this)
  } catch (e: Throwable) {
    // A thrown exception is wrapped in CompletedExceptionally and passes through makeCompletingOnce like any other
    // result.
    CompletedExceptionally(e)
  }
  return when {
    result === COROUTINE_SUSPENDED -> COROUTINE_SUSPENDED
    else -> {
      val state = makeCompletingOnce(result)
      when {
        // If the state is COMPLETING_WAITING_CHILDREN, the caller sees a suspension. If it is CompletedExceptionally, its a is thrown.
        // Otherwise the unboxed state is returned.
        state === COMPLETING_WAITING_CHILDREN -> COROUTINE_SUSPENDED
        state is CompletedExceptionally -> throw state.a
        else -> state.unboxState()
      }
    }
  }
}
