/*
 * UI tests for the daily-calories tab. Each test fills age, weight, height and sex, picks an
 * activity level and reads five results in a fixed order: BMR, maintenance, smooth loss, fast loss
 * and smooth gain. The expected numbers follow maintenance = BMR × level factor, loss targets of
 * maintenance − 500 and − 1000 raised to a floor, and gain = maintenance + 500. Other checks cover
 * level persistence, imperial units and values shared with the other tabs.
 */
package com.norvelio.bmicalculator;

import static com.norvelio.bmicalculator.BodyFatPageTest.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.norvelio.bmicalculator.activities.ActivityMain;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.calories.BodyFatFragment;
import app.calories.DailyCaloriesFragment;
import app.calories.HeartRateFragment;
import data.UserProfile;

public class DailyCaloriesPageTest extends AppTestCase {
    /**
     * results returns the texts in this order.
     */
    private static final int[] RESULTS = {R.id.BMR_result_textView, R.id.maintaineWeightResult_textView,
            R.id.smoothWeightLossResult_textView, R.id.fastWeightLoosResult_textView, R.id.smoothWeightGainResult_textView};

    private static View open(ActivityMain main) {
        // Tab index 2 holds DailyCaloriesFragment.
        return BodyFatPageTest.open(main, 2, DailyCaloriesFragment.class);
    }

    private static String[] results(View v) {
        String[] out = new String[RESULTS.length];
        for (int i = 0; i < out.length; i++) out[i] = text(v, RESULTS[i]);
        return out;
    }

    private static void fill(View v, String age, String weight, String height, int sex) {
        type(v, R.id.etAge, age);
        type(v, R.id.etWeight, weight);
        type(v, R.id.etHeight, height);
        // The sex button is clicked last, after the three fields are typed.
        v.findViewById(sex).performClick();
    }

    @Test
    public void womanSedentaryGetsBmrTargetsAndTheFloor() {
        ActivityMain main = startMain();
        View v = open(main);
        fill(v, "30", "60", "165", R.id.btnFemale);
        v.findViewById(R.id.activ_sedantery).performClick();
        idle(600);
        // 1320 × 1.2 = 1584; 1584 − 500 and 1584 − 1000 both fall below 1200 and are shown as
        // 1200; 1584 + 500 = 2084.
        assertArrayEquals(new String[]{"1320", "1584", "1200", "1200", "2084"}, results(v));
        assertEquals(main.getString(R.string.physical_activity_level_sedentary), text(v, R.id.activityLabel));
        assertTrue(v.findViewById(R.id.activ_sedantery).isActivated());

        assertEquals(1, closeInfoDialog(main));
        assertEquals(main.getString(R.string.msg_info_base_metabolic_rate), text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.message));
    }

    @Test
    public void eachLevelSetsFactorAndLabelLevelIsSavedAndAnEmptyFieldBlanksAll() {
        View v = open(startMain());
        fill(v, "30", "60", "165", R.id.btnMale);
        int[] buttons = {R.id.activ_sedantery, R.id.activ_light, R.id.activ_moderate, R.id.activ_very, R.id.activ_extreme};
        int[] labels = {R.string.physical_activity_level_sedentary, R.string.physical_activity_level_light,
                R.string.physical_activity_level_moderate, R.string.physical_activity_level_very_active,
                R.string.physical_activity_level_extreme};
        // For a man with BMR 1486 the factors run 1.2, 1.375, 1.55, 1.725 and 1.9, for example
        // 1486 × 1.375 = 2043. Loss targets are floored at 1500, so with light activity 2043 − 500
        // = 1543 stays and 2043 − 1000 becomes 1500.
        String[][] expected = {{"1486", "1783", "1500", "1500", "2283"}, {"1486", "2043", "1543", "1500", "2543"},
                {"1486", "2303", "1803", "1500", "2803"}, {"1486", "2563", "2063", "1563", "3063"},
                {"1486", "2823", "2323", "1823", "3323"}};
        for (int i = 0; i < buttons.length; i++) {
            v.findViewById(buttons[i]).performClick();
            idle(600);
            assertArrayEquals(expected[i], results(v));
            assertEquals(v.getContext().getString(labels[i]), text(v, R.id.activityLabel));
        }
        // The last choice, extreme, is stored as level code 305.
        assertEquals(305, new UserProfile(RuntimeEnvironment.getApplication()).getActivityLevel());

        v = open(startMain());
        // After a restart the stored level comes back as the activated button, and the same
        // results are shown.
        assertTrue(v.findViewById(R.id.activ_extreme).isActivated());
        assertEquals("30", text(v, R.id.etAge));
        idle(600);
        assertArrayEquals(expected[4], results(v));

        // Clearing any one input turns all five results into "-".
        type(v, R.id.etHeight, "");
        idle(600);
        assertArrayEquals(new String[]{"-", "-", "-", "-", "-"}, results(v));
    }

    @Test
    public void poundsAndFeetInchesAreConverted() {
        UserProfile profile = new UserProfile(RuntimeEnvironment.getApplication());
        profile.setWeightUnit(41);
        profile.setHeightUnit(43);
        View v = open(startMain());
        // 132.3 lb is about 60.01 kg and 5 ft 5 in is 165.1 cm, so BMR matches the metric 1320.
        // Maintenance is 1585 rather than 1584 because the converted inputs are slightly larger.
        fill(v, "30", "132.3", "5", R.id.btnFemale);
        type(v, R.id.etInches, "5");
        v.findViewById(R.id.activ_sedantery).performClick();
        idle(600);
        assertEquals("1320", text(v, R.id.BMR_result_textView));
        assertEquals("1585", text(v, R.id.maintaineWeightResult_textView));
    }

    @Test
    public void valuesTypedOnOnePageShowOnTheOthersWhenSelected() {
        ActivityMain main = startMain();
        View v = open(main);
        type(v, R.id.etAge, "41");
        type(v, R.id.etWeight, "72");
        // The wait lets the typed values be stored before the other tabs are opened.
        idle(600);
        assertEquals("41", text(BodyFatPageTest.open(main, 4, HeartRateFragment.class), R.id.etAge));
        v = BodyFatPageTest.open(main, 1, BodyFatFragment.class);
        assertEquals("41", text(v, R.id.etAge));
        assertEquals("72", text(v, R.id.etWeight));
    }
}
