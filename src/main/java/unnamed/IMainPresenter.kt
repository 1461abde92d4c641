/*
 * Separates the main page from its logic: the page hands ads, tab building, intents and tab or
 * back input to an implementation of this contract.
 */
package unnamed

import android.content.Context
import android.content.Intent
import com.renrilin.stepaward.base.bean.MainTabBean
import com.renrilin.stepaward.base.fragment.BaseFragment

/** What the main page asks of its presenter. */
interface IMainPresenter {
    fun initAds()

    /**
     * Either the tab list or the result may be null.
     */
    fun createFragments(data: MutableList<MainTabBean>?): ArrayList<BaseFragment>?

    fun loadAdRequest()

    fun handleIntent(intent: Intent)

    fun setCurrentTab(index: Int)

    fun handleTabClick(bean: MainTabBean, context: Context): Boolean

    fun interceptTabClick(context: Context, position: Int): Boolean

    fun handleBackPressed(): Boolean

    fun onResumeAd()
}
