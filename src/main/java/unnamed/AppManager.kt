package unnamed

/** The app's parts that its modules reach through one instance. */
class AppManager {
    private val config = Config()

    fun getConfig(): Config = config

    /** What this build of the app is, from its settings. */
    class Config {
        fun getProductId(): String = AppSettings.get("product_id")
    }

    companion object {
        private val instance = AppManager()

        @JvmStatic
        fun getInstance(): AppManager = instance
    }
}
