package com.renrilin.stepaward.module.dialog.guide

import unnamed.PreferenceStore

object GuideRewardUtils {
    /** Whether the new user has gone through the guide. */
    @JvmStatic
    fun isFinishGuide(): Boolean = PreferenceStore.getBoolean("guide_finished")
}
