/*
 * Holds at most one global callback; setting a new one replaces the old, and invoking while
 * cleared does nothing.
 */
package unnamed

object PendingCallback {
    @JvmField
    var pendingCallback: (() -> Unit)? = null
    fun setCallback(callback: () -> Unit) {
        pendingCallback = callback
    }

    fun clearCallback() {
        pendingCallback = null
    }

    fun invokeCallback() {
        pendingCallback?.invoke()
    }
}
