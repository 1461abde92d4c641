/*
 * Fills the route map of the "local" group with a single provider entry for LocalServiceProvider.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import unnamed.LocalServiceProvider;

public class ARouter$$Group$$local implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Callers must use this exact mixed-case key; a null parameter map means the route declares no
    // typed extras.
    atlas.put("/local/IModuleLocalService", RouteMeta.build(RouteType.PROVIDER, LocalServiceProvider.class, "/local/imodulelocalservice", "local", null, -1, Integer.MIN_VALUE));
  }
}
