package com.norvelio.bmicalculator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.norvelio.bmicalculator.activities.ActivityMain;
import com.revenuecat.purchases.Purchases;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.ads.AdsManager;
import data.UserProfile;
import com.google.android.ump.ConsentInformation;

/**
 * Base of the app's tests: starts screens as the app does, runs the main looper, and after each
 * test destroys the screens and resets the stand-ins (their state lives as long as the JVM).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    protected <T extends Activity> ActivityController<T> start(Class<T> type) {
        ActivityController<T> controller = Robolectric.buildActivity(type).setup();
        controllers.add(controller);
        idle(600);
        return controller;
    }

    /** ActivityMain after the first run, so that the units dialog does not open. */
    protected ActivityMain startMain() {
        new UserProfile(RuntimeEnvironment.getApplication()).setFirstRun(false);
        return start(ActivityMain.class).get();
    }

    /** Runs the main looper's tasks due within the next ms milliseconds. */
    protected static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** The page of the given type; every page is kept alive by the pager. */
    protected static <T extends Fragment> T page(ActivityMain main, Class<T> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** Opens the shown page's info dialog and closes it; returns how many interstitials showed. */
    protected static int closeInfoDialog(ActivityMain main) {
        int shows = InterstitialAd.getShowCount();
        shadowOf(main).clickMenuItem(R.id.action_info);
        ShadowDialog.getLatestDialog().dismiss();
        idle(10);
        return InterstitialAd.getShowCount() - shows;
    }

    protected static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    @After
    public void tearDownScreens() {
        for (ActivityController<?> controller : controllers) {
            if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        }
        Purchases.Companion.getSharedInstance().reset();
        ConsentInformation.resetForTest();
        resetAdsManager();
    }

    /** AdsManager keeps its consent state for the process; each test starts as a new process. */
    private static void resetAdsManager() {
        try {
            for (String name : new String[]{"consentInformation", "initialized", "callbacks"}) {
                java.lang.reflect.Field field = AdsManager.class.getDeclaredField(name);
                field.setAccessible(true);
                if (name.equals("consentInformation")) field.set(AdsManager.INSTANCE, null);
                else if (name.equals("initialized")) ((java.util.concurrent.atomic.AtomicBoolean) field.get(AdsManager.INSTANCE)).set(false);
                else ((List<?>) field.get(AdsManager.INSTANCE)).clear();
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
