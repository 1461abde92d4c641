package unnamed

import android.content.Context
import com.blankj.utilcode.util.AppUtils

object AppInstallChecker {
    private const val WECHAT = "com.tencent.mm"
    private const val ALIPAY = "com.eg.android.AlipayGphone"

    /** Whether WeChat, which the pages share to and sign in with, is installed. */
    @JvmStatic
    fun isInstalled(context: Context): Boolean = isInstalled(context, WECHAT)

    @JvmStatic
    fun isInstalled(context: Context, packageName: String): Boolean = AppUtils.isAppInstalled(packageName)

    @JvmStatic
    fun isAlipayInstalled(context: Context): Boolean = isInstalled(context, ALIPAY)
}
