package unnamed

import java.util.Properties

/** The app's settings: app.properties shipped with the code; a system property of the same name wins. */
object AppSettings {
    private val shipped = Properties().apply {
        AppSettings::class.java.getResourceAsStream("/app.properties")?.use { load(it) }
    }

    @JvmStatic
    fun get(name: String): String = System.getProperty(name) ?: shipped.getProperty(name, "")

    @JvmStatic
    fun getBoolean(name: String): Boolean = get(name).toBoolean()
}
