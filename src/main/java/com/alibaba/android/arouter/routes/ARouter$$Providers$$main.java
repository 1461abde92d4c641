/*
 * Builds the provider index for this module, keying five services by the fully qualified name of
 * their interface. Each RouteMeta keeps the path and group under which the same provider is
 * expected in a route group table, so an interface lookup resolves through that group. The group
 * differs per entry, and only the main-service entry uses the "main" group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

import unnamed.HotStartService;
import unnamed.FunctionDepotServiceImpl;
import unnamed.LimitManagerService;
import unnamed.MainServiceProvider;
import unnamed.ShortCutService;

public class ARouter$$Providers$$main implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.renrilin.stepaward.base.router.IHotStartService", RouteMeta.build(RouteType.PROVIDER, HotStartService.class, "/hotStart/HotStartService", "hotStart", null, -1, Integer.MIN_VALUE));
    providers.put("com.renrilin.stepaward.base.router.IModuleShortCutService", RouteMeta.build(RouteType.PROVIDER, ShortCutService.class, "/shortcut/ShortCutService", "shortcut", null, -1, Integer.MIN_VALUE));
    providers.put("com.renrilin.stepaward.base.router.IFunctionDepotService", RouteMeta.build(RouteType.PROVIDER, FunctionDepotServiceImpl.class, "/function/FunctionDepotService", "function", null, -1, Integer.MIN_VALUE));
    // This path matches the "/main/IModuleMainService" key in the main group table.
    providers.put("com.renrilin.stepaward.base.router.IModuleMainService", RouteMeta.build(RouteType.PROVIDER, MainServiceProvider.class, "/main/IModuleMainService", "main", null, -1, Integer.MIN_VALUE));
    providers.put("com.renrilin.stepaward.base.router.IModuleLimitManagerService", RouteMeta.build(RouteType.PROVIDER, LimitManagerService.class, "/functionManager/LimitManagerService", "functionManager", null, -1, Integer.MIN_VALUE));
  }
}
