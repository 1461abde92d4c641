/*
 * Indexes LocalServiceProvider under its interface name and points it at the
 * "/local/IModuleLocalService" route of the "local" group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

import unnamed.LocalServiceProvider;

public class ARouter$$Providers$$variant_step150620 implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The "local" group table is registered by the matching root index, so this entry and that
    // root must use the same group name.
    providers.put("com.renrilin.stepaward.base.router.IModuleLocalService", RouteMeta.build(RouteType.PROVIDER, LocalServiceProvider.class, "/local/IModuleLocalService", "local", null, -1, Integer.MIN_VALUE));
  }
}
