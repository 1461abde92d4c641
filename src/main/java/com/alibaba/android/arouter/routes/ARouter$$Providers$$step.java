/*
 * Keys SeriesWidgetService by an interface name and points it at the "/series/widget" route of the
 * "series" group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

import unnamed.SeriesWidgetService;

public class ARouter$$Providers$$step implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The provider's group comes from this RouteMeta, not from this class's name, so the lookup
    // goes through the series table.
    providers.put("com.renrilin.stepaward.base.router.IPrimaryWidgetService", RouteMeta.build(RouteType.PROVIDER, SeriesWidgetService.class, "/series/widget", "series", null, -1, Integer.MIN_VALUE));
  }
}
