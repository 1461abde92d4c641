package unnamed

import android.view.ViewGroup
import android.widget.FrameLayout
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils

/** A layer for the float ad over whatever page is on top. */
object FloatAdContainer {
    fun create(): ViewGroup = FrameLayout(Utils.getApp())

    fun attach(container: ViewGroup?) {
        if (container == null || container.parent != null) return
        ActivityUtils.getTopActivity()?.findViewById<ViewGroup>(android.R.id.content)?.addView(container)
    }

    fun detach(container: ViewGroup?) {
        (container?.parent as? ViewGroup)?.removeView(container)
    }
}
