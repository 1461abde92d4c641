package unnamed

/** The app server's base URL is a setting. */
object ApiUrls {
    @JvmStatic
    fun getUrl(path: String): String = AppSettings.get("base_url").trimEnd('/') + path
}
