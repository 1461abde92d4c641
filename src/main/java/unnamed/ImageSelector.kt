/*
 * A listener is set first; onActivityResult then answers at most once, decoding the picked image
 * and clearing the listener, while toBytes and toBase64 turn a bitmap into base64 JPEG text.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import java.io.ByteArrayOutputStream

/** The picture a page asked the system's gallery for (request 131), handed on by the host activity. */
object ImageSelector {
    const val REQUEST_CODE = 131

    fun interface OnImageSelectedListener {
        fun onImageSelected(bitmap: Bitmap)
    }

    private var listener: OnImageSelectedListener? = null

    fun setListener(listener: OnImageSelectedListener?) {
        this.listener = listener
    }

    /** Called by the host activity's onActivityResult. */
    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        // Results for other request codes are left alone, so the listener keeps waiting.
        if (requestCode != REQUEST_CODE) return
        val uri = data?.data
        val bitmap = if (resultCode == Activity.RESULT_OK && uri != null) {
            activity.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        } else null
        // Cleared even on cancel or a failed decode, so a listener must be set again before the
        // next pick.
        val current = listener
        listener = null
        if (bitmap != null) current?.onImageSelected(bitmap)
    }

    fun toBytes(bitmap: Bitmap): ByteArray? {
        val out = ByteArrayOutputStream()
        // Null when compress reports failure.
        return if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) out.toByteArray() else null
    }

    fun toBase64(bytes: ByteArray?): String = Base64.encodeToString(bytes, Base64.NO_WRAP)
}
