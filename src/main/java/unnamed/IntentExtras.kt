package unnamed

import android.content.Intent

object IntentExtras {
    @JvmStatic
    fun getString(intent: Intent?, key: String): String = intent?.getStringExtra(key) ?: ""

    /** Marks where a start came from. */
    @JvmStatic
    fun putSource(intent: Intent, source: String): Intent = intent.putExtra("source", source)
}
