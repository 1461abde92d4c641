package com.obbevan.stepcounter.step

import android.content.Context
import com.obbevan.stepcounter.step.presenter.StepCountPresenter

object StepWorkerHelper {
    /** Sends the steps counted today to the server. */
    @JvmStatic
    fun doStepWork(context: Context?) {
        if (context == null) return
        StepCountPresenter(context, null).submitStep(StepCounter.getInstance(context).getTodaySteps())
    }
}
