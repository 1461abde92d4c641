/*
 * Bundles the app's services behind one eagerly created instance whose getters hand out the same
 * objects every time. Most services are thin bridges: settings-backed ones read AppSettings on
 * every call, network ones go through NetRequest with ApiUrls, and two keep state in
 * PreferenceStore, the last opened wallpaper and the user type. All tab-module getters share one
 * TabModule, whose every factory returns a new SceneSdkWebFragment, so the tab number alone
 * changes nothing about the page built.
 */
package unnamed

import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.alibaba.fastjson.JSON
import com.blizzard.tool.network.response.IResponse
import com.blankj.utilcode.util.Utils
import com.renrilin.stepaward.R
import com.renrilin.stepaward.base.bean.MainTabBean
import com.renrilin.stepaward.base.bean.MyTip
import com.renrilin.stepaward.base.fragment.BaseFragment
import com.renrilin.stepaward.business.web.SceneSdkWebFragment
import com.renrilin.stepaward.module.main.MainActivity
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import org.json.JSONObject

/** The app's parts that its modules reach through one instance. */
class AppManager {
    private val config = Config()
    private val urlHelper = UrlHelper()
    private val localTabSource = LocalTabSource()
    private val tabModule = TabModule()
    private val pageProvider = PageProvider()
    private val userInfo = UserInfo()
    private val pageService = PageService()
    private val loginService = LoginService()
    private val wallpaperHelper = WallpaperHelper()
    private val appConfig = AppConfig()
    private val mapService = MapService()

    fun getConfig(): Config = config

    fun getPageProvider(): PageProvider = pageProvider

    fun getPageService(): PageService = pageService

    fun getLoginService(): LoginService = loginService

    fun getWallpaperHelper(): WallpaperHelper = wallpaperHelper

    fun getAppConfig(): AppConfig = appConfig

    fun getMapService(): MapService = mapService

    fun getUserInfo(): UserInfo = userInfo

    fun getUrlHelper(): UrlHelper = urlHelper

    fun getLocalTabSource(): LocalTabSource = localTabSource

    /**
     * All nine getters return the same TabModule, so any of them can build any tab's fragment.
     */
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
        /**
         * Read on each call, so a system property set later wins; an absent id comes back as an
         * empty string.
         */
        fun getProductId(): String = AppSettings.get("product_id")

        /** The main screen, which entries from outside open by its class. */
        fun getMainActivity(): Any = MainActivity()
    }

    /** The app's own pages that web pages open: web pages from the settings, and the system's app settings. */
    class PageService {
        /**
         * The URL is read from settings at each call; an absent one reaches WebLauncher as an
         * empty string.
         */
        fun openFeedback(context: Context) = WebLauncher.open(context, AppSettings.get("feedback_url"), true, "")

        fun openUserAgreement(context: Context) = WebLauncher.open(context, AppSettings.get("user_agreement_url"), true, "")

        fun openPrivacyPolicy(context: Context) = WebLauncher.open(context, AppSettings.get("privacy_policy_url"), true, "")

        /**
         * Privacy settings open the same system details screen as openAppSettings.
         */
        fun openPrivacySettings(context: Context) = openAppSettings(context)

        /**
         * The package URI aims the screen at this app, and the new-task flag lets a non-activity
         * context, such as the application, start it.
         */
        fun openAppSettings(context: Context) = context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    /** WeChat sign-in through Umeng's API. */
    class LoginService {
        fun wechatLogin(context: Context, onSuccess: (Map<String, String>) -> Unit, onFailure: (String) -> Unit) {
            // Umeng's platform-info call needs an activity; any other context fails at once with
            // "no page" and nothing is requested.
            val activity = context as? Activity ?: return onFailure("no page")
            // Completion passes Umeng's user data map, an error passes the throwable's text and a
            // cancel passes "cancelled"; onStart does nothing.
            UMShareAPI.get(context).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, object : UMAuthListener {
                override fun onStart(platform: SHARE_MEDIA) {}

                override fun onComplete(platform: SHARE_MEDIA, action: Int, data: Map<String, String>) = onSuccess(data)

                override fun onError(platform: SHARE_MEDIA, action: Int, error: Throwable) = onFailure(error.toString())

                override fun onCancel(platform: SHARE_MEDIA, action: Int) = onFailure("cancelled")
            })
        }
    }

    /** The wallpapers the user opens, and whether the app's live wallpaper is set. */
    class WallpaperHelper {
        fun recordWallpaper(id: Long, source: String, title: String, author: String, albumId: Int, pageSize: Int, total: Int, categoryTag: String) {
            // Only the latest record is kept: each call overwrites last_wallpaper with a JSON
            // string, for id 7 and source "a" starting {"id":7,"source":"a",...}.
            val record = JSONObject().put("id", id).put("source", source).put("title", title).put("author", author)
                .put("albumId", albumId).put("pageSize", pageSize).put("total", total).put("categoryTag", categoryTag)
            PreferenceStore.putString("last_wallpaper", record.toString())
        }

        /** Asks the user to set the app's live wallpaper when it isn't the current one. */
        fun checkPermission(activity: Activity) {
            // wallpaperInfo is null while a static wallpaper is set, so the chooser opens; only a
            // running live wallpaper from this package returns early.
            if (WallpaperManager.getInstance(activity).wallpaperInfo?.packageName == activity.packageName) return
            // The service is named by a literal class name, so renaming that service class breaks
            // this preselection.
            activity.startActivity(
                Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER).putExtra(
                    WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                    ComponentName(activity.packageName, "com.renrilin.stepaward.bridge_wallpaper.LiveWallpaperService")
                )
            )
        }
    }

    class AppConfig {
        /**
         * Read from the application's resources on each call, so it follows the device's current
         * locale.
         */
        fun getAppName(): String = Utils.getApp().getString(R.string.app_name)
    }

    /** Places near a keyword, as the app's server finds them. */
    class MapService {
        /**
         * Success hands the place list to the callback and any failure hands it null, so callbacks
         * must accept null.
         */
        fun searchPoi(keyword: String, type: String, callback: SearchPoiCallback) {
            NetRequest.build(ApiUrls.getUrl("/api/map/search-poi")).param("keyword", keyword).param("type", type)
                .request(object : IResponse<List<MyTip>> {
                    override fun onSuccess(result: List<MyTip>) = callback.onResult(result)

                    override fun onFailure(code: String, msg: String) = callback.onResult(null)
                })
        }
    }

    /** The screens that entries from outside the app open. */
    class PageProvider {
        /**
         * Each call constructs a new MainActivity object rather than returning a running screen;
         * getFeaturePage does the same.
         */
        fun getMainPage(): Any = MainActivity()

        /** The features live on the main page's tabs. */
        fun getFeaturePage(): Any = MainActivity()
    }

    /** The user's type, as the server last said. */
    class UserInfo {
        /**
         * Until an update has stored a type, this is whatever PreferenceStore.getInt gives for a
         * missing key.
         */
        fun getUserType(): Int = PreferenceStore.getInt("user_type")

        /**
         * On success the type overwrites the stored one read by getUserType; on failure it is only
         * logged with the user tag and the old value stays.
         */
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
        /**
         * Opens and parses the bundled file on every call, closing the stream through use; a
         * missing file or malformed JSON throws to the caller.
         */
        fun getTabs(): List<MainTabBean> = Utils.getApp().assets.open("local_tabs.json").use {
            JSON.parseArray(String(it.readBytes()), MainTabBean::class.java)
        }
    }

    /** The tab modules' pages: each a web tab page showing the tab's URL. */
    class TabModule {
        /**
         * Each factory returns a new SceneSdkWebFragment typed as BaseFragment, with nothing set
         * on it here.
         */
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
        /**
         * Built when the companion object is first used, so every getInstance call shares this one
         * manager and its services.
         */
        private val instance = AppManager()

        @JvmStatic
        fun getInstance(): AppManager = instance
    }
}
