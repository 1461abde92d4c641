/*
 * Runs the main screen. It builds the tab fragments from a server, cached or local tab list, and
 * coordinates several XYAdHandler instances (reward, welfare, interstitial, banner, exit, float,
 * video) through shared boolean flags. For each ad, whichever happens second, the load callback or
 * the request, triggers the o0o00OoO call: an early request sets a pending flag, and a late load
 * sees a ready flag. The welfare ad leads through releaseAds into a countdown. Ticks 3 and 8 and
 * the finish callback then chain the exit, float and interstitial ads. The chain ends at
 * onAdFlowFinished on the view. Most callbacks return Kotlin Unit so they can be passed as method
 * references to AdLoader and Timer.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwnerKt;

import com.renrilin.stepaward.R;
import com.renrilin.stepaward.base.bean.MainTabBean;
import com.renrilin.stepaward.base.fragment.BaseFragment;
import com.renrilin.stepaward.base.utils.FactoryPlanManager;
import com.renrilin.stepaward.base.utils.Timer;
import com.renrilin.stepaward.business.net.bean.abtest.ABTestMyViewPopUpsInfo;
import com.renrilin.stepaward.business.net.bean.guide.GuideRewardInfo;
import com.renrilin.stepaward.business.web.SceneSdkWebFragment;
import com.renrilin.stepaward.module.compass.CompassActivity;
import com.renrilin.stepaward.module.dialog.guide.GuideRewardUtils;
import com.renrilin.stepaward.module.fragment.EmptyFragment;
import com.renrilin.stepaward.module.fuli.fragment.DynamicFuLiFragment;
import com.renrilin.stepaward.module.fuli.fragment.FuLiFragment;
import com.renrilin.stepaward.module.fuli.fragment.StepFragment;
import com.renrilin.stepaward.module.main.bean.DoubleRedPackageBean;
import com.renrilin.stepaward.module.manage.FunctionConfigManage;
import com.renrilin.stepaward.module.mine.AuroraMineFragment;
import com.renrilin.stepaward.module.mine.DropMineFragment;
import com.renrilin.stepaward.module.mine.FakeMineFragment;
import com.renrilin.stepaward.module.mine.HappyStepMineFragment;
import com.renrilin.stepaward.module.mine.MineFrag;
import com.renrilin.stepaward.module.mine.PocketStepMineFragment;
import com.renrilin.stepaward.module.mine.RainbowMineFragment;
import com.renrilin.stepaward.module.mine.SumMoreStepMineFragment;
import com.renrilin.stepaward.module.mine.TaurusMineFragment;
import com.renrilin.stepaward.module.weightmanage.WeightManageFragment;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blizzard.tool.network.response.IResponse;
import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * Holds all ad and tab state in public mutable fields that the callbacks below read and write.
 * Each flag pair is meaningful only after the matching load method has run.
 */
public class MainPagePresenter implements IMainPresenter {
    /**
     * Cast from the constructor context, so the presenter must be built with a ComponentActivity
     * or construction throws ClassCastException. Ad calls, toasts and the lifecycle scope all use
     * it.
     */
    public ComponentActivity activity;
    /**
     * Created in loadExitAds. The float ad paths attach it in onResumeFloatAd and onFloatAdLoaded
     * and detach it in onFloatAdClosed and onBackAction.
     */
    public ViewGroup adContainer;

    public boolean shouldShowAd = true;
    public int mineTabIndex = -1; // 我的 Tab 位置
    public int fuliTabIndex = -1; // 福利 Tab 位置
    /**
     * Only createFragments writes this, for the tab with id 0, so it keeps the default tab
     * position rather than following later selection. setCurrentTab compares against it.
     */
    public int selectedTabIndex = 0; // 当前选中的 Tab

    /**
     * Each tab URL in createFragments passes through processUrl when this is non-null.
     */
    public UrlHelper urlHelper = AppManager.getInstance().getUrlHelper();
    @Nullable
    public MainView uiCallback;
    /**
     * initAds sets this before doing any work, so a second call returns even if the first stopped
     * partway.
     */
    public volatile boolean initialized;

    /**
     * Last bean given to onRedPacketUpdate, kept so refreshRedPacket can open it after the banner
     * ad closes or fails.
     */
    public DoubleRedPackageBean redPackageBean;

    /**
     * Set by the reward ad's onAdLoaded when no request was waiting. showRedPacket reads it to
     * decide between the o0o00OoO call and marking itself pending.
     */
    public boolean redPacketReady;

    /**
     * Replaced on every loadAdRequest. destroyInterstitial nulls it, after which showRedPacket can
     * only mark a pending request.
     */
    public XYAdHandler rewardAdHandler;

    public XYAdHandler fuliAdHandler = null;
    /**
     * fuliAdReady marks a completed load, fuliRequested marks that showFuliAd was called, and
     * isFuliAdFailed marks a load failure. Together they decide which of load and request acts
     * second.
     */
    public boolean fuliAdReady = false;
    public boolean fuliRequested = false;
    public boolean isFuliAdFailed = false;

    public XYAdHandler interstitialAdHandler = null;
    /**
     * Set only by onInterstitialLoaded. showBannerOrFinish uses it to choose between the
     * interstitial and ending the flow.
     */
    public boolean isResumeReady = false;

    /**
     * The same object passed to the constructor, not its application context. initAds and
     * createFragments skip their work when it is null.
     */
    @Nullable
    public Context appContext;

    public XYAdHandler bannerAdHandler = null;
    /**
     * Decides in onRedPacketUpdate whether the banner goes first or the red packet opens directly.
     */
    public boolean isBannerLoaded = false;

    public XYAdHandler exitAdHandler = null;
    public boolean isExitAdLoaded = false;

    public XYAdHandler floatAdHandler = null;
    public boolean isFloatAdLoaded = false;

    /**
     * isExitAdShown stops onTimerFinish from ending the flow a second time. isExitAdFailed lets
     * handleAdLoadFail skip straight to resetAds.
     */
    public boolean isExitAdShown = false;
    public boolean isExitAdFailed = false;
    /**
     * Persists the tab JSON and the pop-up config, and is built on the application context.
     */
    public final MainTabCache tabCache;
    /**
     * True only after a cached tab list parsed to at least one entry. It is passed to the view
     * with that list.
     */
    public boolean hasTabs;

    /**
     * Set when tick 3 arrives before the exit ad has loaded, so onExitAdLoaded makes the o0o00OoO
     * call itself.
     */
    public boolean isExitPending = false;

    /**
     * Set when tick 8 arrives before the float ad has loaded, so onFloatAdLoaded attaches the
     * container and makes the o0o00OoO call itself.
     */
    public boolean isFloatAdPending = false;
    /**
     * Milliseconds of the previous back press handled by onResumeAd. It starts at 0, so the first
     * comparison after an ad has been shown always exceeds the 6 second gap.
     */
    public long lastRequestTime;

    public XYAdHandler videoAdHandler = null;
    public boolean isFirstAdShown = false;
    /**
     * Written by the reward ad listener. Once either flag is true, onResumeAd switches from always
     * requesting the red packet to the 6 second rule.
     */
    public boolean isAdFailed = false;
    public boolean isRedPacketPending = false;
    /**
     * Toggled by onResumeAd when ads are off. It alternates between showing a toast and exiting on
     * successive back presses.
     */
    public boolean isToastAllowed = true;

    /**
     * The context must be an activity because it is cast below. Only the tab cache uses its
     * application context.
     */
    public MainPagePresenter(Context ctx, MainView ui) {
        this.appContext = ctx;
        this.activity = (ComponentActivity) ctx;
        Context appCtx = ctx.getApplicationContext();
        // 初始化主页 Tab 缓存
        this.tabCache = new MainTabCache(appCtx);
        this.uiCallback = ui;
        this.isDestroyed = false;
    }

    /**
     * Runs the start-up requests once per presenter: tabs with the result applied, the display
     * count, the AB test pop-up config, then the preload tasks.
     */
    public void initAds() {

        if (appContext == null) return;
        // 避免重复初始化

        if (initialized) return;
        initialized = true;
        loadTabsWithDefault(false);
        fetchDisplayCountFlow();
        fetchAbTest();
        PreloadTasks.run();
    }

    /**
     * Sorts the given list in place by getIndex, ascending, then maps each bean to a fragment by
     * type: 1 picks a native fragment by id, 2 a routed or web page, 4 an empty placeholder. Beans
     * with other types or ids add nothing, so the result can be shorter than the input. The tab
     * index fields hold i, the position in the sorted input.
     */
    public @Nullable ArrayList<BaseFragment> createFragments(@Nullable List<MainTabBean> data) {
        ArrayList<BaseFragment> list = new ArrayList<>();
        // Null input returns null, not an empty list.
        if (data == null) return null;

        // Orders beans by getIndex from low to high, so the lowest index becomes tab 0.
        Collections.sort(data, (o1, o2) -> {
            if (o1 != null && o2 != null && o1.getIndex() > o2.getIndex()) return 1;
            return -1;
        });
        for (int i = 0; i < data.size(); i++) {
            BaseFragment fr = null;
            Bundle bundle = new Bundle();
            MainTabBean bean = data.get(i);
            if (bean.getType() == 1) {
                switch (bean.getId()) {
                    case 0:
                        fuliTabIndex = i; // 记录福利 Tab 位置
                        selectedTabIndex = i; // 默认选中福利 Tab
                        fr = new FuLiFragment();
                        break;
                    case 3:
                    // Ids 3, 1119 and 20 all record mineTabIndex. A later one in the list
                    // overwrites an earlier one.
                    case 1119:
                        mineTabIndex = i;
                        fr = new MineFrag();
                        break;
                    case 5:
                    case 6:
                        fr = new EmptyFragment();
                        break;
                    case 7:
                        // The environment flag picks between two StepFragment classes of the same
                        // simple name, one imported and one fully qualified.
                        if (Environment.INSTANCE.isNewStepStyle()) {
                            fr = new StepFragment();
                        } else {
                            fr = new com.renrilin.stepaward.module.fragment.StepFragment();
                        }
                        break;
                    case 20:
                        mineTabIndex = i;
                        fr = new FakeMineFragment();
                        break;
                    case 21:
                        fr = AppManager.getInstance().getTab21Module().createTab21Fragment();
                        break;
                    // Records the welfare position like id 0 but leaves selectedTabIndex alone. A
                    // list whose only welfare tab is id 31 keeps the default tab at 0.
                    case 31:
                        fuliTabIndex = i; // 记录福利 Tab 位置
                        fr = new DynamicFuLiFragment();
                        break;
                    case 49:
                        fr = AppManager.getInstance().getTab49Module().createTab49Fragment();
                        break;
                    case 57:
                        fr = new HappyStepMineFragment();
                        break;
                    case 66:
                        fr = AppManager.getInstance().getTab49Module().createTab66Fragment();
                        break;
                    case 67:
                        fr = AppManager.getInstance().getTab49Module().createTab67Fragment();
                        break;
                    case 68:
                        fr = new TaurusMineFragment();
                        break;
                    case 77:
                        fr = AppManager.getInstance().getTab49Module().createTab77Fragment();
                        break;
                    case 78:
                        fr = new DropMineFragment();
                        break;
                    case 82:
                        fr = new PocketStepMineFragment();
                        break;
                    case 99:
                        fr = new SumMoreStepMineFragment();
                        break;
                    case 101:
                    case 165:
                        fr = new AuroraMineFragment();
                        break;
                    case 102:
                        fr = new RainbowMineFragment();
                        break;
                    case 164:
                        fr = AppManager.getInstance().getTab164Module().createTab164Fragment();
                        break;
                    case 267:
                        fr = AppManager.getInstance().getTab267Module().createTab267Fragment();
                        break;
                    case 268:
                        fr = AppManager.getInstance().getTab267Module().createTab268Fragment();
                        break;
                    case 377:
                        fr = new CompassActivity();
                        break;
                    case 452:
                    case 453:
                        fr = new WeightManageFragment();
                        break;
                    case 489:
                    case 508:
                        fr = AppManager.getInstance().getTab489Module().createTab489Fragment();
                        break;
                    case 490:
                        fr = AppManager.getInstance().getTab489Module().createTab490Fragment();
                        break;
                    case 491:
                    case 509:
                        fr = AppManager.getInstance().getTab489Module().createTab491Fragment();
                        break;
                    case 691:
                        fr = AppManager.getInstance().getTab691Module().createTab691Fragment();
                        break;
                    case 1026:
                        fr = AppManager.getInstance().getTab1026Module().createTab1026Fragment();
                        break;
                    case 1034:
                        fr = new AppManager().getTab1034Module().createTab1034Fragment();
                        break;
                    case 1035:
                        fr = new AppManager().getTab1034Module().createTab1035Fragment();
                        break;
                    case 1075:
                        fr = AppManager.getInstance().getTab1075Module().createTab1075Fragment();
                        break;
                    case 1076:
                        fr = AppManager.getInstance().getTab1075Module().createTab1076Fragment();
                        break;
                    case 1077:
                        fr = AppManager.getInstance().getTab1075Module().createTab1077Fragment();
                        break;
                    case 1078:
                        fr = AppManager.getInstance().getTab1075Module().createTab1078Fragment();
                        break;
                    // Unknown ids leave fr null, and the null check below then skips the bean.
                    default:
                        break;
                }
            } else if (bean.getType() == 2) {// 判断页面类型
                String url = bean.getUrl();
                // 路由地址直接导航到对应页面，否则使用网页
                if (url.startsWith(StringDecoder.decode(""))) {
                    // The route result is cast to BaseFragment, so a route target of another type
                    // throws ClassCastException. A null navigation result leaves fr null and the
                    // bean is skipped.
                    fr = (BaseFragment) ARouter.getInstance()
                            .build(url)
                            .navigation();
                } else {
                    fr = new SceneSdkWebFragment();
                }
            } else if (bean.getType() == 4) {
                // Type 4 tabs get a placeholder fragment. A tap on them is handled by
                // handleTabClick instead of showing the fragment.
                fr = new EmptyFragment();
            }
            if (fr != null) {
                // Every fragment gets its tab id, processed URL and title as arguments under keys
                // from StringDecoder.
                bundle.putInt(StringDecoder.decode(""), bean.getId());
                String tabUrl = bean.getUrl();
                if (appContext != null && tabUrl != null) {
                    // Appends 1 when AppInstallChecker reports true and 0 otherwise, plus one more
                    // parameter in debug builds. This happens only when both the context and the
                    // URL are present.
                    int isInstalled = AppInstallChecker.isInstalled(appContext) ? 1 : 0;
                    tabUrl = UrlUtils.appendParam(tabUrl, StringDecoder.decode("") + isInstalled);
                    if (Environment.INSTANCE.isDebug()) {
                        tabUrl = UrlUtils.appendParam(tabUrl, StringDecoder.decode(""));
                    }
                }
                if (urlHelper != null) {
                    tabUrl = urlHelper.processUrl(tabUrl, false);
                }
                bundle.putString(StringDecoder.decode(""), tabUrl);
                bundle.putString(StringDecoder.decode(""), bean.getTitle());
                fr.setArguments(bundle);
                list.add(fr);
            }
        }
        return list;
    }

    /**
     * Builds a new reward ad handler, after first returning with a report when the function config
     * closes ads or the factory plan status is off. The listener feeds the flags that
     * showRedPacket and onResumeAd read.
     */
    public void loadAdRequest() {
        if (FunctionConfigManage.INSTANCE.isAdClosed()) {
            EventReporter.report(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        boolean isOpen = FactoryPlanManager.INSTANCE.checkStatus(StringDecoder.decode(""));
        if (!isOpen) {
            EventReporter.report(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        XYAdRequest request = new XYAdRequest(StringDecoder.decode(""));
        rewardAdHandler = new XYAdHandler(activity, request);
        // The AdListenerAdapter passed to oooOoO0O carries the reward ad's callbacks. Four of them
        // touch presenter flags or the view; onAdShowFailed and onAdClosed only show toasts.
        rewardAdHandler.oooOoO0O(new AdListenerAdapter() {
            @Override
            public void onAdShowed() {
                super.onAdShowed();
                isFirstAdShown = true;
                isAdFailed = false;
                EventReporter.report(StringDecoder.decode(""), StringDecoder.decode(""));
            }

            @Override
            public void onAdShowFailed(AdErrorInfo error) {
                super.onAdShowFailed(error);
                Toast.makeText(activity, StringDecoder.decode("") + activity.getResources().getString(R.string.app_name), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAdFailed(String message) {
                isAdFailed = true;
                EventReporter.report(StringDecoder.decode("") + message, StringDecoder.decode(""));
            }

            @Override
            public void onAdLoaded() {
                // If showRedPacket already asked, the o0o00OoO call happens now. Otherwise
                // redPacketReady lets the next showRedPacket make it.
                if (isRedPacketPending) {
                    rewardAdHandler.o0o00OoO(activity);
                } else {
                    redPacketReady = true;
                }
                EventReporter.report(StringDecoder.decode(""), StringDecoder.decode(""));
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                Toast.makeText(activity, StringDecoder.decode("") + activity.getResources().getString(R.string.app_name), Toast.LENGTH_SHORT).show();
            }
        });
        // Every load method ends with this same oO0oOOoo call on its new handler.
        rewardAdHandler.oO0oOOoo();
    }

    /**
     * Only type 4 beans launch something, using the bean's style, and then report true. Any
     * exception from the launch is printed and yields false, the same result as every other type.
     */
    public boolean handleTabClick(@NonNull MainTabBean bean, Context context) {
        if (bean != null && bean.getType() == 4) {
            try {
                EventTracker2.launch(context, bean.getStyle());
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        } else {
            return false;
        }

    }

    /**
     * Reached from tick 3. With a failed exit ad it moves straight to resetAds. With a loaded one
     * it makes the o0o00OoO call. Otherwise it marks the request pending for onExitAdLoaded.
     * exitAdHandler must exist, so loadExitAds has to run first.
     */
    public void handleAdLoadFail() {
        if (uiCallback != null) uiCallback.setCountdownVisibility(View.GONE);
        if (isExitAdFailed) {
            resetAds();
        } else {
            if (isExitAdLoaded) {
                exitAdHandler.o0o00OoO(activity);
            } else {
                isExitPending = true;
            }
        }
    }

    /**
     * Runs on a background thread through loadTabsFromCacheAsync. An empty cache returns without
     * touching the tabs, and a parse error is printed with nothing shown.
     */
    private void loadTabsFromCache() {
        if (tabCache == null) return;
        String cached = tabCache.getTabsJson();
        if (TextUtils.isEmpty(cached)) return;
        try {
            List<MainTabBean> list = JSON.parseArray(cached, MainTabBean.class);
            hasTabs = (list != null && list.size() > 0);
            handleTabs(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * handleTabs and showTabs check this before touching the view. The constructor sets it false.
     */
    public boolean isDestroyed;

    // 应用本地的 Tab 配置（主页展示）
    private void applyTabConfig() {
        // Ignores the list handed to handleTabs and always reports hasTabs as false.
        List<MainTabBean> localTabs = AppManager.getInstance().getLocalTabSource().getTabs();
        uiCallback.showTabs(localTabs, false);
    }

    /**
     * Calls init on the tab config each time before asking whether local tabs win. Both branches
     * post to the main thread because loadTabsFromCache calls this from a background thread.
     */
    public final void handleTabs(List<MainTabBean> list) {
        if (isDestroyed) return;
        MainTabConfig mainTabConfig = MainTabConfig.INSTANCE;
        mainTabConfig.init();
        boolean isTab = mainTabConfig.useLocalTabs();
        if (isTab) {
            ThreadUtils.runOnMainThread(() -> applyTabConfig());
        } else {
            ThreadUtils.runOnMainThread(() -> showTabs(list));
        }
    }

    private void showTabs(List<MainTabBean> list) {
        // Checked again because this runs later on the main thread, after the check in handleTabs.
        if (isDestroyed) return;
        uiCallback.showTabs(list, hasTabs);
    }

    public final void showNoticeMessage() {
        // Called only when a tab fetch started by a refresh fails.
        NoticeUtils.show(appContext, StringDecoder.decode(""));
    }

    public int getFuliTabIndex() {
        return fuliTabIndex;
    }

    /**
     * Worked example: with fuliTabIndex 2 and selectedTabIndex 2, index 2 sets both flags true and
     * index 0 sets both false. With only an id 31 tab at position 1, index 1 sets isFuliTab true
     * and isDefaultTab false.
     */
    public void setCurrentTab(int index) {
        MainTabState.isFuliTab = index == fuliTabIndex;
        MainTabState.isDefaultTab = index == selectedTabIndex;
    }

    public void fetchAbTest() {
        // A failure is ignored. Success stores the pop-up flag and count in the tab cache.
        AbTestApi.requestMyViewPopUps(new IResponse<ABTestMyViewPopUpsInfo>() {
            @Override
            public void onFailure(String code, String msg) {

            }

            @Override
            public void onSuccess(ABTestMyViewPopUpsInfo abTestMyViewPopUpsInfo) {
                tabCache.savePopUpsConfig(abTestMyViewPopUpsInfo.isPopUps(), abTestMyViewPopUpsInfo.getNum());
            }
        });
    }

    public void loadTabsWithDefault(boolean fromRefresh) {
        // Always asks fetchTabs to apply a successful result, as well as cache it.
        fetchTabs(fromRefresh, true);
    }

    public final void loadTabsFromCacheAsync() {
        ThreadUtils.runInBackground(() -> loadTabsFromCache());
    }

    public void resetAds() {
        // Calls o000OoOo on both the float and exit handlers, so loadExitAds must have produced
        // both. It then clears isFloatAdLoaded and moves to the interstitial or the end of the
        // flow.
        floatAdHandler.o000OoOo();
        exitAdHandler.o000OoOo();
        if (uiCallback != null) uiCallback.dismissLoading();
        isFloatAdLoaded = false;
        showBannerOrFinish();
    }

    // 返回键处理：可展示广告时按间隔展示广告，否则第一次提示、第二次退出
    public void onResumeAd() {
        // Worked example with ads on and a reward ad already shown: presses at 0 ms and 4000 ms
        // give a gap of 4000, which is not above 6000, so the second press exits. A press at 7000
        // ms instead requests the red packet. Every press here updates lastRequestTime.
        if (!FunctionConfigManage.INSTANCE.isAdClosed()
                && FactoryPlanManager.INSTANCE.checkStatus(StringDecoder.decode(""))) {
            if (isFirstAdShown || isAdFailed) {
                EventReporter.report(StringDecoder.decode("") + (System.currentTimeMillis() - lastRequestTime), StringDecoder.decode(""));
                if (System.currentTimeMillis() - lastRequestTime > 6 * 1000) {
                    showRedPacket();
                } else {
                    if (uiCallback != null) {
                        uiCallback.exitApp();
                    }
                }
            } else {
                showRedPacket();
            }
            lastRequestTime = System.currentTimeMillis();
        } else {
            EventReporter.report(StringDecoder.decode(""), StringDecoder.decode(""));
            // With ads off, the first press shows a toast, the second exits, and a third would
            // toast again because the flag flips back.
            if (isToastAllowed) {
                isToastAllowed = false;
                Toast.makeText(activity, StringDecoder.decode("") + activity.getResources().getString(R.string.app_name), Toast.LENGTH_SHORT).show();
            } else {
                isToastAllowed = true;
                if (uiCallback != null) uiCallback.exitApp();
            }
        }
    }

    public void showRedPacket() {
        // The o0o00OoO call is made only when the reward ad has loaded and its handler still
        // exists. Every other case marks the request pending, so the reward ad's onAdLoaded can
        // make it.
        if (redPacketReady) {
            if (rewardAdHandler != null) {
                rewardAdHandler.o0o00OoO(activity);
                isRedPacketPending = false;
                return;
            }
        }
        isRedPacketPending = true;
    }

    public void startTimer() {
        // Runs Timer with 10 in the activity's lifecycle scope. Only ticks and finish do work;
        // start and cancel are no-ops.
        Timer.INSTANCE.start(10, LifecycleOwnerKt.getLifecycleScope(activity), this::onTimerTick, MainPagePresenter::onTimerStart, this::onTimerFinish, MainPagePresenter::onTimerCancel);
    }

    public void openRedPacket(DoubleRedPackageBean redPacket) {
        // Navigates to the red packet route with the bean's ecpm and value as string extras, next
        // to one fixed extra.
        String ecpm = redPacket.getEcpm();
        String value = redPacket.getRedPacketValue();
        ARouter.getInstance()
                .build(StringDecoder.decode(""))
                .withString(StringDecoder.decode(""), StringDecoder.decode(""))
                .withString(StringDecoder.decode(""), ecpm)
                .withString(StringDecoder.decode(""), value)
                .navigation();
    }

    public void loadInterstitialAd(ViewGroup conView) {
        // Loading only sets isResumeReady. The o0o00OoO call comes later from showInterstitial,
        // and close or show failure ends the ad flow on the view.
        interstitialAdHandler = AdLoader.load(activity,
                StringDecoder.decode(""),
                conView,
                this::onInterstitialLoaded,
                this::onInterstitialClosed,
                MainPagePresenter::onInterstitialLoadFailed,
                MainPagePresenter::onInterstitialShown,
                this::onInterstitialShowFailed);
        if (interstitialAdHandler != null) {
            interstitialAdHandler.oO0oOOoo();
        }
    }

    public void loadVideoAd() {
        // Checks only the factory plan status, not the function config. The load callback makes
        // the o0o00OoO call at once.
        boolean isOpen = FactoryPlanManager.INSTANCE.checkStatus(StringDecoder.decode(""));
        if (!isOpen) {// 广告关闭时不请求广告
            return;
        }
        videoAdHandler = AdLoader.load(activity,
                StringDecoder.decode(""),
                null,
                this::onVideoAdLoaded,
                MainPagePresenter::onVideoAdClosed,
                MainPagePresenter::onVideoAdLoadFailed,
                MainPagePresenter::onVideoAdShown,
                MainPagePresenter::onVideoAdShowFailed);
        if (videoAdHandler != null) {
            videoAdHandler.oO0oOOoo();
        }
    }

    public void loadBannerAd(ViewGroup conView) {
        // Loading only sets isBannerLoaded. onRedPacketUpdate makes the o0o00OoO call, and close
        // or show failure falls back to opening the stored red packet.
        bannerAdHandler = AdLoader.load(activity,
                StringDecoder.decode(""),
                conView,
                this::onBannerAdLoaded,
                this::onBannerAdClosed,
                MainPagePresenter::onBannerAdLoadFailed,
                MainPagePresenter::onBannerAdShown,
                this::onBannerAdShowFailed);
        if (bannerAdHandler != null) {
            bannerAdHandler.oO0oOOoo();
        }
    }

    public void showBanner() {
        if (uiCallback == null) return;
        // Only the environment feature flag decides whether the entrance is shown. No banner
        // handler is used here.
        boolean canShow = Environment.INSTANCE.isFeatureEnabled();

        if (canShow) {
            uiCallback.showEntrance();
        }
    }

    public void loadExitAds() {
        EventReporter.report(StringDecoder.decode(""), StringDecoder.decode(""));
        // Loads the exit and float ads together and creates the float container at the same time.
        // The float ad's show failure goes to onBackAction, which detaches that container.
        exitAdHandler = AdLoader.load(activity,
                StringDecoder.decode(""),
                null,
                this::onExitAdLoaded,
                this::onExitAdClosed,
                this::onExitAdFailed,
                this::onExitAdShown,
                this::onExitAdShowFailed);
        if (exitAdHandler != null) {
            exitAdHandler.oO0oOOoo();
        }
        adContainer = FloatAdContainer.INSTANCE.create();
        floatAdHandler = AdLoader.load(activity,
                StringDecoder.decode(""),
                adContainer,
                this::onFloatAdLoaded,
                this::onFloatAdClosed,
                MainPagePresenter::onFloatAdLoadFailed,
                MainPagePresenter::onFloatAdShown,
                this::onBackAction);
        if (floatAdHandler != null) {
            floatAdHandler.oO0oOOoo();
        }
    }

    public void loadFuliAd(ViewGroup conView) {
        // With the switch off nothing loads and fuliAdHandler stays null.
        if (!FeatureSwitch.INSTANCE.isEnabled()) return;
        EventReporter.report(StringDecoder.decode(""), StringDecoder.decode(""));
        fuliAdHandler = AdLoader.load(activity,
                StringDecoder.decode(""),
                conView,
                this::onFuliAdLoaded,
                this::onFuliAdClosed,
                this::onFuliAdFailed,
                MainPagePresenter::onFuliAdShown,
                this::onFuliAdShowFailed);
        if (fuliAdHandler != null) {
            fuliAdHandler.oO0oOOoo();
        }
    }

    public void showFuliAd() {
        // Records the request first. A failed load then releases at once, a ready one leads to the
        // o0o00OoO call, and otherwise onFuliAdLoaded calls back here because fuliRequested is now
        // true.
        fuliRequested = true;
        if (isFuliAdFailed) {
            releaseAds();
        } else if (fuliAdReady) {
            if (uiCallback != null) uiCallback.onBeforeAdShow();
            fuliAdHandler.o0o00OoO(activity);
        }
    }

    /**
     * Reached from tick 8. The container is attached and the o0o00OoO call is made on the top
     * activity only after a load. Otherwise the float request stays pending.
     */
    public void onResumeFloatAd() {
        EventReporter.report(StringDecoder.decode(""), StringDecoder.decode(""));
        if (isFloatAdLoaded) {
            FloatAdContainer.INSTANCE.attach(adContainer);
            floatAdHandler.o0o00OoO(ActivityUtils.getTopActivity());
        } else {
            isFloatAdPending = true;
        }
    }

    public void destroyInterstitial() {
        // Calls o000OoOo on the reward handler, not on interstitialAdHandler, and drops it.
        if (rewardAdHandler != null) {
            rewardAdHandler.o000OoOo();
            rewardAdHandler = null;
        }
    }

    /**
     * 释放福利广告并开始倒计时
     */
    public final void releaseAds() {
        // Reached after the welfare ad closes, fails to show, or has failed to load. The countdown
        // started here drives the exit and float ads and then onTimerFinish.
        fuliAdHandler.o000OoOo();
        uiCallback.dismissLoading();
        startTimer();
    }

    /**
     * 新手引导未完成时展示引导并请求引导奖励
     */
    public void fetchDisplayCount() {
        Environment environment = Environment.INSTANCE;
        // Returns unless debug mode or the feature flag holds and the guide is still unfinished.
        // The reward response is ignored either way.
        boolean canShowGuide = environment.isDebug() || environment.isFeatureEnabled();
        if (!canShowGuide || GuideRewardUtils.isFinishGuide()) {
            return;
        }
        StringDecoder.decode("");
        if (uiCallback == null) {
            return;
        }
        if (!GuideRewardUtils.isFinishGuide()) {
            // The feature switch picks between the guide dialog and the lighter guide tip.
            if (FeatureSwitch.INSTANCE.isEnabled()) uiCallback.showGuideDialog();
            else uiCallback.showGuideTip();
        } else {
            uiCallback.onGuideFinished();
        }
        MainApi.requestGuideReward(new IResponse<GuideRewardInfo>() {
            @Override
            public void onFailure(String code, String msg) {
            }

            @Override
            public void onSuccess(GuideRewardInfo guideRewardInfo) {
            }
        });
    }

    public void handleIntent(Intent intent) {
        // Saves one preference value chosen by the open-type extra: two known values, and a third
        // for anything else.
        String openType = IntentExtras.getString(intent, StringDecoder.decode(""));
        if (openType.equals(StringDecoder.decode(""))) {
            PreferenceStore.save(StringDecoder.decode(""), StringDecoder.decode(""));
        } else if (openType.equals(StringDecoder.decode(""))) {
            PreferenceStore.save(StringDecoder.decode(""), StringDecoder.decode(""));
        } else {
            PreferenceStore.save(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

    public void onRedPacketUpdate(DoubleRedPackageBean bean) {
        // Stores the bean first so refreshRedPacket can use it. With a loaded banner, the banner's
        // o0o00OoO call comes first and the red packet waits for its close callback. Otherwise the
        // red packet opens now unless the bean is closed.
        redPackageBean = bean;
        if (uiCallback != null) uiCallback.dismissLoading();
        if (isBannerLoaded) {
            if (uiCallback != null) uiCallback.onBeforeAdShow();
            bannerAdHandler.o0o00OoO(activity);
        } else {
            StringDecoder.decode("");
            if (!bean.getClose()) openRedPacket(bean);
        }
    }

    public final void refreshRedPacket(boolean isDestroyAd) {
        if (uiCallback != null) uiCallback.dismissLoading();
        // Does nothing when no bean has arrived yet or the stored bean is closed.
        if (redPackageBean == null || redPackageBean.getClose()) return;
        openRedPacket(redPackageBean);
    }

    /**
     * Has the shape of a suspend lambda and is passed to launchWhenResumed, so it runs only while
     * the activity is resumed.
     */
    private Object showInterstitial(CoroutineScope scope, Continuation continuation) {
        StringDecoder.decode("");
        if (uiCallback != null) uiCallback.onBeforeAdShow();
        interstitialAdHandler.o0o00OoO(activity);
        return null;
    }

    /**
     * Float ad show-failure handler. It detaches the container and reports.
     */
    private Unit onBackAction() {
        FloatAdContainer.INSTANCE.detach(adContainer);
        EventReporter.report(StringDecoder.decode(""), StringDecoder.decode(""));
        return null;
    }

    private Unit onFuliAdClosed() {
        // Closing the welfare ad starts the countdown through releaseAds.
        releaseAds();
        StringDecoder.decode("");
        return null;
    }

    public final void fetchTabs(boolean fromRefresh, boolean onSuccess) {
        MainTabConfig config = MainTabConfig.INSTANCE;
        // With local tabs configured, handleTabs(null) ends in applyTabConfig, and the null list
        // is never read.
        if (config.useLocalTabs()) {
            handleTabs(null);
        } else {
            MainApi.requestMainTabs(new IResponse<List<MainTabBean>>() {
                @Override
                public void onFailure(String code, String msg) {
                    // On failure the cached tabs are shown, and the notice appears only for
                    // refreshes. On success a non-null list is cached as JSON before it is
                    // applied.
                    loadTabsFromCacheAsync();
                    if (fromRefresh) showNoticeMessage();
                }

                @Override
                public void onSuccess(List<MainTabBean> list) {
                    if (list != null && tabCache != null) {
                        tabCache.saveTabsJson(JSON.toJSONString(list));
                    }
                    if (onSuccess) {
                        handleTabs(list);
                    }
                }
            });
        }
    }

    public void fetchDisplayCountFlow() {
        MainApi.requestDisplayCount(new IResponse<Integer>() {
            @Override
            public void onFailure(String code, String msg) {
                // A failed request resets the shared count to 0.
                MainTabState.displayCount = 0;
            }

            @Override
            public void onSuccess(Integer count) {
                MainTabState.displayCount = count;
            }
        });
    }

    public final void showBannerOrFinish() {
        if (uiCallback != null) {
            uiCallback.setCountdownVisibility(View.GONE);
        }
        if (isResumeReady) {
            // With a loaded interstitial, the o0o00OoO call waits for the resumed state. Otherwise
            // the flow ends on the view immediately.
            LifecycleOwnerKt.getLifecycleScope(activity).launchWhenResumed(this::showInterstitial);
        } else {
            if (uiCallback != null) uiCallback.onAdFlowFinished();
            StringDecoder.decode("");
        }
    }

    public boolean interceptTabClick(Context context, int position) {
        return false;
    }

    public boolean handleBackPressed() {
        return false;
    }

    public boolean isEmptyTab(int id) {
        // Matches the ids that createFragments turns into EmptyFragment.
        return id == 5 || id == 6;
    }

    private Unit onInterstitialLoaded() {
        EventReporter.report(StringDecoder.decode(""), StringDecoder.decode(""));
        isResumeReady = true;
        return null;
    }

    private Unit onInterstitialClosed() {
        if (uiCallback != null) uiCallback.onAdFlowFinished();
        StringDecoder.decode("");
        return null;
    }

    private Unit onInterstitialShowFailed() {
        if (uiCallback != null) uiCallback.onAdFlowFinished();
        StringDecoder.decode("");
        return null;
    }

    private Unit onExitAdLoaded() {
        EventReporter.report(StringDecoder.decode(""), StringDecoder.decode(""));
        // Checks the pending request before setting the loaded flag. Either way, a tick 3 arriving
        // later finds isExitAdLoaded true.
        if (isExitPending) {
            exitAdHandler.o0o00OoO(activity);
        }
        isExitAdLoaded = true;
        return null;
    }

    private Unit onExitAdClosed() {
        resetAds();
        EventReporter.report(StringDecoder.decode(""), StringDecoder.decode(""));
        return null;
    }

    private Unit onExitAdFailed(String message) {
        // Only records the failure; the message is not used. The recovery through resetAds happens
        // when tick 3 reaches handleAdLoadFail.
        isExitAdFailed = true;
        EventReporter.report(StringDecoder.decode(""), StringDecoder.decode(""));
        return null;
    }

    private Unit onExitAdShown() {
        // Once shown, the exit ad's close or show-failure callback calls resetAds, which continues
        // the flow. This flag keeps onTimerFinish from continuing it again.
        isExitAdShown = true;
        EventReporter.report(StringDecoder.decode(""), StringDecoder.decode(""));
        return null;
    }

    private Unit onExitAdShowFailed() {
        resetAds();
        EventReporter.report(StringDecoder.decode(""), StringDecoder.decode(""));
        return null;
    }

    private Unit onFloatAdLoaded() {
        // Sets the loaded flag before checking pending, so a later tick 8 takes the loaded path in
        // onResumeFloatAd.
        isFloatAdLoaded = true;
        if (isFloatAdPending) {
            FloatAdContainer.INSTANCE.attach(adContainer);
            if (uiCallback != null) uiCallback.onBeforeAdShow();
            floatAdHandler.o0o00OoO(ActivityUtils.getTopActivity());
        }
        EventReporter.report(StringDecoder.decode(""), StringDecoder.decode(""));
        return null;
    }

    private Unit onFloatAdClosed() {
        FloatAdContainer.INSTANCE.detach(adContainer);
        EventReporter.report(StringDecoder.decode(""), StringDecoder.decode(""));
        return null;
    }

    // 倒计时为 3 时尝试展示退出广告，为 8 时展示悬浮广告
    private Unit onTimerTick(Integer tick) {
        // The view gets every tick. Only 3 and 8 start ad work.
        if (uiCallback != null) uiCallback.onCountdownTick(tick);
        if (tick.intValue() == 3) {
            EventReporter.report(StringDecoder.decode(""), StringDecoder.decode(""));
            handleAdLoadFail();
        } else if (tick.intValue() == 8) {
            EventReporter.report(StringDecoder.decode(""), StringDecoder.decode(""));
            onResumeFloatAd();
        }
        return null;
    }

    private Unit onTimerFinish() {
        EventReporter.report(StringDecoder.decode("") + isExitAdShown, StringDecoder.decode(""));
        // If the exit ad never showed, the flow continues here. Otherwise the exit ad's own
        // callbacks continue it.
        if (!isExitAdShown) {
            showBannerOrFinish();
        }
        return null;
    }

    private Unit onFuliAdLoaded() {
        // Worked example: showFuliAd called before loading sets fuliRequested, so this load calls
        // showFuliAd, which now finds fuliAdReady true.
        EventReporter.report(StringDecoder.decode("") + fuliRequested, StringDecoder.decode(""));
        fuliAdReady = true;
        if (fuliRequested) {
            showFuliAd();
        }
        return null;
    }

    private Unit onFuliAdFailed(String message) {
        // If a request is already waiting, the countdown starts now. Otherwise the failure flag
        // makes the next showFuliAd start it.
        if (fuliRequested) {
            releaseAds();
        }
        isFuliAdFailed = true;
        return null;
    }

    private Unit onFuliAdShowFailed() {
        releaseAds();
        StringDecoder.decode("");
        return null;
    }

    private Unit onVideoAdLoaded() {
        EventReporter.report(StringDecoder.decode(""), StringDecoder.decode(""));
        // The o0o00OoO call follows the load directly, with no pending flag.
        videoAdHandler.o0o00OoO(activity);
        return null;
    }

    private Unit onBannerAdLoaded() {
        EventReporter.report(StringDecoder.decode(""), StringDecoder.decode(""));
        isBannerLoaded = true;
        return null;
    }

    private Unit onBannerAdClosed() {
        // Closing the banner opens the red packet stored by onRedPacketUpdate, if it is not
        // closed.
        refreshRedPacket(false);
        StringDecoder.decode("");
        return null;
    }

    private Unit onBannerAdShowFailed() {
        refreshRedPacket(true);
        StringDecoder.decode("");
        return null;
    }

    /**
     * These static callbacks change no presenter state. They fill AdLoader slots, and only some of
     * them report an event.
     */
    public static Unit onInterstitialLoadFailed(String message) {
        return null;
    }

    public static Unit onInterstitialShown() {
        StringDecoder.decode("");
        return null;
    }

    public static Unit onFloatAdLoadFailed(String message) {
        return null;
    }

    public static Unit onFloatAdShown() {
        StringDecoder.decode("");
        return null;
    }

    public static Unit onFuliAdShown() {
        StringDecoder.decode("");
        return null;
    }

    public static Unit onVideoAdClosed() {
        StringDecoder.decode("");
        return null;
    }

    public static Unit onVideoAdLoadFailed(String message) {
        return null;
    }

    public static Unit onVideoAdShown() {
        EventReporter.report(StringDecoder.decode(""), StringDecoder.decode(""));
        return null;
    }

    public static Unit onVideoAdShowFailed() {
        StringDecoder.decode("");
        return null;
    }

    public static Unit onBannerAdLoadFailed(String message) {
        EventReporter.report(StringDecoder.decode(""), StringDecoder.decode(""));
        return null;
    }

    public static Unit onBannerAdShown() {
        StringDecoder.decode("");
        return null;
    }

    /**
     * Start and cancel do nothing, so a cancelled countdown never reaches onTimerFinish's flow.
     */
    public static Unit onTimerStart() {
        return null;
    }

    public static Unit onTimerCancel() {
        return null;
    }
}
