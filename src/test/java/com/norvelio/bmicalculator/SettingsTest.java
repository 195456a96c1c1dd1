/*
 * Robolectric tests of the settings screen open it from the main menu through openSettings, which
 * must run before pref or click. They pick theme and language from list dialogs by position and
 * set units through the units dialog. They also check the intents the remaining rows start, with
 * each summary showing the saved choice.
 */
package com.norvelio.bmicalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.norvelio.bmicalculator.activities.ActivityMain;
import com.norvelio.bmicalculator.activities.ActivityPremium;
import com.norvelio.bmicalculator.settings.ActivitySettings;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

import localization.AppLocale;

public class SettingsTest extends AppTestCase {
    private ActivityController<ActivitySettings> settings;

    /** Settings, opened from the main screen's menu. */
    private ActivitySettings openSettings() {
        ActivityMain main = startMain();
        shadowOf(main).clickMenuItem(R.id.actionSettings);
        assertEquals(ActivitySettings.class.getName(), next().getComponent().getClassName());
        settings = start(ActivitySettings.class);
        return settings.get();
    }

    /**
     * Reads from the application's shadow and removes the intent it returns, so each call after a
     * click sees that click's intent.
     */
    private Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * The preference fragment lives in settingsContainer; an absent key gives null, which
     * PremiumTest relies on for the more-apps category.
     */
    private Preference pref(String key) {
        return ((PreferenceFragmentCompat) settings.get().getSupportFragmentManager()
                .findFragmentById(R.id.settingsContainer)).findPreference(key);
    }

    private void click(String key) {
        pref(key).performClick();
        idle(600);
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Clicks the list row at position, passing it as the id too and no row view.
     */
    private static void choose(int position) {
        dialog().getListView().performItemClick(null, position, position);
        idle(600);
    }

    /**
     * The default night mode is static for the process, so without this reset a theme chosen in
     * one test would carry into later ones.
     */
    @After
    public void followSystemNightMode() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    /**
     * Row 1 of the theme list is Dark, and choosing it recreates the activity in night mode.
     * Resetting the mode and calling the application's onCreate again shows that the saved choice
     * is applied at start.
     */
    @Test
    public void themeChoiceIsAppliedRecreatesTheScreenAndIsAppliedAtStart() {
        ActivitySettings before = openSettings();
        assertEquals("System default", pref("pref_key_app_theme").getSummary());
        click("pref_key_app_theme");
        choose(1);
        assertNotSame(before, settings.get());
        assertEquals(Configuration.UI_MODE_NIGHT_YES,
                settings.get().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        assertEquals("Dark", pref("pref_key_app_theme").getSummary());

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    /**
     * The fr qualifier sets the device language, which AppLocale follows while the summary says
     * System default. The dialog offers two rows, and row 1 switches AppLocale and the settings
     * screen's resources to English.
     */
    @Test
    @Config(qualifiers = "fr")
    public void languageChoiceIsKeptAppliedToTheScreenAndDrivesTheNumberLocale() {
        openSettings();
        assertEquals("System default", pref("pref_key_language_change").getSummary());
        assertEquals(Locale.FRENCH.getLanguage(), AppLocale.INSTANCE.getLocale().getLanguage());
        click("pref_key_language_change");
        assertEquals(2, dialog().getListView().getCount());
        choose(1);
        assertEquals("English", pref("pref_key_language_change").getSummary());
        assertEquals(Locale.ENGLISH, AppLocale.INSTANCE.getLocale());
        assertEquals("en", settings.get().getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    /**
     * Both B options make the summary name pounds and feet with inches, matching what
     * MainScreenTest sees on the pages.
     */
    @Test
    public void unitsOpenTheUnitsDialogAndTheSummaryNamesTheSavedUnits() {
        openSettings();
        assertEquals("Kilograms, Centimeters", pref("pref_units").getSummary());
        click("pref_units");
        Dialog units = dialog();
        units.findViewById(R.id.heightOptionB).performClick();
        units.findViewById(R.id.weightOptionB).performClick();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(600);
        assertEquals("Pounds, Feet & inches", pref("pref_units").getSummary());
    }

    /**
     * Each row's click is followed by next(), so each assertion reads the intent that row started.
     * Share and feedback come wrapped in an intent whose EXTRA_INTENT holds the real send or mail
     * intent.
     */
    @Test
    public void removeAdsShareFeedbackPolicyStartTheirIntentsAndUpGoesBack() {
        openSettings();
        // Present while premium is not active.
        assertNotNull(pref("key_more_aps_category"));
        click("remove_ads");
        assertEquals(ActivityPremium.class.getName(), next().getComponent().getClassName());

        click("pref_share");
        Intent share = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://play.google.com/store/apps/details?id=com.norvelio.bmicalculator"));

        click("pref_send_feedback");
        Intent mail = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:feedback@example.com", mail.getDataString());
        assertEquals("BMI Calculator", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        click("pref_policy");
        Intent policy = next();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("https://www.app-maker.example/privacy_policy_bmi_calc.html", policy.getDataString());

        shadowOf(settings.get()).clickMenuItem(android.R.id.home);
        assertTrue(settings.get().isFinishing());
    }
}
