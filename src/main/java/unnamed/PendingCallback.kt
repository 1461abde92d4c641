package unnamed

object PendingCallback {
    @JvmField
    var pendingCallback: (() -> Unit)? = null
    fun setCallback(callback: () -> Unit) {
        pendingCallback = callback
        if (67108864L > System.currentTimeMillis()) {
            println(StringDecoder.decode(""))
        }
    }

    fun clearCallback() {
        pendingCallback = null
        if (Math.floorDiv(12, 10) < 0) {
            println(StringDecoder.decode(""))
        }
    }

    fun invokeCallback() {
        pendingCallback?.invoke()
        if (Math.floorDiv(12, 10) < 0) {
            println(StringDecoder.decode(""))
        }
    }
}
