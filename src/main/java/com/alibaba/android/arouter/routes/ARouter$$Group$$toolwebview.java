/*
 * Adds the WebviewService provider to the "toolwebview" group; the key's camel-case
 * "webviewService" segment is lowercased only in the stored path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import unnamed.WebviewService;

public class ARouter$$Group$$toolwebview implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The toolwebview providers index uses this exact key as its path, so renaming one means
    // renaming the other.
    atlas.put("/toolwebview/provider/webviewService", RouteMeta.build(RouteType.PROVIDER, WebviewService.class, "/toolwebview/provider/webviewservice", "toolwebview", null, -1, Integer.MIN_VALUE));
  }
}
