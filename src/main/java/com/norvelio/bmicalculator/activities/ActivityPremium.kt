/*
 * Premium purchase screen backed by the shared RevenueCat Purchases instance. onCreate reads
 * customer info: if the "premium" entitlement is active the button shows the active status,
 * otherwise offerings are fetched and the current offering's lifetime price becomes the button
 * text. Purchase and restore show the loader, call Purchases, hide the loader on both success and
 * error, and on success post a PremiumChangedEvent on the default EventBus. Error messages appear
 * in a dialog only while the screen is resumed.
 */
package com.norvelio.bmicalculator.activities

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import com.norvelio.bmicalculator.R
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getCustomerInfoWith
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.purchasePackageWith
import com.revenuecat.purchases.restorePurchasesWith
import databinding.ActivityPremiumBinding
import events.PremiumChangedEvent
import premium.PremiumChecks
import premium.PremiumHost
import utils.AppUtils
import org.greenrobot.eventbus.EventBus

class ActivityPremium : PremiumHost() {

    /**
     * Null until fetchOfferings finds a lifetime package, and it stays null when the user is
     * already premium, because offerings are not fetched then.
     */
    private var lifetimePackage: Package? = null
    private lateinit var binding: ActivityPremiumBinding

    /**
     * The offline check comes first; if no package has loaded yet, no purchase starts and the
     * loader stays hidden.
     */
    private fun onPurchaseClick(view: View) {
        if (!AppUtils.isOnline(this)) {
            val noConnectionMsg = getString(R.string.msg_no_connection)
            showDialog(this, noConnectionMsg)
            return
        }

        lifetimePackage?.let {
            binding.loader.show()
            purchase(it)
        }

        if (isPremium) {
            AppUtils.showToast(this, R.string.premium_msg_already_active)
        }
    }

    private fun showDialog(context: Context?, message: String?) {
        // Callbacks can arrive after the screen has left the foreground; the message is then
        // dropped rather than shown.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) && context != null) {
            AlertDialog.Builder(context)
                .setMessage(message)
                .show()
        }
    }

    private fun fetchOfferings() {
        Purchases.sharedInstance.getOfferingsWith(
            onSuccess = { offerings ->
                offerings.current?.lifetime?.let { lifetime ->
                    lifetimePackage = lifetime
                    val price = lifetime.product.price.formatted
                    binding.purchaseButton.text = price
                }
            }
        )
    }

    private fun checkPremiumStatus() {
        Purchases.sharedInstance.getCustomerInfoWith(
            onError = { error -> showDialog(this, error.message) },
            onSuccess = { customerInfo ->
                val isPremium = customerInfo.entitlements["premium"]?.isActive == true

                if (isPremium) {
                    binding.purchaseButton.text = getString(R.string.premium_status_active)
                } else {
                    fetchOfferings()
                }
            }
        )
    }

    private fun purchase(lifetimePackage: Package) {
        Purchases.sharedInstance.purchasePackageWith(
            this,
            lifetimePackage,
            onError = { error, userCancelled ->
                if (!userCancelled) {
                    showDialog(this, error.message)
                }
                binding.loader.hide()
            },
            onSuccess = { _, _ ->
                // Handle success, update UI if necessary.
                EventBus.getDefault().post(PremiumChangedEvent())
                binding.loader.hide()
            }
        )
    }

    private fun restorePurchases() {
        Purchases.sharedInstance.restorePurchasesWith(
            onError = { error ->
                showDialog(this, error.message)
                binding.loader.hide()
            },
            onSuccess = {
                EventBus.getDefault().post(PremiumChangedEvent())
                binding.loader.hide()
                if (PremiumChecks.shouldShowRestoreMessage()) {
                    AppUtils.showToast(this, R.string.premium_msg_restore_purchase_secusess)
                }
            }
        )
    }

    private fun bindListeners() {
        binding.closeButton.setOnClickListener { view -> onCloseClick(view) }
        binding.restoreButton.setOnClickListener { view -> onRestoreClick(view) }
        binding.purchaseButton.setOnClickListener { view -> onPurchaseClick(view) }
    }

    private fun onCloseClick(view: View) {
        finish()
    }

    private fun onRestoreClick(view: View) {
        binding.loader.show()
        // The loader shows right away, and the restore call starts 1000 ms later, posted on the
        // tapped button's view.
        view.postDelayed({ restoreDelayed() }, 1000)
    }

    private fun restoreDelayed() {
        restorePurchases()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPremiumBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }

        // Listeners are bound right after the status request starts, so a tap can arrive before
        // offerings return, while lifetimePackage is still null.
        checkPremiumStatus()
        bindListeners()
    }
}
