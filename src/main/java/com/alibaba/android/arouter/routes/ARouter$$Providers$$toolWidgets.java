/*
 * Keys WidgetService by an interface name and points it at the "/widget/IModuleWidgetService"
 * route.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

import unnamed.WidgetService;

public class ARouter$$Providers$$toolWidgets implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The group stored here is "widget", not toolWidgets, so the route is resolved from the widget
    // group table.
    providers.put("com.renrilin.stepaward.base.router.IModuleWidgetService", RouteMeta.build(RouteType.PROVIDER, WidgetService.class, "/widget/IModuleWidgetService", "widget", null, -1, Integer.MIN_VALUE));
  }
}
