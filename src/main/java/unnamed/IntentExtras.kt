package unnamed

import android.content.Intent

object IntentExtras {
    @JvmStatic
    fun getString(intent: Intent?, key: String): String = intent?.getStringExtra(key) ?: ""
}
