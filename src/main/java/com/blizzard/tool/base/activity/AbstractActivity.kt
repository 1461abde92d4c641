/*
 * Base screen that inflates its view binding in onCreate and fixes the start-up order: the binding
 * is assigned and set as content before setupView, and observeEvents runs last.
 */
package com.blizzard.tool.base.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/** A screen shown through its view binding. */
abstract class AbstractActivity<VB : ViewBinding> : AppCompatActivity() {
    /**
     * Reading it before onCreate throws, since the lateinit field is still unset.
     */
    lateinit var binding: VB

    abstract fun inflateBinding(inflater: LayoutInflater): VB

    abstract fun setupView()

    abstract fun observeEvents()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflateBinding(layoutInflater)
        setContentView(binding.root)
        setupView()
        observeEvents()
    }
}
