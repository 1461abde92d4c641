/*
 * Debug is on only when the "debug" setting reads "true", in any case.
 */
package unnamed

object DebugConfig {
    @JvmStatic
    fun isDebug(): Boolean = AppSettings.getBoolean("debug")
}
