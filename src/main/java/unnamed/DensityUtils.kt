/*
 * Turns dp into whole pixels through the utility library's SizeUtils.
 */
package unnamed

import com.blankj.utilcode.util.SizeUtils

object DensityUtils {
    @JvmStatic
    fun dp2px(dp: Float): Int = SizeUtils.dp2px(dp)
}
