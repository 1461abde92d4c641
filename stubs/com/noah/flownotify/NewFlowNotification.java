/*
 * Stand-in for the flow notification SDK (not served): it keeps whether the wallpaper is being
 * previewed, which the SDK uses to hold its notifications back.
 */
package com.noah.flownotify;

public final class NewFlowNotification {
    private static volatile boolean previewing;

    private NewFlowNotification() {}

    public static void setPreviewing(boolean previewing) {
        NewFlowNotification.previewing = previewing;
    }

    public static boolean isPreviewing() {
        return previewing;
    }
}
