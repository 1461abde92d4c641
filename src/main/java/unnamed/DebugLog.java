/*
 * Static helpers built on a debug switch fixed at class load and a null-or-empty string test
 * shared by all four log methods.
 */
package unnamed;

import android.text.TextUtils;

public class DebugLog {

    /**
     * Read once during class initialisation, so later config changes go unseen.
     */
    public static final boolean debugEnabled = DebugConfig.isDebug();

    public static void logDebug(String tag, String message) {
        // Holds only when debugging is on and message is null or empty.
        if (debugEnabled && !isNonEmpty(message)) {
        }
    }

    /**
     * True unless message is null or zero-length.
     */
    public static boolean isNonEmpty(String message) {
        return !TextUtils.isEmpty(message);
    }

    public static void logForBrand(String tag, String message) {
        if (debugEnabled && !isNonEmpty(message)) {
        }
    }

    public static void logInfo(String tag, String message) {
        if (debugEnabled && !isNonEmpty(message)) {
        }
    }

    public static void logTimed(String tag, String message) {
        if (debugEnabled && !isNonEmpty(message)) {
        }

    }
}
