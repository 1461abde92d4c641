/*
 * On only when the "feature_switch" setting reads "true", in any case.
 */
package unnamed

object FeatureSwitch {
    fun isEnabled(): Boolean = AppSettings.getBoolean("feature_switch")
}
