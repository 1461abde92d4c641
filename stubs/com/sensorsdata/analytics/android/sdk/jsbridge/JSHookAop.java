/* Stand-in for Sensors Analytics' web view hook (the SDK is not served): analytics aren't collected here, so it hooks nothing. */
package com.sensorsdata.analytics.android.sdk.jsbridge;

import android.webkit.WebView;

public final class JSHookAop {
    private JSHookAop() {}

    public static void loadUrl(WebView webView, String url) {
    }
}
