/*
 * Shows the red packet result layout, fills three text views from string extras, and finishes on
 * the close button.
 */
package com.renrilin.stepaward.module.dialog.newUser.redpacket

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.renrilin.stepaward.R

/** The red packet's result: its value and estimated earnings, in the style asked for. */
class ResultActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_result)
        // A missing extra gives null, which setText shows as empty text.
        findViewById<TextView>(R.id.tv_value).text = intent.getStringExtra("redPacketValue")
        findViewById<TextView>(R.id.tv_ecpm).text = intent.getStringExtra("ecpm")
        findViewById<TextView>(R.id.tv_style).text = intent.getStringExtra("style")
        findViewById<TextView>(R.id.btn_close).setOnClickListener { finish() }
    }
}
