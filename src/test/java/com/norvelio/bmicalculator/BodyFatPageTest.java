/*
 * Robolectric UI tests for the body-fat tab of ActivityMain. Each test starts the activity and
 * selects the tab. It then types tape measurements into the page's fields, taps a sex button,
 * waits and compares the rendered text, colors and visibility against fixed numbers. Persistence
 * is checked by starting a second ActivityMain and reading the fields back. Unit preferences are
 * written through UserProfile before the activity starts, so the page opens with the matching
 * inputs.
 */
package com.norvelio.bmicalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.norvelio.bmicalculator.activities.ActivityMain;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.calories.BodyFatFragment;
import data.UserProfile;

public class BodyFatPageTest extends AppTestCase {

    /** Selects the tab as a user does and waits for the page's refresh. */
    static View open(ActivityMain main, int tab, Class<? extends Fragment> type) {
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(tab).select();
        // The tab is selected before the wait so the fragment for that tab exists and has
        // refreshed when page looks it up; requireView throws if the fragment has no view yet.
        idle(500);
        return page(main, type).requireView();
    }

    private static View open(ActivityMain main) {
        // Tab index 1 holds BodyFatFragment; the other page tests reuse the package-visible open
        // with their own index and fragment type.
        return open(main, 1, BodyFatFragment.class);
    }

    private static void fill(View v, String... values) {
        // Values map onto these fields by position: age, weight, height, waist, neck, hips. Fewer
        // values leave the later fields untouched, and more than six throw
        // ArrayIndexOutOfBoundsException.
        int[] ids = {R.id.etAge, R.id.etWeight, R.id.etHeight, R.id.etWaist, R.id.etNeck, R.id.etHips};
        for (int i = 0; i < values.length; i++) type(v, ids[i], values[i]);
    }

    /**
     * Shared with the other page tests through a static import; the cast also works for input
     * fields because EditText is a TextView.
     */
    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static boolean shown(View v, int id) {
        // isShown is false when the view or any of its ancestors is not visible, so a hidden group
        // hides every field inside it.
        return v.findViewById(id).isShown();
    }

    @Test
    public void tapeMeasurementsGiveFatMassesGaugeAndMarkedLevel() {
        ActivityMain main = startMain();
        View v = open(main);
        // Only five values are given, so the hips field stays empty for a man.
        fill(v, "30", "80", "178", "90", "38");
        v.findViewById(R.id.btnMale).performClick();
        idle(1200);
        assertEquals("20.1", text(v, R.id.result_fatPercent_tv));
        // Fat mass is 80 kg × 20.1% = 16.08 kg, shown as "16.1 kg"; lean mass is 80 − 16.08 =
        // 63.92, shown as "63.9 kg".
        assertEquals("16.1 kg", text(v, R.id.result_fatMass_tv));
        assertEquals("63.9 kg", text(v, R.id.result_leanMass_tv));
        assertEquals("8 - 19%", text(v, R.id.fatLevel_normal));
        assertEquals("> 25%", text(v, R.id.fatLevel_very_high));
        int marked = main.getColor(R.color.color_marked_item);
        // At 20.1% the result lies above the normal 8 - 19% band and not above 25%, so the high
        // row carries the marked color and the normal row does not.
        assertEquals(marked, ((ColorDrawable) v.findViewById(R.id.container_high).getBackground()).getColor());
        assertNotEquals(marked, ((ColorDrawable) v.findViewById(R.id.container_normal).getBackground()).getColor());
        // The chart container is expected to hold exactly one child, the gauge.
        assertEquals(1, ((ViewGroup) v.findViewById(R.id.bodyFatchartContainer)).getChildCount());
        assertFalse(shown(v, R.id.inputLayoutHips));

        // One info dialog is expected to be closed; the latest dialog's message view must then
        // hold the body-fat info text.
        assertEquals(1, closeInfoDialog(main));
        assertEquals(main.getString(R.string.msg_info_body_fat_percent), text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.message));
    }

    @Test
    public void emptyTapeBlanksResultsFromBmiHidesItAndAllSurvivesARestart() {
        ActivityMain main = startMain();
        View v = open(main);
        // The waist field is left empty, so the tape formula has no input.
        fill(v, "30", "80", "178", "", "38");
        v.findViewById(R.id.btnMale).performClick();
        idle(1200);
        // An empty tape input gives "0.0" for the percentage and "-" for the masses and the level
        // bands.
        assertEquals("0.0", text(v, R.id.result_fatPercent_tv));
        assertEquals("-", text(v, R.id.result_fatMass_tv));
        assertEquals("-", text(v, R.id.fatLevel_normal));

        // Ticking the BMI option hides the tape inputs and derives fat from BMI instead: 21% of 80
        // kg is the 16.8 kg shown.
        v.findViewById(R.id.cbFatFromBmi).performClick();
        idle(1200);
        assertFalse(shown(v, R.id.bodyFatCalcGroup));
        assertEquals("21", text(v, R.id.result_fatPercent_tv));
        assertEquals("16.8 kg", text(v, R.id.result_fatMass_tv));

        // A second activity must read the typed fields and the checkbox back from storage.
        v = open(startMain());
        assertEquals("80", text(v, R.id.etWeight));
        assertEquals("38", text(v, R.id.etNeck));
        assertTrue(((CheckBox) v.findViewById(R.id.cbFatFromBmi)).isChecked());
        assertFalse(shown(v, R.id.bodyFatCalcGroup));
        // The checkbox and hidden group are already restored when open returns; the result is read
        // only after a further wait.
        idle(1200);
        assertEquals("21", text(v, R.id.result_fatPercent_tv));
    }

    @Test
    public void hipsCountForWomenAndLevelsFollowAgeAndSex() {
        View v = open(startMain());
        // The sixth value fills hips, which the percentage for a woman uses.
        fill(v, "30", "60", "165", "75", "33", "95");
        v.findViewById(R.id.btnFemale).performClick();
        idle(1200);
        assertTrue(shown(v, R.id.inputLayoutHips));
        assertEquals("26.9", text(v, R.id.result_fatPercent_tv));
        assertEquals("21 - 33%", text(v, R.id.fatLevel_normal));

        // Each case holds an age, a sex letter and the expected normal band; the assertion message
        // such as "15f" names the failing case.
        String[][] cases = {{"15", "f", "16 - 30%"}, {"65", "f", "24 - 36%"}, {"15", "m", "11 - 21%"}, {"50", "m", "11 - 22%"}};
        for (String[] c : cases) {
            type(v, R.id.etAge, c[0]);
            v.findViewById(c[1].equals("m") ? R.id.btnMale : R.id.btnFemale).performClick();
            idle(1200);
            assertEquals(c[0] + c[1], c[2], text(v, R.id.fatLevel_normal));
        }
        // The last case is male, so the hips field is hidden again.
        assertFalse(shown(v, R.id.inputLayoutHips));
    }

    @Test
    public void stonesAndFeetInchesAreReadAndShown() {
        UserProfile profile = new UserProfile(RuntimeEnvironment.getApplication());
        // These unit codes are stored before the activity starts, so the page opens with the extra
        // stones and inches inputs shown.
        profile.setWeightUnit(42);
        profile.setHeightUnit(43);
        View v = open(startMain());
        assertTrue(shown(v, R.id.inputLayoutStones));
        assertTrue(shown(v, R.id.inputLayoutInches));
        fill(v, "30", "8.4", "5", "35.5", "15");
        type(v, R.id.etStones, "12");
        type(v, R.id.etInches, "10");
        v.findViewById(R.id.btnMale).performClick();
        idle(1200);
        assertEquals("20.2", text(v, R.id.result_fatPercent_tv));
        // Masses are shown as stones plus pounds: 2st 7.5lb is 35.5 lb and 10st 0.5lb is 140.5 lb.
        assertEquals("2st 7.5lb", text(v, R.id.result_fatMass_tv));
        assertEquals("10st 0.5lb", text(v, R.id.result_leanMass_tv));
    }
}
