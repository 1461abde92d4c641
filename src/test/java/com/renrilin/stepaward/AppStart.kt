/*
 * Builds the main page after TestSupport.useServer and prints the tab titles once the tab bar
 * fills. It then saves a 360 by 640 screenshot of the page to look at by hand.
 */
package com.renrilin.stepaward

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.renrilin.stepaward.module.main.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import unnamed.TestSupport
import java.io.File

/** The start (not a test; left out of the test run): the app's main page with the stub server's tabs. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        TestSupport.useServer()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val bar = activity.findViewById<LinearLayout>(R.id.tab_bar)
        // The bar has no children right after setup, so the run waits until at least one tab is
        // added.
        TestSupport.waitMain { bar.childCount > 0 }
        // Every child is cast to TextView, so any other kind of child would throw here.
        println("Tabs shown: " + (0 until bar.childCount).joinToString(" | ") { (bar.getChildAt(it) as TextView).text })
        val root = activity.window.decorView
        // Measured and laid out at exactly the bitmap's size, so the drawing fills the 360 by 640
        // picture.
        root.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 360, 640)
        val bitmap = Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/main-screen.png")
        // The file sits under the working directory's target folder; PNG is lossless, so the
        // quality 100 does not change the output.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: " + file.absolutePath)
    }
}
