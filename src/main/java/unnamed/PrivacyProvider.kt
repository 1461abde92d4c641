/*
 * Declares an ARouter provider contract for privacy consent: whether the prompt was shown or
 * agreed, the consent dialog, agree and refuse taps, personalization, push state, and the policy
 * and agreement pages.
 */
package unnamed

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import kotlin.Unit

interface PrivacyProvider : IProvider {

    /**
     * onAccept defaults to a no-op lambda, so callers may leave it out.
     */
    fun applyConsent(context: Context, isAll: Boolean, onAccept: () -> Unit = {})

    fun resetConsent()

    fun isPrivacyShown(context: Context): Boolean

    fun isAgreed(context: Context): Boolean

    fun showConsentDialog(context: Context, isAll: Boolean, onAccept: () -> Unit = {})

    fun onRefuseClick(context: Context)

    fun onAgreeClick(context: Context)

    fun setPersonalized(context: Context, personalized: Boolean)

    fun setDebugMode(isDebug: Boolean)

    fun isPushEnabled(context: Context): Boolean

    fun getPolicyUrl(): String

    fun showPolicy(activity: Context)
    fun openUserAgreement(activity: Context)




}
