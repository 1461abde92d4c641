/*
 * Base screen whose onCreate injects routed extras, inflates and shows the binding, then runs
 * initView before initData, both empty unless overridden.
 */
package com.renrilin.stepaward.base.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.blizzard.tool.base.live.Live

/** A screen shown through its view binding; ARouter fills its Autowired fields first. */
abstract class BaseBindActivity<VB : ViewBinding> : AppCompatActivity() {
    lateinit var binding: VB

    abstract fun inflateBinding(inflater: LayoutInflater): VB

    open fun initView() {}

    open fun initData() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        binding = inflateBinding(layoutInflater)
        setContentView(binding.root)
        initView()
        initData()
    }

    /**
     * Observes with this activity as lifecycle owner, so the block stops receiving values once the
     * screen is destroyed.
     */
    fun <T> Live<T>.liveObserve(block: (T) -> Unit) = observe(this@BaseBindActivity) { block(it) }
}
