package com.renrilin.stepaward.base.utils

import com.blankj.utilcode.util.RomUtils

/** The ROM families the wallpaper rules tell apart. */
object Rom {
    @JvmStatic
    fun isSpecialRom(): Boolean = RomUtils.isHuawei()

    @JvmStatic
    fun isRomTypeA(): Boolean = RomUtils.isXiaomi()

    @JvmStatic
    fun isRomTypeB(): Boolean = RomUtils.isOppo()

    @JvmStatic
    fun isRomTypeC(): Boolean = RomUtils.isVivo()
}
