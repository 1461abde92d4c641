/*
 * Registers WidgetService as the only provider route of the "widget" group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import unnamed.WidgetService;

public class ARouter$$Group$$widget implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The toolWidgets providers index names this path and the "widget" group, so an
    // interface-based lookup of WidgetService resolves to this entry.
    atlas.put("/widget/IModuleWidgetService", RouteMeta.build(RouteType.PROVIDER, WidgetService.class, "/widget/imodulewidgetservice", "widget", null, -1, Integer.MIN_VALUE));
  }
}
