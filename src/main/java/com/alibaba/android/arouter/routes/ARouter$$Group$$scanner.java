/*
 * Registers the three activity routes of the "scanner" group; only the crop screen declares typed
 * extras, while the camera and text-analysis routes take none.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.image.scanner.ScanCameraActivity;
import com.image.scanner.ScanCropActivity;
import com.image.scanner.TextAnalysisAct;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$scanner implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/scanner/ScanCameraActivity", RouteMeta.build(RouteType.ACTIVITY, ScanCameraActivity.class, "/scanner/scancameraactivity", "scanner", null, -1, Integer.MIN_VALUE));
    // Five extras are Strings (8), including mHeight and mWidth, so sizes are passed as text;
    // mTranslateItemBean is 10, a Parcelable, and must be passed as a Parcelable object.
    atlas.put("/scanner/ScanCropActivity", RouteMeta.build(RouteType.ACTIVITY, ScanCropActivity.class, "/scanner/scancropactivity", "scanner", new HashMap<String, Integer>() {{put("scanTypeText", 8); put("mHeight", 8); put("mWidth", 8); put("mPath", 8); put("mTranslateItemBean", 10); put("mScaleType", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/scanner/TextAnalysisAct", RouteMeta.build(RouteType.ACTIVITY, TextAnalysisAct.class, "/scanner/textanalysisact", "scanner", null, -1, Integer.MIN_VALUE));
  }
}
