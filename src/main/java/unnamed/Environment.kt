/*
 * Each switch reads one setting through getBoolean, so an absent or non-"true" value is off;
 * isDebug defers to DebugConfig's "debug" setting.
 */
package unnamed

/** The app's switches, read from its settings. */
object Environment {
    fun isConfigEnabled(): Boolean = AppSettings.getBoolean("config_enabled")

    fun canRequestConfig(): Boolean = AppSettings.getBoolean("can_request_config")

    fun isFunctionOpen(): Boolean = AppSettings.getBoolean("function_open")

    fun isRestricted(): Boolean = AppSettings.getBoolean("restricted")

    fun isDebug(): Boolean = DebugConfig.isDebug()

    fun isFeatureEnabled(): Boolean = AppSettings.getBoolean("feature_enabled")

    fun isNewStepStyle(): Boolean = AppSettings.getBoolean("new_step_style")
}
