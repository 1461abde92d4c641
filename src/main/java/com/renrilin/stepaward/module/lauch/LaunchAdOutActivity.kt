package com.renrilin.stepaward.module.lauch

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.cyridor.yun.major.adcore.core.XYAdHandler
import unnamed.AdLoader

/** Opened from the wallpaper outside the app: shows a launch ad, and closes when it ends or fails. */
class LaunchAdOutActivity : AppCompatActivity() {
    private var ad: XYAdHandler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this)
        setContentView(container)
        ad = AdLoader.load(this, "launch_out", container, { ad?.o0o00OoO(this) }, ::finish, { finish() }, {}, ::finish)
        ad?.oO0oOOoo()
    }

    override fun onDestroy() {
        ad?.o000OoOo()
        super.onDestroy()
    }
}
