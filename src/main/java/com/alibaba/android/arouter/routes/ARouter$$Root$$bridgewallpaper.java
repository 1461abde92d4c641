/*
 * Tells the router which class holds the "bridgewallpaper" group's routes, so that table can be
 * loaded the first time one of its paths is needed.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$bridgewallpaper implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("bridgewallpaper", ARouter$$Group$$bridgewallpaper.class);
  }
}
