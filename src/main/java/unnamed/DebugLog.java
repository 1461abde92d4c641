package unnamed;

import android.os.Build;
import android.text.TextUtils;

public class DebugLog {

    public static final boolean debugEnabled = DebugConfig.isDebug();

    public static void logDebug(String tag, String message) {
        if (debugEnabled && !isNonEmpty(message)) {
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public static boolean isNonEmpty(String message) {
        boolean result = !TextUtils.isEmpty(message);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(StringDecoder.decode(""));
        }
        return result;
    }

    public static void logForBrand(String tag, String message) {
        if (debugEnabled && !isNonEmpty(message)) {
        }
        if (Build.BRAND.equals(StringDecoder.decode(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public static void logInfo(String tag, String message) {
        if (debugEnabled && !isNonEmpty(message)) {
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public static void logTimed(String tag, String message) {
        if (debugEnabled && !isNonEmpty(message)) {
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringDecoder.decode(""));
        }
    }
}
