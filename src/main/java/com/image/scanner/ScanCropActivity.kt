/*
 * Builds the crop screen in code: a label with the scan type text over an image view that takes
 * the remaining height and shows the decoded picture file.
 */
package com.image.scanner

import android.graphics.BitmapFactory
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import java.io.File

/** The crop screen: the picture the camera took (mPath, its mWidth and mHeight) under the scan type's name. */
class ScanCropActivity : AppCompatActivity() {
    lateinit var picture: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        picture = ImageView(this).apply {
            adjustViewBounds = true
            // Only the exact string "fit" gives FIT_CENTER; a missing or other value gives
            // CENTER_CROP.
            scaleType = if (intent.getStringExtra("mScaleType") == "fit") ImageView.ScaleType.FIT_CENTER else ImageView.ScaleType.CENTER_CROP
            // A missing path, or one naming no regular file, sets no bitmap; use closes the stream
            // after decoding.
            File(intent.getStringExtra("mPath").orEmpty()).takeIf { it.isFile }?.inputStream()?.use { setImageBitmap(BitmapFactory.decodeStream(it)) }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = intent.getStringExtra("scanTypeText"); setPadding(48, 32, 48, 32) })
            addView(picture, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        })
    }
}
