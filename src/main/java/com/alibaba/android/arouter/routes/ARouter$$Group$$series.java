/*
 * Registers the provider route "/series/widget" for SeriesWidgetService; the path is already
 * lowercase, so key and stored path are identical.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import unnamed.SeriesWidgetService;

public class ARouter$$Group$$series implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The step providers index points at this same path and group.
    atlas.put("/series/widget", RouteMeta.build(RouteType.PROVIDER, SeriesWidgetService.class, "/series/widget", "series", null, -1, Integer.MIN_VALUE));
  }
}
