/*
 * Fills CashResultActivity.extraMessage from the launching intent's string extra. When the extra
 * is missing, the field keeps its current value.
 */
package com.renrilin.stepaward.module.dialog.newUser.redpacket

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.StringDecoder

class `CashResultActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // The cast throws ClassCastException for any target that is not a CashResultActivity.
        val substitute = target as CashResultActivity

        // The elvis operator falls back to the field's own value, which is an empty string by
        // default.
        substitute.extraMessage =
            substitute.intent.getStringExtra(StringDecoder.decode("")) ?: substitute.extraMessage
    }
}
