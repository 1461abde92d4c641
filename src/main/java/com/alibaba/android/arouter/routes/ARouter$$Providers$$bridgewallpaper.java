/*
 * Maps a service interface's fully qualified name to the provider route for
 * BridgeWallServiceProvider, so the service can be fetched by interface type instead of by path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

import unnamed.BridgeWallServiceProvider;

public class ARouter$$Providers$$bridgewallpaper implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The path and group must match the key in the bridgewallpaper group table; the map key here
    // is the interface name, not the implementing class name.
    providers.put("com.renrilin.stepaward.base.router.IModuleBridgeWallPaperService", RouteMeta.build(RouteType.PROVIDER, BridgeWallServiceProvider.class, "/bridgewallpaper/IModuleBridgeWallService", "bridgewallpaper", null, -1, Integer.MIN_VALUE));
  }
}
