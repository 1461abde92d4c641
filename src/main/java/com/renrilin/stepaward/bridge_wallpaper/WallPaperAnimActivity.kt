/*
 * Shows one icon at its natural size in a full-screen frame, moved down by a float extra; a tap
 * anywhere on the frame finishes the activity.
 */
package com.renrilin.stepaward.bridge_wallpaper

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.renrilin.stepaward.R
import unnamed.StringDecoder

/** Opened from the wallpaper's float icon: the icon where it was touched; a tap closes it. */
class WallPaperAnimActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val icon = ImageView(this).apply {
            setImageResource(R.drawable.icon_wechet_push2)
            // The extra's key comes from StringDecoder; without the extra the offset is 0, leaving
            // the icon at the top.
            translationY = intent.getFloatExtra(StringDecoder.decode(""), 0f)
        }
        setContentView(FrameLayout(this).apply {
            addView(icon, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT))
            setOnClickListener { finish() }
        })
    }
}
