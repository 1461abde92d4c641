/*
 * Maps the group name "local" to its route table class; the name must equal the group field used
 * by each route and provider entry for that table.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$variant_step150620 implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("local", ARouter$$Group$$local.class);
  }
}
