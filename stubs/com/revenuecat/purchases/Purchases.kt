// Stand-in for RevenueCat's billing SDK (Purchases), as ActivityPremium calls it; the SDK is not
// served by Maven Central. There is no store: it answers unpaid, and a purchase succeeds only after
// a test's own approvePurchasesForTest(true).
package com.revenuecat.purchases

import android.app.Activity
import android.os.Handler
import android.os.Looper
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency

class Purchases private constructor() {
    private var purchasesApproved = false
    private var premiumActive = false
    var updatedCustomerInfoListener: UpdatedCustomerInfoListener? = null

    fun approvePurchasesForTest(approved: Boolean) {
        purchasesApproved = approved
    }

    fun reset() {
        purchasesApproved = false
        premiumActive = false
    }

    internal fun post(block: () -> Unit) {
        Handler(Looper.getMainLooper()).post(block)
    }

    /** Every delivered customer info reaches the listener first, as an update. */
    internal fun customerInfo(): CustomerInfo {
        val info = CustomerInfo(mapOf(PREMIUM to EntitlementInfo(premiumActive)))
        updatedCustomerInfoListener?.onReceived(info)
        return info
    }

    internal fun offerings(): Offerings {
        val format = NumberFormat.getCurrencyInstance().apply { currency = Currency.getInstance(CURRENCY) }
        val price = Price(format.format(LIFETIME_PRICE))
        return Offerings(Offering(Package(StoreProduct(price))))
    }

    internal fun purchase(): Boolean {
        if (purchasesApproved) premiumActive = true
        return purchasesApproved
    }

    companion object {
        private const val PREMIUM = "premium"
        private const val CURRENCY = "USD"
        private val LIFETIME_PRICE = BigDecimal("4.99")

        /**
         * Built on first use with no configure step, while the real sharedInstance needs
         * Purchases.configure to have run.
         */
        val sharedInstance: Purchases by lazy { Purchases() }
    }
}

fun interface UpdatedCustomerInfoListener {
    fun onReceived(customerInfo: CustomerInfo)
}

class Offerings(val current: Offering?)
class Offering(val lifetime: Package?)
class Package(val product: StoreProduct)
class StoreProduct(val price: Price)
class Price(val formatted: String)
class CustomerInfo(val entitlements: Map<String, EntitlementInfo>)
class EntitlementInfo(val isActive: Boolean)
class PurchasesError(val message: String)
class StoreTransaction

/**
 * onError is never called, and offerings are built locally with one lifetime package at USD 4.99,
 * where the real call fetches them from RevenueCat.
 */
fun Purchases.getOfferingsWith(onError: (PurchasesError) -> Unit = {}, onSuccess: (Offerings) -> Unit) {
    post { onSuccess(offerings()) }
}

fun Purchases.getCustomerInfoWith(onError: (PurchasesError) -> Unit, onSuccess: (CustomerInfo) -> Unit) {
    post { onSuccess(customerInfo()) }
}

fun Purchases.purchasePackageWith(
    activity: Activity,
    packageToPurchase: Package,
    onError: (PurchasesError, Boolean) -> Unit,
    onSuccess: (StoreTransaction, CustomerInfo) -> Unit
) {
    post {
        if (purchase()) onSuccess(StoreTransaction(), customerInfo())
        else onError(PurchasesError("Purchase failed: the store is not available"), false)
    }
}

fun Purchases.restorePurchasesWith(onError: (PurchasesError) -> Unit, onSuccess: (CustomerInfo) -> Unit) {
    post { onSuccess(customerInfo()) }
}
