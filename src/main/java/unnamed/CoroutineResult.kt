package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

// A failed result becomes a FailureState; a successful one stays its plain value.
internal fun <T> Result<T>.wrapFailure(operation: PendingContinuation<*>): Any? =
    exceptionOrNull()?.let { exception ->
        FailureState(
            if (DebugConfig.isStackRecoveryEnabled() && operation is CoroutineStackFrame) {
                StackTraces.recover(exception, operation)
            } else {
                exception
            }
        )
    } ?: getOrNull()

// Turns a stored state back into a Result, recovering the stack trace of a failure when enabled.
@Suppress("UNCHECKED_CAST")
fun <T> Any?.toResult(continuation: Continuation<T>): Result<T> =
    if (this is FailureState) {
        Result.failure(
            if (DebugConfig.isStackRecoveryEnabled() && continuation is CoroutineStackFrame) {
                StackTraces.recover(this.cause, continuation)
            } else {
                this.cause
            }
        )
    } else {
        Result.success(this as T)
    }

// A successful value is paired with the handler when one is given.
internal fun <T> Result<T>.withCancelHandler(handler: ((Throwable) -> Unit)? = null): Any? =
    exceptionOrNull()?.let { FailureState(it) } ?: run {
        val value = getOrNull()
        if (handler != null) ValueWithHandler(value, handler) else value
    }
