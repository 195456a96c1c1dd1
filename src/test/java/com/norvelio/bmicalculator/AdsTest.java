/*
 * Robolectric tests of how ActivityMain shows ads: consent first, a single MobileAds start, a
 * banner in the ad container, and interstitials after info dialogs and on return from the settings
 * and premium screens. Premium users and failed consent updates are checked to get neither banner
 * nor interstitial. Results are read from InterstitialAd.getShowCount and MobileAds.isInitialized.
 * Because MobileAds state lasts for the JVM, each test first clears its initialized field by
 * reflection. The last test builds ll1 reflectively and checks what its b call passes to a lambda.
 */
package com.norvelio.bmicalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.ads.bm0;
import com.google.android.gms.internal.ads.nf3;
import com.google.android.gms.internal.ads.tl1;
import com.google.android.gms.internal.ads.wz;
import com.google.android.material.tabs.TabLayout;
import com.norvelio.bmicalculator.activities.ActivityMain;
import com.norvelio.bmicalculator.activities.ActivityPremium;
import com.revenuecat.purchases.Purchases;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.Collectors;

import data.UserProfile;
import com.google.android.ump.ConsentInformation;

public class AdsTest extends AppTestCase {

    /** MobileAds keeps its state as long as the JVM (AppTestCase resets AdsManager). */
    @Before
    public void freshProcess() throws Exception {
        // The flag is static, so reflection with a null target clears it; turning off the first
        // run lets ActivityMain open without the units dialog.
        field(MobileAds.class, "initialized").set(null, false);
        new UserProfile(RuntimeEnvironment.getApplication()).setFirstRun(false);
    }

    private static Field field(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    private static ViewGroup ads(Activity main) {
        return main.findViewById(R.id.adContainer);
    }

    /** Opens the screen from the menu and delivers its result back, as the system does on return. */
    private static void openAndReturn(ActivityMain main, int menuItem) {
        shadowOf(main).clickMenuItem(menuItem);
        // Robolectric only records the started intent; handing it back as a cancelled result
        // delivers the result the screen waits for, and the idle lets the work posted after it
        // run.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        idle(600);
    }

    @Test
    public void nonPremiumStartGetsConsentThenInitialisesAdsOnceAndShowsTheBanner() throws Exception {
        ActivityController<ActivityMain> main = start(ActivityMain.class);
        assertTrue(MobileAds.isInitialized());
        assertTrue(ads(main.get()).getChildAt(0) instanceof AdView);
        assertEquals(View.VISIBLE, ads(main.get()).getVisibility());

        // Only MobileAds' flag is cleared, not AdsManager's state. false after the recreate
        // therefore shows the new screen did not start MobileAds a second time, while it still got
        // a banner.
        field(MobileAds.class, "initialized").set(null, false);
        main.recreate();
        idle(600);
        assertFalse(MobileAds.isInitialized());
        assertTrue(ads(main.get()).getChildAt(0) instanceof AdView);
    }

    @Test
    public void interstitialFollowsEveryInfoDialogAndTheReturnFromSettingsAndPremium() {
        ActivityMain main = start(ActivityMain.class).get();
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        int shown = InterstitialAd.getShowCount();
        // Five passes select tabs 0 to 4; each closed info dialog must add exactly one show, so
        // after page i the count is shown + i + 1.
        for (int i = 0; i < 5; i++) {
            tabs.getTabAt(i).select();
            idle(600);
            shadowOf(main).clickMenuItem(R.id.action_info);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            idle(600);
            assertEquals("page " + i, shown + i + 1, InterstitialAd.getShowCount());
        }
        // After the loop the count is shown + 5; the return from settings makes it shown + 6 and
        // the return from premium shown + 7.
        openAndReturn(main, R.id.actionSettings);
        assertEquals(shown + 6, InterstitialAd.getShowCount());
        openAndReturn(main, R.id.actionGoPremium);
        assertEquals(shown + 7, InterstitialAd.getShowCount());
    }

    @Test
    public void premiumUserGetsNoBannerAndNoInterstitial() {
        ActivityController<ActivityMain> main = start(ActivityMain.class);
        shadowOf(main.get()).clickMenuItem(R.id.actionGoPremium);
        // The intent is kept to deliver the result later, and ActivityPremium is started directly
        // because Robolectric does not launch recorded intents.
        Intent request = shadowOf(main.get()).getNextStartedActivity();
        ActivityPremium premium = start(ActivityPremium.class).get();
        Purchases.Companion.getSharedInstance().approvePurchasesForTest(true);
        premium.findViewById(R.id.purchaseButton).performClick();
        idle(600);
        // After the purchase, the ActivityMain that is already running must have emptied and
        // hidden its ad container.
        assertEquals(0, ads(main.get()).getChildCount());
        assertEquals(View.GONE, ads(main.get()).getVisibility());

        int shown = InterstitialAd.getShowCount();
        shadowOf(main.get()).receiveResult(request, Activity.RESULT_CANCELED, null);
        // Neither the return from premium nor a direct showInterstitial call may change the count.
        main.get().showInterstitial();
        idle(600);
        assertEquals(shown, InterstitialAd.getShowCount());
    }

    @Test
    public void consentUpdateFailureIsRecordedAndNoAdLoads() {
        // Makes consent updates fail with code 3 and message "offline"; both forms of the message
        // must appear among the throwables logged under the "Crashlytics" tag.
        ConsentInformation.failUpdatesForTest(3, "offline");
        ActivityMain main = start(ActivityMain.class).get();
        List<String> recorded = ShadowLog.getLogsForTag("Crashlytics").stream()
                .filter(log -> log.throwable != null).map(log -> log.throwable.getMessage())
                .collect(Collectors.toList());
        assertTrue(recorded.toString(), recorded.contains("OnConsentInfoUpdateFailureListener: 3: offline"));
        assertTrue(recorded.toString(), recorded.contains("consent update: offline"));
        // Without consent, MobileAds stays uninitialised, no banner view is added, and
        // showInterstitial shows nothing.
        assertFalse(MobileAds.isInitialized());
        assertEquals(0, ads(main).getChildCount());
        int shown = InterstitialAd.getShowCount();
        main.showInterstitial();
        assertEquals(shown, InterstitialAd.getShowCount());
    }

    @Test
    public void ll1HandsItsKeyAndPayloadOnToBm0() throws Exception {
        // ll1 is built through its declared constructor taking a tl1, a String and a wz. Calling b
        // with a bm0 lambda must hand that lambda the same key and, checked by identity, the same
        // payload object.
        Constructor<?> make = Class.forName("com.google.android.gms.internal.ads.ll1")
                .getDeclaredConstructor(tl1.class, String.class, wz.class);
        make.setAccessible(true);
        wz payload = new wz();
        Object[] received = new Object[2];
        bm0 target = (key, value) -> {
            received[0] = key;
            received[1] = value;
        };
        ((nf3) make.newInstance(new tl1(), "key", payload)).b(target);
        assertEquals("key", received[0]);
        assertSame(payload, received[1]);
    }
}
