/*
 * Robolectric tests of the BMI page inside ActivityMain, which type into its inputs and read the
 * shown results. They cover a metric calculation kept across a restart, the info dialog and its
 * interstitial, the rating card, the band boundaries and indicator, the age check, and
 * stones-pounds and feet-inches input. After typing, each test runs the main looper long enough
 * for the page's delayed update. Bands are checked by background colour: exactly one of the five
 * containers must carry the marked colour.
 */
package com.norvelio.bmicalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.textfield.TextInputLayout;
import com.norvelio.bmicalculator.activities.ActivityMain;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.calories.BmiFragment;
import data.UserProfile;

public class BmiPageTest extends AppTestCase {
    /**
     * Band containers from lowest to highest; the band indexes in bandAndProgress point into this
     * order.
     */
    private static final int[] BANDS = {R.id.container_underweight, R.id.container_normal,
            R.id.container_overweight, R.id.container_obese, R.id.container_morbidlyObese};

    private static View bmiPage(ActivityMain main) {
        // requireView throws if the fragment's view has not been created yet, so a test fails at
        // once rather than on a null.
        return page(main, BmiFragment.class).requireView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Types the inputs, then waits for the debounced update and the number's animation. */
    private static void fill(View v, String age, String weight, String height) {
        type(v, R.id.etAge, age);
        type(v, R.id.etWeight, weight);
        type(v, R.id.etHeight, height);
        idle(1200);
    }

    private static void assertMarked(View v, int band) {
        int marked = ContextCompat.getColor(v.getContext(), R.color.color_marked_item);
        for (int id : BANDS) {
            // Each container's background must be a ColorDrawable or the cast fails; the marked
            // colour must be on the expected band and on no other.
            int color = ((ColorDrawable) v.findViewById(id).getBackground()).getColor();
            assertEquals(id == band, color == marked);
        }
    }

    @Test
    public void bmiForAManWithInfoDialogAndInputsKeptAcrossRestart() {
        // Set by hand instead of calling startMain because the test needs the controller to
        // destroy the screen later.
        new UserProfile(RuntimeEnvironment.getApplication()).setFirstRun(false);
        ActivityController<ActivityMain> controller = start(ActivityMain.class);
        ActivityMain main = controller.get();
        View v = bmiPage(main);
        v.findViewById(R.id.btnMale).performClick();
        fill(v, "30", "81", "180");
        // 81 kg over 1.8 m squared is 81 / 3.24 = 25.0, shown as "25", which falls in the
        // overweight band.
        assertEquals("25", text(v, R.id.bmi_textView));
        assertMarked(v, R.id.container_overweight);
        assertEquals("75 kg", text(v, R.id.result_idealWeight_textView));
        // The lower bound is 18.5 × 3.24 = 59.94, shown as 59.9; the weight equals the shown upper
        // bound of 81 kg, and the excess reads 0 kg.
        assertEquals("59.9-81 kg", text(v, R.id.result_healthyWeight_textView));
        assertEquals("0 kg", text(v, R.id.result_overWeight_textView));

        // A new ActivityMain must bring back the typed inputs and the activated sex button; the
        // later idle lets the BMI be computed again from them.
        controller.pause().stop().destroy();
        main = startMain();
        View again = bmiPage(main);
        assertEquals("30", text(again, R.id.etAge));
        assertEquals("81", text(again, R.id.etWeight));
        assertEquals("180", text(again, R.id.etHeight));
        assertTrue(again.findViewById(R.id.btnMale).isActivated());
        idle(1200);
        assertEquals("25", text(again, R.id.bmi_textView));

        // after the restart, so that the ads (process-wide) have consent whatever ran before
        int shown = InterstitialAd.getShowCount();
        // The info dialog must show the BMI explanation, and closing it with its negative button
        // must count one interstitial.
        shadowOf(main).clickMenuItem(R.id.action_info);
        AlertDialog info = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.msg_info_body_mass_index), ((TextView) info.findViewById(R.id.message)).getText().toString());
        info.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(100);
        assertFalse(info.isShowing());
        assertEquals(shown + 1, InterstitialAd.getShowCount());
    }

    @Test
    public void ratingCardEachAnswerHidesItForGood() {
        int[] buttons = {R.id.rateButton, R.id.shareButton, R.id.hideButton};
        for (int button : buttons) {
            // Clearing the "rater" preferences before each screen brings the card back, so each of
            // the three buttons is tried on a visible card.
            RuntimeEnvironment.getApplication().getSharedPreferences("rater", 0).edit().clear().commit();
            ActivityMain main = startMain();
            View card = bmiPage(main).findViewById(R.id.raterContainer);
            assertEquals(View.VISIBLE, card.getVisibility());
            card.findViewById(button).performClick();
            assertEquals(View.GONE, card.getVisibility());
            // Rating must open the store details link. Sharing sends a chooser whose wrapped
            // intent carries text containing that link. Hiding starts nothing.
            Intent sent = shadowOf(main).getNextStartedActivity();
            if (button == R.id.rateButton) {
                assertEquals("market://details?id=com.norvelio.bmicalculator", sent.getDataString());
            } else if (button == R.id.shareButton) {
                Intent share = sent.getParcelableExtra(Intent.EXTRA_INTENT);
                assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.norvelio.bmicalculator"));
            } else {
                assertNull(sent);
            }
        }
        // No clearing this time: after the last answer, a fresh screen must keep the card hidden.
        assertEquals(View.GONE, bmiPage(startMain()).findViewById(R.id.raterContainer).getVisibility());
    }

    @Test
    public void bandBoundsMarkTheirBandAndMoveTheIndicator() {
        View v = bmiPage(startMain());
        // At a height of 100 cm, that is 1 m, the BMI equals the weight, so each weight typed
        // below is also the expected BMI; the weight starts empty.
        fill(v, "30", "", "100");
        String[] weights = {"18.4", "18.5", "24.9", "25", "35", "40", "90"};
        // Pairs of band index into BANDS and indicator progress. 18.4 is underweight at 10, 18.5
        // and 24.9 stay normal at 20 and 39, and 25 starts overweight at 40. 35 is obese at 70,
        // and 40 and 90 both give the top band at 90.
        int[][] bandAndProgress = {{0, 10}, {1, 20}, {1, 39}, {2, 40}, {3, 70}, {4, 90}, {4, 90}};
        for (int i = 0; i < weights.length; i++) {
            type(v, R.id.etWeight, weights[i]);
            idle(1200);
            // For 90 the shown text must be "0", while the band and the progress stay at the top.
            assertEquals(i < 6 ? weights[i] : "0", text(v, R.id.bmi_textView));
            assertMarked(v, BANDS[bandAndProgress[i][0]]);
            assertEquals(bandAndProgress[i][1], ((SeekBar) v.findViewById(R.id.seekBarIndicator)).getProgress());
        }
    }

    @Test
    public void ageUnderSevenIsInvalidAndBlanksTheResults() {
        View v = bmiPage(startMain());
        fill(v, "6", "81", "180");
        TextInputLayout age = v.findViewById(R.id.inputLayoutAge);
        assertEquals(v.getContext().getString(R.string.msg_invalid_input), age.getError().toString());
        // An invalid age must show "0.0" and a dash in each result, including the normal-range
        // label.
        assertEquals("0.0", text(v, R.id.bmi_textView));
        for (int id : new int[]{R.id.result_idealWeight_textView, R.id.result_healthyWeight_textView,
                R.id.result_overWeight_textView, R.id.bmiRange_normal}) {
            assertEquals("-", text(v, id));
        }
        // Raising the age to 7 must clear the error without retyping the other fields, and the BMI
        // returns to 25 from 81 kg and 180 cm.
        type(v, R.id.etAge, "7");
        idle(1200);
        assertFalse(age.isErrorEnabled());
        assertEquals("25", text(v, R.id.bmi_textView));
    }

    @Test
    public void stonesPoundsAndFeetInchesGiveTheSameBmiAndShowTheirUnits() {
        UserProfile profile = new UserProfile(RuntimeEnvironment.getApplication());
        // Units are written to the profile before the screen starts, so the page is built with
        // them.
        profile.setWeightUnit(42);
        profile.setHeightUnit(43);
        View v = bmiPage(startMain());
        int[] layouts = {R.id.inputLayoutStones, R.id.inputLayoutWeight, R.id.inputLayoutHeight, R.id.inputLayoutInches};
        String[] helpers = {"st", "lb", "ft", "in"};
        for (int i = 0; i < layouts.length; i++) {
            TextInputLayout layout = v.findViewById(layouts[i]);
            // Each of the four layouts must be on screen with its unit as helper text; etWeight
            // then takes pounds and etHeight feet.
            assertTrue(layout.isShown());
            assertEquals(helpers[i], layout.getHelperText().toString());
        }
        type(v, R.id.etStones, "12");
        type(v, R.id.etInches, "10.87");
        // 12 st 10.6 lb is 178.6 lb, about 81.0 kg, and 5 ft 10.87 in is 70.87 in, about 180.0 cm,
        // so the BMI matches the metric case at 25.
        fill(v, "30", "10.6", "5");
        assertEquals("25", text(v, R.id.bmi_textView));
        // 11 st 11.5 lb is 165.5 lb, about 75.1 kg, the metric ideal weight. 9 st 6 lb to 12 st
        // 10.5 lb is 132 to 178.5 lb, about 59.9 to 81.0 kg, the metric healthy range. The single
        // value has a space between its parts and the range does not.
        assertEquals("11st 11.5lb", text(v, R.id.result_idealWeight_textView));
        assertEquals("9st6lb - 12st10.5lb", text(v, R.id.result_healthyWeight_textView));
    }
}
