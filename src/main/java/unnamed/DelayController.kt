/*
 * Implements DelayListener by blocking the caller when a reported delay goes over a threshold.
 */
package unnamed

class DelayController : DelayListener {
    @JvmField
    var threshold: Int = 300

    override fun init() {}

    override fun waitIfExceeded(delayTime: Double) {
        // The comparison is strict, so 300.0 does not wait and 300.5 sleeps three seconds, then
        // dispatches.
        if (delayTime > threshold) {
            Thread.sleep(3000L)
            EventDispatcher.dispatch(StringDecoder.decode(""), "")
        }
    }

    override fun logElapsed(delayTime: Long) {
    }

}
