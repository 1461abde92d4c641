/*
 * Logs one line through EventReporter when a module config update is announced.
 */
package unnamed

object ModuleConfigHandler {
    @JvmStatic
    fun onConfigUpdated() = EventReporter.log("module config updated")
}
