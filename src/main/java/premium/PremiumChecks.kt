package premium

import android.content.Context
import com.norvelio.bmicalculator.core.App
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.UpdatedCustomerInfoListener

/**
 * The premium state as the billing service last reported it, kept across restarts.
 */
object PremiumChecks {
    private const val KEY_PREMIUM = "premium"

    private fun prefs() = App.getAppContext().getSharedPreferences("premium", Context.MODE_PRIVATE)

    val isPremium: Boolean
        get() = prefs().getBoolean(KEY_PREMIUM, false)

    /** Every customer info that the billing service delivers updates the state. */
    fun listen() {
        Purchases.sharedInstance.updatedCustomerInfoListener = UpdatedCustomerInfoListener { info ->
            prefs().edit().putBoolean(KEY_PREMIUM, info.entitlements["premium"]?.isActive == true).apply()
        }
    }

    /** A restore is confirmed only when it brought the premium entitlement back. */
    fun shouldShowRestoreMessage(): Boolean = isPremium
}
