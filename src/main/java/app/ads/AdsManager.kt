/*
 * Gates the start of Mobile Ads on the user's consent and holds callers' callbacks until the SDK
 * is ready. requestConsent queues the callback and fetches the consent status once per process.
 * When needed, it loads and shows the consent form. Once ads may be requested, initialize starts
 * the SDK one time and then drains the queue. The queue and the initialized flag are shared by all
 * callers, so a callback waits in the list until some path reaches initialize.
 */
package app.ads

import android.app.Activity
import com.norvelio.bmicalculator.core.App
import com.google.android.gms.ads.MobileAds
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.concurrent.atomic.AtomicBoolean
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

object AdsManager {

    /**
     * Pending callbacks; every one queued so far runs on each drain, and then the whole list is
     * emptied.
     */
    private val callbacks: MutableList<() -> Unit> = mutableListOf()
    private val initialized = AtomicBoolean(false)

    private lateinit var consentInformation: ConsentInformation

    private val requestConfiguration: ConsentRequestParameters = ConsentRequestParameters.Builder()
        .setTagForUnderAgeOfConsent(false)
        .build()

    private fun runCallbacks() {
        callbacks.forEach {
            try {
                it.invoke()
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().log("executing callback: ${e.message}")
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
        callbacks.clear()
    }

    private fun initialize() {
        // getAndSet lets only the first call start the SDK; later calls just run callbacks queued
        // since then.
        if (initialized.getAndSet(true)) {
            runCallbacks()
            return
        }
        MobileAds.initialize(App.Companion.getAppContext())
        MobileAds.setAppVolume(0.25f)
        runCallbacks()
    }

    private fun loadConsentForm(activity: Activity) {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { onConsentUpdated(it) }
    }

    private fun onConsentUpdated(error: FormError?) {
        // Logged even when the form succeeded, in which case both parts read null.
        FirebaseCrashlytics.getInstance().log(
            String.format(
                "%s: %s",
                error?.errorCode,
                error?.message
            )
        )
        if (consentInformation.canRequestAds() && !initialized.get())
            initialize()
    }

    private fun onConsentUpdateFailed(error: FormError) {
        val errorMsg = String.format("%s: %s", error.errorCode, error.message)
        FirebaseCrashlytics.getInstance().recordException(Exception("OnConsentInfoUpdateFailureListener: $errorMsg"))
    }

    fun requestConsent(activity: Activity, callback: () -> Unit) {
        // Equal callbacks are queued once, so a repeated request with the same function does not
        // run it twice.
        if (!callbacks.contains(callback)) callbacks.add(callback)

        if (!::consentInformation.isInitialized) {
            consentInformation = UserMessagingPlatform.getConsentInformation(activity)

            consentInformation.requestConsentInfoUpdate(
                activity,
                requestConfiguration,
                { loadConsentForm(activity) },
                { onConsentUpdateFailed(it) }
            )
        }
        // Checked on every call, not only after the update finishes, so a stored status that
        // already allows ads starts the SDK without waiting for the form.
        if (consentInformation.canRequestAds()) {
            initialize()
        }
    }
}
