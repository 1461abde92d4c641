/*
 * Registers the two activity routes of the "result" group, both declaring only String extras
 * (TypeKind ordinal 8).
 */
package com.alibaba.android.arouter.routes;

import com.renrilin.stepaward.module.dialog.newUser.redpacket.CashResultActivity;
import com.renrilin.stepaward.module.dialog.newUser.redpacket.ResultActivity;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$result implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/result/CashResultActivity", RouteMeta.build(RouteType.ACTIVITY, CashResultActivity.class, "/result/cashresultactivity", "result", new HashMap<String, Integer>() {{put("ecpm", 8); }}, -1, Integer.MIN_VALUE));
    // ecpm is declared as a String on both this route and the cash result route, so the same value
    // can be passed to either; redPacketValue and style exist only here.
    atlas.put("/result/RED_PACKET_RESULT", RouteMeta.build(RouteType.ACTIVITY, ResultActivity.class, "/result/red_packet_result", "result", new HashMap<String, Integer>() {{put("redPacketValue", 8); put("ecpm", 8); put("style", 8); }}, -1, Integer.MIN_VALUE));
  }
}
