/*
 * These are the presenter's calls into the main page: countdown, loading, ads, guide steps, tabs
 * and leaving the app.
 */
package unnamed

import com.renrilin.stepaward.base.bean.MainTabBean

/** The main page as its presenter sees it. */
interface MainView {
    fun setCountdownVisibility(visibility: Int)

    fun showEntrance()

    fun dismissLoading()

    fun onBeforeAdShow()

    fun showGuideDialog()

    fun showGuideTip()

    fun onGuideFinished()

    /**
     * tabs is nullable, so each implementation must handle null.
     */
    fun showTabs(tabs: List<MainTabBean>?, fromCache: Boolean)

    fun exitApp()

    fun onAdFlowFinished()

    fun onCountdownTick(tick: Int)
}
