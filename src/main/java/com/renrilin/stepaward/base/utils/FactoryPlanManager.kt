/*
 * Decides which factory plans apply to this build by comparing the configured product id against
 * nested, lazily built id lists, and separately checks status strings against a stored list. The
 * product id is read from the app config once and cached. The broad id list embeds the hw list,
 * which embeds the honor list, so membership in an inner list implies membership in the outer
 * ones. getFactoryPlans combines the special, hw and honor checks into an ordered list, while
 * checkStatus works from preferences alone and reports each lookup.
 */
package com.renrilin.stepaward.base.utils

import unnamed.AppManager
import unnamed.Environment
import unnamed.EventReporter
import unnamed.PreferenceStore
import unnamed.StringDecoder

/**
 * Matches the current product id against the known product id lists.
 */
object FactoryPlanManager {

    /**
     * Built once on first access: 41 decoded ids followed by every hw id, so isInProductIds is
     * also true for any hw or honor product. Reading this list forces hwProductIdsLazy to be built
     * first.
     */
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
        }
    }

    /**
     * Holds 22 decoded ids plus all honor ids, and building it also builds the honor list.
     */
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
        }
    }

    /**
     * Built with no entries, and getHonorProductIds hands out this same list on every call.
     */
    private val honorProductIdsLazy: Lazy<List<String>> = lazy {
        ArrayList<String>()
    }

    /**
     * Read from the app config on first use and cached, so a later config change is not seen by
     * any check here.
     */
    private val productIdLazy: Lazy<String> = lazy {
        AppManager.getInstance().getConfig().getProductId()
    }

    fun getProductIds(): List<String> {
        return productIdsLazy.value
    }

    fun getHonorProductIds(): List<String> {
        return honorProductIdsLazy.value
    }

    fun getHwProductIds(): List<String> {
        return hwProductIdsLazy.value
    }

    /**
     * Order is fixed: the first plan is added only for non-special products, the second always,
     * then the hw and honor plans. Because honor ids sit inside the hw list, an honor product gets
     * both of the last two. Example: a hw product that is not special gets three entries, and a
     * special product that is neither hw nor honor gets one.
     */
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
        return list
    }

    fun isHwProduct(): Boolean {
        return getHwProductIds().contains(getProductId())
    }

    /**
     * Builds a fresh one-entry list on each call and checks the product id against it.
     */
    fun isSpecialProduct(): Boolean {
        return ArrayList<String>().run {
            add( StringDecoder.decode("") )
            contains(getProductId())
        }

    }

    fun isInProductIds(): Boolean {
        return getProductIds().contains(getProductId())

    }

    fun isHonorProduct(): Boolean {
        return getHonorProductIds().contains(getProductId())

    }

    fun checkStatus(input: String): Boolean {
        var result = false
        // When the config check is switched off, every input passes
        if (Environment.isConfigEnabled()) {
            try {
                // Any exception while reading or splitting skips the return below, so the method
                // falls through to false.
                val disableStatus = PreferenceStore.getString( StringDecoder.decode("") )
                val disableStatusList = disableStatus.split( StringDecoder.decode("") )
                // The event is reported on every lookup with the input appended, whether or not it
                // matched, before the result is returned.
                return disableStatusList.contains(input).also {
                    EventReporter.report( StringDecoder.decode("") + input)
                }
            } catch (e: Exception) {
            }
        } else {
            result = true
        }
        return result
    }

    fun getProductId(): String {
        return productIdLazy.value
    }
}
