/*
 * Checks a plain start of the main screen: the BMI title, five tabs each with an icon, and the
 * age, weight and height fields on screen. isShown needs every ancestor visible, not only the
 * field itself.
 */
package com.norvelio.bmicalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.norvelio.bmicalculator.activities.ActivityMain;

import org.junit.Test;

import app.calories.BmiFragment;

public class StartTest extends AppTestCase {

    @Test
    public void mainScreenStartsWithToolbarFiveTabsAndTheBmiPage() {
        ActivityMain main = startMain();
        assertEquals(main.getString(R.string.screen_title_bmi), main.getSupportActionBar().getTitle());
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        assertEquals(5, tabs.getTabCount());
        for (int i = 0; i < 5; i++) assertNotNull(tabs.getTabAt(i).getIcon());
        View bmi = page(main, BmiFragment.class).requireView();
        assertTrue(bmi.findViewById(R.id.etAge).isShown());
        assertTrue(bmi.findViewById(R.id.etWeight).isShown());
        assertTrue(bmi.findViewById(R.id.etHeight).isShown());
    }
}
