package android.app.wallpaper;

/**
 * Robolectric 4.18.1's WallpaperManager shadow names this SDK 36 class, which android-all for
 * SDK 35 lacks; without it WallpaperManager can't load in the tests. Never used otherwise.
 */
public final class WallpaperDescription {
}
