/*
 * Shows the app's settings list from an XML resource and routes taps on its keyed entries to
 * sharing, feedback, the premium screen, language, theme, units or the policy page.
 * onCreatePreferences registers this fragment as the click listener and attaches summary
 * providers. onViewCreated then creates the UserProfile that the units summary reads. onResume
 * reattaches the providers so the summaries refresh.
 */
package app.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceScreen
import app.bmi.AppLinks
import app.bmi.BmiCalculator
import app.bmi.ThemeUtils
import com.norvelio.bmicalculator.R
import com.norvelio.bmicalculator.activities.ActivityPremium
import dialogs.UnitsDialog
import premium.PremiumHost
import data.UserProfile
import localization.AppLocale
import theme.ThemeManager

class SettingsFragment : PreferenceFragmentCompat(),Preference.OnPreferenceClickListener {
    /**
     * The host activity must implement PremiumHost; the flag is read on first access and then
     * cached for the fragment's lifetime.
     */
    private val premiumCheck by lazy {  (requireActivity() as PremiumHost).isPremium }
    /**
     * Assigned in onViewCreated; the units summary provider reads it, so that provider must not
     * run before the view is created.
     */
    private lateinit var prefsHelper: UserProfile
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.preferences, rootKey)
        // A key missing from the XML yields null and is skipped, so a tap on that entry is never
        // handled here.
        findPreference<Preference>("pref_key_app_theme")?.onPreferenceClickListener = this
        findPreference<Preference>("pref_key_language_change")?.onPreferenceClickListener = this
        findPreference<Preference>("pref_units")?.onPreferenceClickListener = this
        findPreference<Preference>("remove_ads")?.onPreferenceClickListener = this
        findPreference<Preference>("pref_share")?.onPreferenceClickListener = this
        findPreference<Preference>("pref_send_feedback")?.onPreferenceClickListener = this
        findPreference<Preference>("pref_policy")?.onPreferenceClickListener = this

        bindSummaryProviders()
    }

    /**
     * Each provider runs whenever its summary is displayed, so the summaries follow the current
     * profile, locale and theme rather than a snapshot.
     */
    private fun bindSummaryProviders() {
        findPreference<Preference>("pref_units")?.setSummaryProvider { preference ->
            val context = requireContext()
            val height = prefsHelper.heightUnit
            val weight = prefsHelper.weightUnit
            BmiCalculator.formatUnits(context, weight, height)
        }

        findPreference<Preference>("pref_key_language_change")?.setSummaryProvider {
            AppLocale.getLanguageName()
        }

        findPreference<Preference>("pref_key_app_theme")?.setSummaryProvider { preference ->
            val context = requireContext()
            ThemeManager.getThemeName(context)
        }
    }

    override fun onResume() {
        super.onResume()
        // Setting a provider again makes the preference redraw, so a language or theme picked
        // while the fragment was paused shows up in its summary.
        bindSummaryProviders()
    }
    /**
     * Returning true marks the tap as consumed; unknown keys return false and fall through to
     * default preference handling.
     */
    override fun onPreferenceClick(preference: Preference): Boolean {
        if (preference.key == "pref_share"){
            AppLinks.shareApp(activity)
            return true
        }
        if (preference.key == "pref_send_feedback"){
            AppLinks.sendFeedback(activity, resources.getString(R.string.app_name))
            return true
        }
        if (preference.key == "remove_ads"){
            startActivity(Intent(activity, ActivityPremium::class.java))
            return true

        }
        if (preference.key == "pref_key_language_change"){
            val context = requireContext()
            AppLocale.changeLanguage(context)
            return true
        }
        if (preference.key == "pref_key_app_theme"){
            val context = requireContext()
            // The activity is recreated once the theme is chosen so that the new theme takes
            // effect.
            ThemeManager.changeTheme(context){requireActivity().recreate()}
            return true
        }
        if (preference.key == "pref_units"){
            val unitsDialog = UnitsDialog(requireContext())
            unitsDialog.show()
            return true
        }
        if (preference.key == "pref_policy"){
            val uri = Uri.parse("https://www.app-maker.example/privacy_policy_bmi_calc.html")
            startActivity(Intent(Intent.ACTION_VIEW, uri))
            return true
        }
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // When premium is on, the category must exist under the screen, or the non-null assertion
        // throws.
        if (premiumCheck) {
            // Premium users don't see the more-apps category
            val preferenceScreen : PreferenceScreen? = findPreference("preferenceScreen")
            preferenceScreen?.removePreference(preferenceScreen.findPreference("key_more_aps_category")!!)
        }
        prefsHelper = UserProfile(requireContext())
        view.setBackgroundColor(ThemeUtils.getThemeColor(requireContext(), R.attr.colorSurface))
        super.onViewCreated(view, savedInstanceState)
    }
}
