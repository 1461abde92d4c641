package unnamed

import android.content.Context
import android.content.pm.PackageManager

object AppInstallChecker {
    private const val WECHAT = "com.tencent.mm"
    private const val ALIPAY = "com.eg.android.AlipayGphone"

    /** Whether WeChat, which the pages share to and sign in with, is installed. */
    @JvmStatic
    fun isInstalled(context: Context): Boolean = isInstalled(context, WECHAT)

    @JvmStatic
    fun isInstalled(context: Context, packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    @JvmStatic
    fun isAlipayInstalled(context: Context): Boolean = isInstalled(context, ALIPAY)
}
