/*
 * Posts a step count to the submit endpoint through NetRequest and passes the server's integer
 * answer, or a failure, to the view; with a null view, as StepWorkerHelper passes, the answer is
 * dropped.
 */
package com.obbevan.stepcounter.step.presenter

import android.content.Context
import com.blizzard.tool.network.response.IResponse
import com.obbevan.stepcounter.step.view.StepCountView
import unnamed.ApiUrls
import unnamed.NetRequest

/** Sends today's steps to the server, which answers with the steps it counts. */
class StepCountPresenter(private val context: Context?, private val view: StepCountView?) {
    fun submitStep(steps: Int) {
        NetRequest.build(ApiUrls.getUrl("/api/step/submit")).param("steps", steps)
            .request(object : IResponse<Int> {
                override fun onSuccess(result: Int) {
                    view?.onStepNumFromNet(result)
                }

                override fun onFailure(code: String, msg: String) {
                    view?.onStepNumFromNetFail()
                }
            })
    }
}
