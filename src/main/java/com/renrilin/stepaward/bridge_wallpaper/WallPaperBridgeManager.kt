package com.renrilin.stepaward.bridge_wallpaper

import com.renrilin.stepaward.module.manage.WallpaperManage

/** Between the live wallpaper and the wallpaper rules. */
object WallPaperBridgeManager {
    /** Picks what the wallpaper shows again. */
    fun refresh() = WallpaperManage.pickWallpaper()
}
