/*
 * Registers one provider route in the "bridgewallpaper" group, mapping its mixed-case path to a
 * RouteMeta for BridgeWallServiceProvider.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import unnamed.BridgeWallServiceProvider;

public class ARouter$$Group$$bridgewallpaper implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps the path's case while the stored path is lowercased; priority -1 and extra
    // Integer.MIN_VALUE are ARouter's defaults.
    atlas.put("/bridgewallpaper/IModuleBridgeWallService", RouteMeta.build(RouteType.PROVIDER, BridgeWallServiceProvider.class, "/bridgewallpaper/imodulebridgewallservice", "bridgewallpaper", null, -1, Integer.MIN_VALUE));
  }
}
