package unnamed

object ChannelChecker {
    /** The channel the app was shipped through may show the wallpaper. */
    @JvmStatic
    fun isValidChannel(): Boolean = AppSettings.getBoolean("valid_channel")
}
