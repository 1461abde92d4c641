package unnamed

import android.content.Intent

object IntentExtras {
    @JvmStatic
    fun getString(intent: Intent?, key: String): String = intent?.getStringExtra(key) ?: ""

    /** Marks where a start came from. */
    @JvmStatic
    fun putSource(intent: Intent, source: String): Intent = intent.putExtra("source", source)

    /** Marks the start as coming from the given place outside the app. */
    @JvmStatic
    fun attach(intent: Intent, from: String): Intent = intent.putExtra("from", from)
}
