package unnamed

import android.content.Context
import com.alibaba.fastjson.JSON
import com.blizzard.tool.network.response.IResponse
import com.blankj.utilcode.util.Utils
import com.renrilin.stepaward.base.bean.MainTabBean
import com.renrilin.stepaward.base.fragment.BaseFragment
import com.renrilin.stepaward.business.web.SceneSdkWebFragment
import com.renrilin.stepaward.module.main.MainActivity

/** The app's parts that its modules reach through one instance. */
class AppManager {
    private val config = Config()
    private val urlHelper = UrlHelper()
    private val localTabSource = LocalTabSource()
    private val tabModule = TabModule()
    private val pageProvider = PageProvider()
    private val userInfo = UserInfo()

    fun getConfig(): Config = config

    fun getPageProvider(): PageProvider = pageProvider

    fun getUserInfo(): UserInfo = userInfo

    fun getUrlHelper(): UrlHelper = urlHelper

    fun getLocalTabSource(): LocalTabSource = localTabSource

    fun getTab21Module(): TabModule = tabModule
    fun getTab49Module(): TabModule = tabModule
    fun getTab164Module(): TabModule = tabModule
    fun getTab267Module(): TabModule = tabModule
    fun getTab489Module(): TabModule = tabModule
    fun getTab691Module(): TabModule = tabModule
    fun getTab1026Module(): TabModule = tabModule
    fun getTab1034Module(): TabModule = tabModule
    fun getTab1075Module(): TabModule = tabModule

    /** What this build of the app is, from its settings. */
    class Config {
        fun getProductId(): String = AppSettings.get("product_id")
    }

    /** The screens that entries from outside the app open. */
    class PageProvider {
        fun getMainPage(): Any = MainActivity()

        /** The features live on the main page's tabs. */
        fun getFeaturePage(): Any = MainActivity()
    }

    /** The user's type, as the server last said. */
    class UserInfo {
        fun getUserType(): Int = PreferenceStore.getInt("user_type")

        fun update(context: Context) {
            NetRequest.build(ApiUrls.getUrl("/api/user/info")).request(object : IResponse<UserType> {
                override fun onSuccess(result: UserType) = PreferenceStore.putInt("user_type", result.userType)

                override fun onFailure(code: String, msg: String) = EventReporter.report("user info: $code $msg", "user")
            })
        }
    }

    class UserType {
        var userType: Int = 0
    }

    /** The app's own tabs, from the tabs file it ships (assets/local_tabs.json). */
    class LocalTabSource {
        fun getTabs(): List<MainTabBean> = Utils.getApp().assets.open("local_tabs.json").use {
            JSON.parseArray(String(it.readBytes()), MainTabBean::class.java)
        }
    }

    /** The tab modules' pages: each a web tab page showing the tab's URL. */
    class TabModule {
        fun createTab21Fragment(): BaseFragment = SceneSdkWebFragment()
        fun createTab49Fragment(): BaseFragment = SceneSdkWebFragment()
        fun createTab66Fragment(): BaseFragment = SceneSdkWebFragment()
        fun createTab67Fragment(): BaseFragment = SceneSdkWebFragment()
        fun createTab77Fragment(): BaseFragment = SceneSdkWebFragment()
        fun createTab164Fragment(): BaseFragment = SceneSdkWebFragment()
        fun createTab267Fragment(): BaseFragment = SceneSdkWebFragment()
        fun createTab268Fragment(): BaseFragment = SceneSdkWebFragment()
        fun createTab489Fragment(): BaseFragment = SceneSdkWebFragment()
        fun createTab490Fragment(): BaseFragment = SceneSdkWebFragment()
        fun createTab491Fragment(): BaseFragment = SceneSdkWebFragment()
        fun createTab691Fragment(): BaseFragment = SceneSdkWebFragment()
        fun createTab1026Fragment(): BaseFragment = SceneSdkWebFragment()
        fun createTab1034Fragment(): BaseFragment = SceneSdkWebFragment()
        fun createTab1035Fragment(): BaseFragment = SceneSdkWebFragment()
        fun createTab1075Fragment(): BaseFragment = SceneSdkWebFragment()
        fun createTab1076Fragment(): BaseFragment = SceneSdkWebFragment()
        fun createTab1077Fragment(): BaseFragment = SceneSdkWebFragment()
        fun createTab1078Fragment(): BaseFragment = SceneSdkWebFragment()
    }

    companion object {
        private val instance = AppManager()

        @JvmStatic
        fun getInstance(): AppManager = instance
    }
}
