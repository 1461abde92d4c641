package unnamed

import android.app.WallpaperManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.Utils
import java.io.File

/**
 * The picture the live wallpaper shows: the one the app saved (files/wallpaper.png); the preview
 * shows it too, or the system's wallpaper while there is none.
 */
class WallpaperRepository private constructor() {
    private var wallpaper: Bitmap? = null

    fun init(context: Context) {
        if (wallpaper == null) loadWallpaper(context)
    }

    fun loadWallpaper(context: Context) {
        val file = File(context.filesDir, FILE_NAME)
        wallpaper = if (file.isFile) file.inputStream().use { BitmapFactory.decodeStream(it) } else null
    }

    fun getWallpaperBitmap(): Bitmap? = wallpaper

    fun getPreviewBitmap(): Bitmap? = wallpaper
        ?: WallpaperManager.getInstance(Utils.getApp()).drawable?.let { ImageUtils.drawable2Bitmap(it) }

    companion object {
        const val FILE_NAME = "wallpaper.png"
        private val instance = WallpaperRepository()

        @JvmStatic
        fun getInstance(): WallpaperRepository = instance
    }
}
