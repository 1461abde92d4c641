package com.obbevan.stepcounter.step.view

/** The answer to a step submission: the server's step count, or that it failed. */
interface StepCountView {
    fun onStepNumFromNet(stepNum: Int)

    fun onStepNumFromNetFail()
}
