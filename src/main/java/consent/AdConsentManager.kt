package consent

import android.app.Activity
import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

/**
 * Asks the consent platform for ad consent, and keeps whether the rating card was answered.
 */
class AdConsentManager private constructor(private val context: Context) {
    private val prefs = context.getSharedPreferences("rater", Context.MODE_PRIVATE)

    /** True until the rating card has been answered once (rate, share or hide). */
    fun shouldShowRater(): Boolean = !prefs.getBoolean(KEY_ANSWERED, false)

    fun onRaterAnswered() = prefs.edit().putBoolean(KEY_ANSWERED, true).apply()

    /** Requests the consent information, then shows the consent form where one is required. */
    fun gatherConsent() {
        val activity = context as Activity
        UserMessagingPlatform.getConsentInformation(activity).requestConsentInfoUpdate(
            activity,
            ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build(),
            { UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { error -> error?.let { FirebaseCrashlytics.getInstance().log("consent form: ${it.message}") } } },
            { error -> FirebaseCrashlytics.getInstance().recordException(Exception("consent update: ${error.message}")) }
        )
    }

    companion object {
        private const val KEY_ANSWERED = "rater_answered"

        fun getInstance(context: Context): AdConsentManager = AdConsentManager(context)
    }
}
