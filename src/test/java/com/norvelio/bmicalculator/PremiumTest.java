/*
 * Robolectric tests of the premium screen run against the Purchases class in stubs. That class
 * answers on the main looper, prices the lifetime package at USD 4.99 and completes a purchase
 * only after approvePurchasesForTest(true). openPremium runs first in each test, since it fills
 * the main and premium controllers that view and click read.
 */
package com.norvelio.bmicalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.preference.PreferenceFragmentCompat;

import com.norvelio.bmicalculator.activities.ActivityMain;
import com.norvelio.bmicalculator.activities.ActivityPremium;
import com.norvelio.bmicalculator.settings.ActivitySettings;
import com.revenuecat.purchases.Purchases;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import data.UserProfile;

public class PremiumTest extends AppTestCase {
    private ActivityController<ActivityMain> main;
    private ActivityController<ActivityPremium> premium;

    /** The premium screen, opened from the main screen's menu. */
    private ActivityPremium openPremium() {
        // Marking the first run done keeps the units dialog from opening over the main screen. The
        // premium screen is then started directly, since Robolectric only records the menu's
        // intent.
        new UserProfile(RuntimeEnvironment.getApplication()).setFirstRun(false);
        main = start(ActivityMain.class);
        shadowOf(main.get()).clickMenuItem(R.id.actionGoPremium);
        assertEquals(ActivityPremium.class.getName(),
                shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
        premium = start(ActivityPremium.class);
        return premium.get();
    }

    private <T extends View> T view(int id) {
        return premium.get().findViewById(id);
    }

    private void click(int id) {
        view(id).performClick();
        idle(1600);
    }

    private static void approvePurchases() {
        Purchases.Companion.getSharedInstance().approvePurchasesForTest(true);
    }

    private static String dialogMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void opensFromTheMenuWithTheLifetimePriceAndCloseFinishes() {
        ActivityPremium screen = openPremium();
        // The stub formats 4.99 as USD in the default locale, giving $4.99 here.
        assertEquals("$4.99", ((TextView) view(R.id.purchaseButton)).getText().toString());
        click(R.id.closeButton);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void purchaseOfflineShowsNoConnectionAndBuysNothing() {
        openPremium();
        approvePurchases();
        // Purchases are approved, so only the missing network can stop the purchase.
        shadowOf(premium.get().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        click(R.id.purchaseButton);
        assertEquals(premium.get().getString(R.string.msg_no_connection), dialogMessage());
        assertFalse(premium.get().isPremium());
    }

    @Test
    public void unpaidPurchaseShowsTheErrorAndHidesTheLoader() {
        openPremium();
        click(R.id.purchaseButton);
        // Without approval the stub's purchasePackageWith calls onError with this text, and the
        // screen shows it unchanged.
        assertEquals("Purchase failed: the store is not available", dialogMessage());
        assertEquals(View.GONE, view(R.id.loader).getVisibility());
        assertFalse(premium.get().isPremium());
    }

    /**
     * The purchase is made on the premium screen while main and settings stay open underneath.
     * Main must be recreated as premium, settings must drop the more-apps category, and the button
     * must read Premium active.
     */
    @Test
    public void approvedPurchaseReachesEveryOpenScreen() {
        openPremium();
        ActivityMain mainBefore = main.get();
        shadowOf(mainBefore).clickMenuItem(R.id.actionSettings);
        ActivityController<ActivitySettings> settings = start(ActivitySettings.class);
        approvePurchases();
        click(R.id.purchaseButton);
        assertNotSame(mainBefore, main.get());
        assertTrue(main.get().isPremium());
        assertNull(((PreferenceFragmentCompat) settings.get().getSupportFragmentManager()
                .findFragmentById(R.id.settingsContainer)).findPreference("key_more_aps_category"));
        assertEquals("Premium active", ((TextView) view(R.id.purchaseButton)).getText().toString());
    }

    /**
     * Before any purchase, the loader is up after idle(600) and gone after a further idle(1600),
     * and no toast appears. Restore confirms with a toast only after an approved purchase.
     */
    @Test
    public void restoreShowsTheLoaderThenConfirmsOnlyARestoredPremium() {
        openPremium();
        view(R.id.restoreButton).performClick();
        idle(600);
        assertEquals(View.VISIBLE, view(R.id.loader).getVisibility());
        idle(1600);
        assertEquals(View.GONE, view(R.id.loader).getVisibility());
        assertNull(ShadowToast.getLatestToast());

        approvePurchases();
        click(R.id.purchaseButton);
        click(R.id.restoreButton);
        assertEquals("Purchases restored", ShadowToast.getTextOfLatestToast());
    }
}
