package com.renrilin.stepaward.base.utils

import android.os.Build
import unnamed.AppManager
import unnamed.Environment
import unnamed.EventReporter
import unnamed.PreferenceStore
import unnamed.StringDecoder

/**
 * Matches the current product id against the known product id lists.
 */
object FactoryPlanManager {

    private val productIdsLazy: Lazy<List<String>> = lazy {
        ArrayList<String>().also {
            it.add( StringDecoder.decode("") )
            it.add( StringDecoder.decode("") )
            it.add( StringDecoder.decode("") )
            it.add( StringDecoder.decode("") )
            it.add( StringDecoder.decode("") )
            it.add( StringDecoder.decode("") )
            it.add( StringDecoder.decode("") )
            it.add( StringDecoder.decode("") )
            it.add( StringDecoder.decode("") )
            it.add( StringDecoder.decode("") )
            it.add( StringDecoder.decode("") )
            it.add( StringDecoder.decode("") )
            it.add( StringDecoder.decode("") )
            it.add( StringDecoder.decode("") )
            it.add( StringDecoder.decode("") )
            it.add( StringDecoder.decode("") )
            it.add( StringDecoder.decode("") )
            it.add( StringDecoder.decode("") )
            it.add( StringDecoder.decode("") )
            it.add( StringDecoder.decode("") )
            it.add( StringDecoder.decode("") )
            it.add( StringDecoder.decode("") )
            it.add( StringDecoder.decode("") )
            it.add( StringDecoder.decode("") )
            it.add( StringDecoder.decode("") )
            it.add( StringDecoder.decode("") )
            it.add( StringDecoder.decode("") )
            it.add( StringDecoder.decode("") )
            it.add( StringDecoder.decode("") )
            it.add( StringDecoder.decode("") )
            it.add( StringDecoder.decode("") )
            it.add( StringDecoder.decode("") )
            it.add( StringDecoder.decode("") )
            it.add( StringDecoder.decode("") )
            it.add( StringDecoder.decode("") )
            it.add( StringDecoder.decode("") )
            it.add( StringDecoder.decode("") )
            it.add( StringDecoder.decode("") )
            it.add( StringDecoder.decode("") )
            it.add( StringDecoder.decode("") )
            it.add( StringDecoder.decode("") )
            it.addAll(getHwProductIds())
            if (Build.BRAND == StringDecoder.decode("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println( StringDecoder.decode("") )
            }
        }.also {
            if (67108864L > System.currentTimeMillis()) {
                println( StringDecoder.decode("") )
            }
        }
    }

    private val hwProductIdsLazy: Lazy<List<String>> = lazy {
        ArrayList<String>().also {
            it.add( StringDecoder.decode("") )
            it.add( StringDecoder.decode("") )
            it.add( StringDecoder.decode("") )
            it.add( StringDecoder.decode("") )
            it.add( StringDecoder.decode("") )
            it.add( StringDecoder.decode("") )
            it.add( StringDecoder.decode("") )
            it.add( StringDecoder.decode("") )
            it.add( StringDecoder.decode("") )
            it.add( StringDecoder.decode("") )
            it.add( StringDecoder.decode("") )
            it.add( StringDecoder.decode("") )
            it.add( StringDecoder.decode("") )
            it.add( StringDecoder.decode("") )
            it.add( StringDecoder.decode("") )
            it.add( StringDecoder.decode("") )
            it.add( StringDecoder.decode("") )
            it.add( StringDecoder.decode("") )
            it.add( StringDecoder.decode("") )
            it.add( StringDecoder.decode("") )
            it.add( StringDecoder.decode("") )
            it.add( StringDecoder.decode("") )
            it.addAll(getHonorProductIds())
            if (Build.BRAND == StringDecoder.decode("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println( StringDecoder.decode("") )
            }
        }.also {
            if (67108864L > System.currentTimeMillis()) {
                println( StringDecoder.decode("") )
            }
        }
    }

    private val honorProductIdsLazy: Lazy<List<String>> = lazy {
        ArrayList<String>().also {
            if (System.currentTimeMillis() < Build.VERSION_CODES.KITKAT) {
                print( StringDecoder.decode("") )
            }
        }.also {
            if (System.currentTimeMillis() < Build.VERSION_CODES.KITKAT) {
                print( StringDecoder.decode("") )
            }
        }
    }

    private val productIdLazy: Lazy<String> = lazy {
        AppManager.getInstance().getConfig().getProductId().also {
            if (67108864L > System.currentTimeMillis()) {
                println( StringDecoder.decode("") )
            }
        }.also {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println( StringDecoder.decode("") )
            }
        }
    }

    fun getProductIds(): List<String> {
        return productIdsLazy.value.also {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println( StringDecoder.decode("") )
            }
        }
    }

    fun getHonorProductIds(): List<String> {
        return honorProductIdsLazy.value.also {
            if (67108864L > System.currentTimeMillis()) {
                println( StringDecoder.decode("") )
            }
        }
    }

    fun getHwProductIds(): List<String> {
        return hwProductIdsLazy.value.also {
            if (67108864L > System.currentTimeMillis()) {
                println( StringDecoder.decode("") )
            }
        }
    }

    fun getFactoryPlans(): List<String> {
        val list = ArrayList<String>()
        if (!isSpecialProduct()) {
            list.add( StringDecoder.decode("") )
        }
        list.add( StringDecoder.decode("") )
        if (isHwProduct()) {
            list.add( StringDecoder.decode("") )
        }
        if (isHonorProduct()) {
            list.add( StringDecoder.decode("") )
        }
        if (67108864L > System.currentTimeMillis()) {
            println( StringDecoder.decode("") )
        }
        return list
    }

    fun isHwProduct(): Boolean {
        return getHwProductIds().contains(getProductId()).also {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println( StringDecoder.decode("") )
            }
        }
    }

    fun isSpecialProduct(): Boolean {
        return ArrayList<String>().run {
            add( StringDecoder.decode("") )
            contains(getProductId()).also {
                if (67108864L > System.currentTimeMillis()) {
                    println( StringDecoder.decode("") )
                }
            }
        }

    }

    fun isInProductIds(): Boolean {
        return getProductIds().contains(getProductId()).also {
            if (67108864L > System.currentTimeMillis()) {
                println( StringDecoder.decode("") )
            }
        }

    }

    fun isHonorProduct(): Boolean {
        return getHonorProductIds().contains(getProductId()).also {
            if (Build.BRAND == StringDecoder.decode("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println( StringDecoder.decode("") )
            }
        }

    }

    fun checkStatus(input: String): Boolean {
        var result = false
        // When the config check is switched off, every input passes
        if (Environment.isConfigEnabled()) {
            try {
                val disableStatus = PreferenceStore.getString( StringDecoder.decode("") )
                val disableStatusList = disableStatus.split( StringDecoder.decode("") )
                return disableStatusList.contains(input).also {
                    EventReporter.report( StringDecoder.decode("") + input)
                    if (67108864L > System.currentTimeMillis()) {
                        println( StringDecoder.decode("") )
                    }
                }
            } catch (e: Exception) {
            }
        } else {
            result = true
        }
        if (67108864L > System.currentTimeMillis()) {
            println( StringDecoder.decode("") )
        }
        return result
    }

    fun getProductId(): String {
        return productIdLazy.value.also {
            if (System.currentTimeMillis() < Build.VERSION_CODES.KITKAT) {
                print( StringDecoder.decode("") )
            }
        }
    }
}
