/*
 * Shim for the old support library's ActivityCompat, which arouter-api 1.5.2 calls to start an
 * activity (Gradle builds rewrite it to androidx with Jetifier; the served support-compat AAR's
 * resources clash with androidx core's under aapt). Only the two calls ARouter makes.
 */
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class ActivityCompat {
    private ActivityCompat() {}

    public static void startActivity(Context context, Intent intent, Bundle options) {
        androidx.core.content.ContextCompat.startActivity(context, intent, options);
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, Bundle options) {
        androidx.core.app.ActivityCompat.startActivityForResult(activity, intent, requestCode, options);
    }
}
