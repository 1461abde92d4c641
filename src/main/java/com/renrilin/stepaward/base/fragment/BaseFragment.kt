package com.renrilin.stepaward.base.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

/** A page of the app: initData() runs once its view is made. */
open class BaseFragment : Fragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    open fun initData() {}
}
