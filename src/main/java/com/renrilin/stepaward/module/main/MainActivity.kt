/*
 * Runs the main page: the presenter, made in onCreate with this activity as its view, drives ads,
 * tabs, the guide and the countdown, and answers through the MainView methods here. showTabs
 * rebuilds all tab pages and the bar; selectTab shows one page and hides the rest.
 */
package com.renrilin.stepaward.module.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.renrilin.stepaward.R
import com.renrilin.stepaward.base.bean.MainTabBean
import com.renrilin.stepaward.base.fragment.BaseFragment
import com.renrilin.stepaward.module.dialog.guide.GuideRewardUtils
import unnamed.ImageSelector
import unnamed.MainPagePresenter
import unnamed.MainView

/** The main page: the tab pages the presenter makes, under a tab bar built from the tabs. */
class MainActivity : AppCompatActivity(), MainView {
    lateinit var presenter: MainPagePresenter
    private lateinit var tabBar: LinearLayout
    private lateinit var countdown: TextView
    private var tabs: List<MainTabBean> = emptyList()
    private var pages: List<BaseFragment> = emptyList()
    private var lastTick = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // The double bang fails at start-up if the layout lacks the view.
        tabBar = findViewById<LinearLayout>(R.id.tab_bar)!!
        countdown = findViewById<TextView>(R.id.countdown)!!
        // Tapping the guide or its tip hides both and records in preferences that the guide is
        // finished.
        listOf(R.id.guide, R.id.guide_tip).forEach { id ->
            findViewById<View>(id).setOnClickListener {
                onGuideFinished()
                GuideRewardUtils.finishGuide()
            }
        }
        presenter = MainPagePresenter(this, this)
        presenter.initAds()
        presenter.handleIntent(intent)
        presenter.loadAdRequest()
        presenter.loadInterstitialAd(null)
        presenter.loadBannerAd(findViewById(R.id.ad_container))
        presenter.loadVideoAd()
        presenter.loadExitAds()
        presenter.loadFuliAd(null)
        presenter.fetchDisplayCount()
        presenter.showBanner()
    }

    override fun onDestroy() {
        presenter.destroyInterstitial()
        presenter.isDestroyed = true
        super.onDestroy()
    }

    override fun showTabs(tabs: List<MainTabBean>?, fromCache: Boolean) {
        val sorted = tabs?.toMutableList()
        // When createFragments returns null, the current pages and tabs stay as they are.
        val pages = presenter.createFragments(sorted) ?: return
        // Tabs are cut to the page count, so a tab without a page gets no button. Example: five
        // tabs and four pages keep the first four tabs.
        this.tabs = sorted!!.take(pages.size)
        this.pages = pages
        val transaction = supportFragmentManager.beginTransaction()
        // Every fragment the manager holds is removed first, so calling again does not stack old
        // pages under new ones.
        supportFragmentManager.fragments.forEach { transaction.remove(it) }
        // Pages are added hidden; commitNow applies this before selectTab shows one.
        pages.forEach { transaction.add(R.id.page_container, it).hide(it) }
        transaction.commitNow()
        tabBar.removeAllViews()
        this.tabs.forEachIndexed { index, tab ->
            tabBar.addView(TextView(this).apply {
                text = tab.title
                gravity = android.view.Gravity.CENTER
                layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
                setOnClickListener { onTabClick(index) }
            })
        }
        selectTab(presenter.selectedTabIndex)
    }

    private fun onTabClick(index: Int) {
        // A tap goes first to interceptTabClick, then to handleTabClick with the tab bean; either
        // returning true stops the page switch.
        if (presenter.interceptTabClick(this, index)) return
        if (presenter.handleTabClick(tabs[index], this)) return
        selectTab(index)
        // The welfare ad follows only a switch to the index the presenter holds as fuliTabIndex.
        if (index == presenter.fuliTabIndex) presenter.showFuliAd()
    }

    private fun selectTab(index: Int) {
        // An out-of-range index, such as any index while no pages exist, changes nothing.
        if (index !in pages.indices) return
        presenter.setCurrentTab(index)
        val transaction = supportFragmentManager.beginTransaction()
        pages.forEachIndexed { i, page -> if (i == index) transaction.show(page) else transaction.hide(page) }
        transaction.commitNow()
        for (i in 0 until tabBar.childCount) {
            val tab = tabBar.getChildAt(i) as TextView
            tab.isSelected = i == index
            // The selected tab uses its own textColor; the others share main_tab_color_normal.
            tab.setTextColor(if (i == index) tabs[i].textColor else ContextCompat.getColor(this, R.color.main_tab_color_normal))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        ImageSelector.onActivityResult(this, requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // super is not called, so the default back handling never runs; when the presenter does
        // not handle the key, onResumeAd runs.
        if (!presenter.handleBackPressed()) presenter.onResumeAd()
    }

    override fun setCountdownVisibility(visibility: Int) {
        countdown.visibility = visibility
    }

    override fun onCountdownTick(tick: Int) {
        // a tick above the last one starts a countdown: only then does a hidden countdown show again
        if (tick > lastTick) countdown.visibility = View.VISIBLE
        // lastTick starts at 0, so the first tick shows the countdown. Example: ticks 3, 2, 1 then
        // 5 show it again at 5, even if hidden after 1.
        lastTick = tick
        countdown.text = tick.toString()
    }

    override fun showEntrance() {
        findViewById<View>(R.id.entrance).visibility = View.VISIBLE
    }

    override fun dismissLoading() {
        findViewById<View>(R.id.loading).visibility = View.GONE
    }

    override fun onBeforeAdShow() = dismissLoading()

    override fun showGuideDialog() {
        findViewById<View>(R.id.guide).visibility = View.VISIBLE
    }

    override fun showGuideTip() {
        findViewById<View>(R.id.guide_tip).visibility = View.VISIBLE
    }

    override fun onGuideFinished() {
        findViewById<View>(R.id.guide).visibility = View.GONE
        findViewById<View>(R.id.guide_tip).visibility = View.GONE
    }

    override fun exitApp() = finish()

    override fun onAdFlowFinished() {
        countdown.visibility = View.GONE
    }
}
