package ads

import android.content.Context
import listeners.SubscriptionUtils

/**
 * Whether the banner ads are switched off: only while a subscription is on record.
 */
object AdSettings {
    /**
     * True whenever any subscription type is on record. The context is only passed through.
     */
    @JvmStatic
    fun isAdDisabled(context: Context): Boolean = SubscriptionUtils.hasSubscriptionType(context)
}
