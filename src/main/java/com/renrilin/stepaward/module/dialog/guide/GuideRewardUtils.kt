package com.renrilin.stepaward.module.dialog.guide

import unnamed.PreferenceStore

object GuideRewardUtils {
    /** Whether the new user has gone through the guide. */
    @JvmStatic
    fun isFinishGuide(): Boolean = PreferenceStore.getBoolean(GUIDE_FINISHED)

    /** The new user has gone through the guide: it shows no more. */
    fun finishGuide() = PreferenceStore.putBoolean(GUIDE_FINISHED, true)

    private const val GUIDE_FINISHED = "guide_finished"
}
