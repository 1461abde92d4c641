package unnamed

/** Whether the main page shows the app's own tabs instead of the server's. */
object MainTabConfig {
    private var localTabs = false

    fun init() {
        localTabs = AppSettings.getBoolean("local_tabs")
    }

    fun useLocalTabs(): Boolean {
        init()
        return localTabs
    }
}
