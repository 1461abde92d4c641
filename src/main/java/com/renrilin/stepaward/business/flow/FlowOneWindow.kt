/*
 * Shows a draggable floating view through WindowManager that displays a random number from 5 to
 * 20. show inflates and adds the view only once, then sizes and positions it after layout. The
 * drag listener's callback hides the number and brings it back with a fresh value five minutes
 * later. dismiss removes the view only when it is attached and clears both references, so a later
 * show can add it again.
 */
package com.renrilin.stepaward.business.flow

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.renrilin.stepaward.business.R
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ThreadUtils
import unnamed.DragTouchListener
import unnamed.FloatingWindow
import unnamed.WindowParams
import unnamed.gone
import unnamed.visible

/**
 * 显示随机数字的浮动窗
 */
class FlowOneWindow : FloatingWindow {

    internal var tvNum: TextView? =null
    internal var floatView: View? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun show(context: Context, windowManager: WindowManager) {
        //避免重复添加
        if (floatView != null) {
            // floatView stays non-null until dismiss, so returning here keeps a second call from
            // adding another copy of the view.
            return
        }
        //注入视图
        floatView = LayoutInflater.from(context).inflate(R.layout.layout_flow_one, null)
        val params = WindowParams.createLayoutParams()
        floatView?.setOnTouchListener(DragTouchListener(params, windowManager) {
            // The number is hidden only while it is visible, so repeated callbacks during the
            // hidden period schedule no extra restores.
            tvNum?.let {
                if (it.visibility == View.VISIBLE){
                    it.gone()
                    // 5*60*1000 is 300000 ms, five minutes. The delayed block reads tvNum again,
                    // so it does nothing if dismiss has cleared it by then.
                    ThreadUtils.runOnUiThreadDelayed({
                        tvNum?.visible()
                        tvNum?.text = (5..20).random().toString()
                    },5*60*1000)
                }
            }
        })
        //显示数字
        tvNum =  floatView?.findViewById(R.id.tv_num)
        tvNum?.text = (5..20).random().toString()
        //将浮动窗添加到视图树上
        windowManager.addView(floatView, params)
        // Posting waits until the view is laid out, so its width is measured rather than 0 when
        // the x offset is computed.
        floatView?.post { updatePosition(this, params, windowManager) }
    }

    /**
     * 移除浮动窗
     *
     * @param windowManager 窗口管理器
     */
    override fun dismiss(windowManager: WindowManager) {
        // windowToken is non-null only while the view is attached, so this check skips removeView
        // for a view that was never added.
        if (floatView?.windowToken != null) {
            windowManager.removeView(floatView)
            floatView = null
            tvNum = null
        }
    }
    companion object {
        /**
         * 更新浮动窗位置到屏幕最右边
         *
         * @param window        浮动窗
         * @param params        参数
         * @param windowManager 管理器
         */
        private fun updatePosition(
            window: FlowOneWindow,
            params: WindowManager.LayoutParams,
            windowManager: WindowManager
        ) {
            window.floatView?.let {
                // This aligns the view's right edge at marginRight from the screen edge. For
                // example, a width of 1080, a view of 200 and a margin of 30 give x = 850.
                params.x = ScreenUtils.getScreenWidth() - it.width - WindowParams.marginRight()
                windowManager.updateViewLayout(it, params)
            }
        }

    }
}
