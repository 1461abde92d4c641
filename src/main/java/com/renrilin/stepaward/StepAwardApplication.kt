package com.renrilin.stepaward

import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.utils.Consts
import com.blankj.utilcode.util.Utils

class StepAwardApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
        registerRoutes()
        ARouter.init(this)
    }

    /**
     * ARouter finds its route classes by scanning the dex files; it reads them from this cache
     * while the app's version is unchanged. The list is what a build plugin would generate.
     */
    private fun registerRoutes() {
        val info = packageManager.getPackageInfo(packageName, 0)
        getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, Context.MODE_PRIVATE).edit()
            .putString(Consts.LAST_VERSION_NAME, info.versionName)
            .putInt(Consts.LAST_VERSION_CODE, info.versionCode)
            .putStringSet(Consts.AROUTER_SP_KEY_MAP, ROUTES.map { Consts.ROUTE_ROOT_PAKCAGE + "." + it }.toSet())
            .apply()
    }

    companion object {
        private val ROUTES = listOf(
            "ARouter\$\$Root\$\$app",
            "ARouter\$\$Root\$\$arouterapi",
            "ARouter\$\$Providers\$\$arouterapi"
        )
    }
}
