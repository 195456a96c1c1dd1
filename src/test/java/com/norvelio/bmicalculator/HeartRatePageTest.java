/*
 * UI tests for the heart-rate tab. Each test types an age, taps a sex button, waits and checks the
 * maximum heart rate, the training-zone ranges and the zone icons. An age under seven shows an
 * error and leaves the last result in place. The age typed last must come back after a restart.
 */
package com.norvelio.bmicalculator;

import static com.norvelio.bmicalculator.BodyFatPageTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.norvelio.bmicalculator.activities.ActivityMain;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.calories.HeartRateFragment;

public class HeartRatePageTest extends AppTestCase {

    private static View open(ActivityMain main) {
        return BodyFatPageTest.open(main, 4, HeartRateFragment.class);
    }

    @Test
    public void womanOfThirtyGetsMaximumAndZones() {
        ActivityMain main = startMain();
        View v = open(main);
        type(v, R.id.etAge, "30");
        v.findViewById(R.id.btnFemale).performClick();
        idle(600);
        assertEquals("184.7", text(v, R.id.result_maxBpm_tv));
        // Zones are percentages of the maximum, rounded: 0.5 × 184.7 = 92.35 becomes 92 and 0.6 ×
        // 184.7 = 110.8 becomes 111; 90–100% gives 166 - 185.
        assertEquals("92 - 111", text(v, R.id.heart_zone_5060_result_tv));
        assertEquals("166 - 185", text(v, R.id.heart_zone_90100_result_tv));
        for (int id : new int[]{R.id.heart_zone_5060_name, R.id.heart_zone_6070_name, R.id.heart_zone_7080_name,
                R.id.heart_zone_8090_name, R.id.heart_zone_90100_name}) {
            // Index 0 of getCompoundDrawables is the left drawable, and each zone name must have
            // one.
            assertNotNull(((TextView) v.findViewById(id)).getCompoundDrawables()[0]);
        }

        assertEquals(1, closeInfoDialog(main));
        assertEquals(main.getString(R.string.msg_info_heart_rate), text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.message));
    }

    @Test
    public void manUsesHisCurveAgeUnderSevenIsFlaggedAndAgeIsRestored() {
        View v = open(startMain());
        type(v, R.id.etAge, "30");
        v.findViewById(R.id.btnMale).performClick();
        idle(600);
        // The same age gives a higher maximum for a man, 187.5 against 184.7.
        assertEquals("187.5", text(v, R.id.result_maxBpm_tv));

        type(v, R.id.etAge, "5");
        idle(600);
        TextInputLayout age = v.findViewById(R.id.inputLayoutAge);
        assertEquals(v.getContext().getString(R.string.msg_invalid_input), age.getError());
        // The invalid age leaves the previous maximum on screen instead of clearing it.
        assertEquals("187.5", text(v, R.id.result_maxBpm_tv));
        type(v, R.id.etAge, "60");
        idle(600);
        // A valid age clears the error again.
        assertNull(age.getError());

        v = open(startMain());
        assertEquals("60", text(v, R.id.etAge));
        idle(600);
        // The restored age of 60 gives 165.4 for a man.
        assertEquals("165.4", text(v, R.id.result_maxBpm_tv));
    }
}
