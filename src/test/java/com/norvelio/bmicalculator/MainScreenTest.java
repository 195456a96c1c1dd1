/*
 * Robolectric tests of the main screen cover answering or cancelling the units dialog on a first
 * start, clearing saved data from the menu, switching tabs and opening other screens from the
 * menu. Each test works the page fragments' views through AppTestCase helpers. It checks stored
 * values through a new UserProfile, which is where what one screen saves and another reads meet.
 */
package com.norvelio.bmicalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.norvelio.bmicalculator.activities.ActivityMain;
import com.norvelio.bmicalculator.activities.ActivityPremium;
import com.norvelio.bmicalculator.settings.ActivitySettings;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.calories.BmiFragment;
import app.calories.BodyFatFragment;
import app.calories.CaloriesBurnedFragment;
import app.calories.DailyCaloriesFragment;
import app.calories.HeartRateFragment;
import data.UserProfile;

public class MainScreenTest extends AppTestCase {
    /** In tab order; all but heart rate take weight and height. */
    private static final List<Class<? extends Fragment>> PAGES = List.of(BmiFragment.class, BodyFatFragment.class,
            DailyCaloriesFragment.class, CaloriesBurnedFragment.class, HeartRateFragment.class);

    /**
     * A new profile on each call, which the tests use to seed values before start and to read back
     * what the screens stored.
     */
    private static UserProfile profile() {
        return new UserProfile(RuntimeEnvironment.getApplication());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * String.valueOf turns a missing helper text into the string null, so a wrong unit fails an
     * assertion instead of throwing.
     */
    private static String helper(View root, int id) {
        return String.valueOf(((TextInputLayout) root.findViewById(id)).getHelperText());
    }

    /**
     * Always types age 30, and an empty inches string suits metric height; the result is read only
     * after idling.
     */
    private static String bmi(View v, String weight, String height, String inches) {
        type(v, R.id.etAge, "30");
        type(v, R.id.etWeight, weight);
        type(v, R.id.etHeight, height);
        type(v, R.id.etInches, inches);
        idle(1200);
        return text(v, R.id.bmi_textView);
    }

    /**
     * With the default A options, 81 kg and 180 cm give 81 / 1.8² = 81 / 3.24 = 25 while the
     * dialog is still open. After choosing both B options, 178.6 lb at 5 ft 10.87 in gives 703 ×
     * 178.6 / 70.87² ≈ 24.998, which must still show as 25.
     */
    @Test
    public void unitsChosenOnFirstStartSwitchEveryPageAndKeepTheBmi() {
        ActivityController<ActivityMain> controller = start(ActivityMain.class);
        ActivityMain first = controller.get();
        AlertDialog units = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(units.isShowing());
        assertTrue(((CompoundButton) units.findViewById(R.id.heightOptionA)).isChecked());
        assertTrue(((CompoundButton) units.findViewById(R.id.weightOptionA)).isChecked());
        assertEquals("25", bmi(page(first, BmiFragment.class).requireView(), "81", "180", ""));

        units.findViewById(R.id.heightOptionB).performClick();
        units.findViewById(R.id.weightOptionB).performClick();
        units.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(1000);
        assertEquals(41, profile().getWeightUnit());
        assertEquals(43, profile().getHeightUnit());
        ActivityMain main = controller.get();
        // Confirming the dialog must not open another one.
        assertSame(units, ShadowDialog.getLatestDialog());
        for (Class<? extends Fragment> type : PAGES.subList(0, 4)) {
            View v = page(main, type).requireView();
            assertEquals(type.getSimpleName(), "lb", helper(v, R.id.inputLayoutWeight));
            assertEquals("ft", helper(v, R.id.inputLayoutHeight));
            assertEquals("in", helper(v, R.id.inputLayoutInches));
            // With feet chosen, the inches field shows on each of these pages.
            assertEquals(View.VISIBLE, v.findViewById(R.id.inputLayoutInches).getVisibility());
        }
        assertEquals("25", bmi(page(main, BmiFragment.class).requireView(), "178.6", "5", "10.87"));
    }

    /**
     * Cancel closes the dialog without recreating the activity, and the weight code stays 40 with
     * kg on the BMI page.
     */
    @Test
    public void cancelKeepsTheUnits() {
        ActivityController<ActivityMain> controller = start(ActivityMain.class);
        ActivityMain main = controller.get();
        AlertDialog units = (AlertDialog) ShadowDialog.getLatestDialog();
        units.findViewById(R.id.heightOptionC).performClick();
        units.findViewById(R.id.weightOptionB).performClick();
        units.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(1000);
        assertFalse(units.isShowing());
        assertSame(main, controller.get());
        assertEquals(40, profile().getWeightUnit());
        assertEquals(44, profile().getHeightUnit());
        assertEquals("kg", helper(page(main, BmiFragment.class).requireView(), R.id.inputLayoutWeight));
    }

    /**
     * Every field is seeded with a non-default value, and the first run is marked done so no units
     * dialog opens. Clear data must then empty every visible field, restore kg, cm and activity
     * level 301, and leave the first run done.
     */
    @Test
    public void clearDataBlanksEveryPage() {
        UserProfile p = profile();
        p.setWeightUnit(41);
        p.setHeightUnit(43);
        p.setAge("30");
        p.setWeightLb("180");
        p.setHeightFeet("5");
        p.setHeightInches("11");
        p.setWaistInches("34");
        p.setNeckInches("15");
        p.setHipsInches("38");
        p.setFemale(true);
        p.setActivityLevel(303);
        p.setFatFromBmi(true);
        p.setFirstRun(false);
        ActivityController<ActivityMain> controller = start(ActivityMain.class);
        // Shows that the seeded values reached the page, so the blank checks below really test the
        // clearing.
        assertEquals("180", text(page(controller.get(), BmiFragment.class).requireView(), R.id.etWeight));

        shadowOf(controller.get()).clickMenuItem(R.id.actionClearData);
        idle(1000);
        ActivityMain main = controller.get();
        for (Class<? extends Fragment> type : PAGES) {
            assertBlank(type.getSimpleName(), page(main, type).requireView());
        }
        View bmi = page(main, BmiFragment.class).requireView();
        assertEquals("kg", helper(bmi, R.id.inputLayoutWeight));
        assertEquals("cm", helper(bmi, R.id.inputLayoutHeight));
        assertFalse(bmi.findViewById(R.id.btnFemale).isActivated());
        assertFalse(((CheckBox) page(main, BodyFatFragment.class).requireView().findViewById(R.id.cbFatFromBmi)).isChecked());
        assertEquals(301, p.getActivityLevel());
        assertFalse(p.isFatFromBmi());
        assertFalse(p.isFirstRun());
    }

    /**
     * Depth first; a view that is not VISIBLE is skipped with its whole subtree, so only fields
     * the user can see must be empty.
     */
    private static void assertBlank(String page, View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof EditText) assertEquals(page, "", ((EditText) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) assertBlank(page, ((ViewGroup) view).getChildAt(i));
        }
    }

    @Test
    public void tabsSetTitleAndFabRefreshTheirPageAndMenuOpensScreens() {
        ActivityMain main = startMain();
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        FloatingActionButton fab = main.findViewById(R.id.fab);
        int[] titles = {R.string.screen_title_bmi, R.string.screen_title_body_fat_percent,
                R.string.screen_title_daily_calories_intake, R.string.screen_title_calories_burned,
                R.string.screen_title_heart_rate};
        // Going down from index 4 makes each select a real change, since the BMI tab starts
        // selected. It also ends on the BMI page after age 44 was stored behind it.
        for (int i = 4; i >= 0; i--) {
            if (i == 0) profile().setAge("44");
            tabs.getTabAt(i).select();
            idle(1000);
            assertEquals(main.getString(titles[i]), main.getSupportActionBar().getTitle());
            // The floating button belongs to index 3, the calories burned page, and nowhere else.
            assertEquals(i == 3, fab.getVisibility() == View.VISIBLE);
        }
        assertEquals("44", text(page(main, BmiFragment.class).requireView(), R.id.etAge));

        tabs.getTabAt(3).select();
        idle(1000);
        fab.performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        assertTrue(add.isShowing());
        assertNotNull(add.findViewById(R.id.spinner));

        // Each row is a PAGES index and a view id that page must hold; index 3 needs both its list
        // and its label card.
        int[][] parallax = {{0, R.id.bmiIndicatorContainer}, {1, R.id.bodyFatchartContainer},
                {2, R.id.activitiesIconContainer}, {3, R.id.recycler}, {3, R.id.cardLabel}};
        for (int[] rule : parallax) assertNotNull(page(main, PAGES.get(rule[0])).requireView().findViewById(rule[1]));

        shadowOf(main).clickMenuItem(R.id.actionSettings);
        // getNextStartedActivity removes the intent it returns, so the premium check below reads
        // its own intent.
        assertEquals(ActivitySettings.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        shadowOf(main).clickMenuItem(R.id.actionGoPremium);
        assertEquals(ActivityPremium.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
