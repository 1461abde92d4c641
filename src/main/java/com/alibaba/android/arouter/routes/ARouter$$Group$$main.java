/*
 * Fills the "main" group's route map with activity routes and one provider route. Each entry is
 * keyed by its case-sensitive path and carries a lowercase copy of that path plus the group name.
 * Routes that accept extras carry a map from extra name to ARouter's TypeKind ordinal, which the
 * router uses to choose how each value is read or written. A later put with an equal key would
 * replace an earlier entry, so each path here is distinct.
 */
package com.alibaba.android.arouter.routes;

import com.renrilin.stepaward.module.aboutus.AboutusActivity;
import com.renrilin.stepaward.module.dialog.coinAward.CoinAwardDialogActivity;
import com.renrilin.stepaward.module.dialog.newUser.WheelTipDialogActivity;
import com.renrilin.stepaward.module.dialog.newUser.ad.AdLoadingDialog;
import com.renrilin.stepaward.module.dialog.videoReward.VideoDialogRewardActivity;
import com.renrilin.stepaward.module.main.MainActivity;
import com.renrilin.stepaward.module.setting.SettingActivity;
import com.renrilin.stepaward.module.shortcut.ShortCutActivity;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

import unnamed.MainServiceProvider;

public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/main/AboutusPage", RouteMeta.build(RouteType.ACTIVITY, AboutusActivity.class, "/main/aboutuspage", "main", null, -1, Integer.MIN_VALUE));
    // In these type maps 0 is boolean, 3 is int and 8 is String, so fakeShowAd is a boolean flag
    // and the other five extras are Strings.
    atlas.put("/main/Dialog/AdLoadingDialog", RouteMeta.build(RouteType.ACTIVITY, AdLoadingDialog.class, "/main/dialog/adloadingdialog", "main", new HashMap<String, Integer>() {{put("fakeShowAd", 0); put("redPacketValue", 8); put("adId", 8); put("adNumType", 8); put("source", 8); put("status", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/Dialog/CoinAwardDialog", RouteMeta.build(RouteType.ACTIVITY, CoinAwardDialogActivity.class, "/main/dialog/coinawarddialog", "main", new HashMap<String, Integer>() {{put("config", 8); put("isMergeCoin", 0); }}, -1, Integer.MIN_VALUE));
    // Four of the six extras are ints (3); windowName is a String and hasShowCloseAd is a boolean.
    atlas.put("/main/Dialog/VideoDialogPage", RouteMeta.build(RouteType.ACTIVITY, VideoDialogRewardActivity.class, "/main/dialog/videodialogpage", "main", new HashMap<String, Integer>() {{put("coinType", 3); put("coinId", 3); put("rewardCoin", 3); put("windowName", 8); put("hasShowCloseAd", 0); put("coinCode", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/Dialog/WheelTipDialogActivity", RouteMeta.build(RouteType.ACTIVITY, WheelTipDialogActivity.class, "/main/dialog/wheeltipdialogactivity", "main", new HashMap<String, Integer>() {{put("saPageEnter", 8); }}, -1, Integer.MIN_VALUE));
    // The same MainServiceProvider class is listed in the main providers index under an interface
    // name, and that entry's path must equal this key.
    atlas.put("/main/IModuleMainService", RouteMeta.build(RouteType.PROVIDER, MainServiceProvider.class, "/main/imodulemainservice", "main", null, -1, Integer.MIN_VALUE));
    // tabId and subTabId are ints, tabName is a String and withdraw is a boolean.
    atlas.put("/main/MainPage", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/main/mainpage", "main", new HashMap<String, Integer>() {{put("tabId", 3); put("tabName", 8); put("subTabId", 3); put("withdraw", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/SettingPage", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/main/settingpage", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/ShortCutActivity", RouteMeta.build(RouteType.ACTIVITY, ShortCutActivity.class, "/main/shortcutactivity", "main", new HashMap<String, Integer>() {{put("entry", 8); put("shortType", 8); put("html", 8); }}, -1, Integer.MIN_VALUE));
  }
}
