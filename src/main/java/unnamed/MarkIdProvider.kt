package unnamed

import android.content.Context
import java.util.UUID

/** A mark that identifies this install to the pages, made once and kept. */
class MarkIdProvider private constructor() {
    fun getMarkId(context: Context, prefix: String): String {
        val preferences = context.getSharedPreferences("mark_id", Context.MODE_PRIVATE)
        val id = preferences.getString("id", null) ?: UUID.randomUUID().toString().also {
            preferences.edit().putString("id", it).apply()
        }
        return prefix + id
    }

    companion object {
        private val instance = MarkIdProvider()

        @JvmStatic
        fun getInstance(): MarkIdProvider = instance
    }
}
