/*
 * Starts step counting when the fragment's data is set up. On the first run, a persisted flag is
 * unset, so the fragment sets it, submits a step count of 0 through StepCountPresenter, and starts
 * the counter and StepWorkerHelper work from either callback. On later runs it starts them
 * directly.
 */
package com.renrilin.stepaward.module.fuli.fragment

import com.renrilin.stepaward.business.web.SceneSdkWebFragment
import com.blankj.utilcode.util.SPStaticUtils
import com.obbevan.stepcounter.step.StepCounter
import com.obbevan.stepcounter.step.StepWorkerHelper
import com.obbevan.stepcounter.step.presenter.StepCountPresenter
import com.obbevan.stepcounter.step.view.StepCountView
import unnamed.StringDecoder

class StepFragment : SceneSdkWebFragment() {
    //键值
    @JvmField
    val stepInitFlagKey = StringDecoder.decode("")
    override fun initData() {
        super.initData()
        //初始化计步器
        initStepCounter()
    }

    /**
     * 初始化计步器
     */
    private fun initStepCounter() {
        //判断是否初始化
        if (!SPStaticUtils.getBoolean(stepInitFlagKey)) {
            //未初始化，触发初始化流程
            SPStaticUtils.put(stepInitFlagKey, true)
            // Both callbacks do the same thing, so the network result only delays the start and
            // never stops it.
            StepCountPresenter(context, object : StepCountView {
                override fun onStepNumFromNet(stepNum: Int) {
                    StepCounter.getInstance(activity).init()
                    StepWorkerHelper.doStepWork(activity)
                }

                override fun onStepNumFromNetFail() {
                    StepCounter.getInstance(activity).init() //开启计步服务
                    StepWorkerHelper.doStepWork(activity)
                }
            }).submitStep(0)
        } else {
            //初始化过，重新开启计步服务即可
            StepCounter.getInstance(activity).init() //开启计步服务
            StepWorkerHelper.doStepWork(activity)
        }
    }
}
