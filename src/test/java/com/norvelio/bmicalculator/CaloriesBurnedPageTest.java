/*
 * UI tests for the calories-burned tab, where activities are entered through a dialog with a
 * spinner and a minutes field and are then listed with their kcal. A row can be edited by tapping
 * it or through its menu, and deleted through the menu; the rows must survive a restart. settle
 * alternates real sleeps with looper waits so the list's background load can reach the page. save
 * fills the latest dialog, presses its positive button and settles. rows turns the laid-out list
 * into one comparable string. The last test also writes a row straight to storage and checks how
 * sex, units and an invalid age change every row.
 */
package com.norvelio.bmicalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.norvelio.bmicalculator.activities.ActivityMain;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.calories.CaloriesBurnedFragment;
import app.data.EntryWriter;
import app.model.ActivityEntry;
import data.UserProfile;

public class CaloriesBurnedPageTest extends AppTestCase {

    private static View openPage(ActivityMain main) throws InterruptedException {
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(3).select();
        // settle is used instead of one wait because the list comes from a background query that
        // runs in real time.
        settle();
        return page(main, CaloriesBurnedFragment.class).requireView();
    }

    /** Lets the loader's background query finish and its result reach the page. */
    private static void settle() throws InterruptedException {
        // Ten rounds of a 30 ms sleep followed by a wait give the worker thread time to post its
        // result and give the main thread a chance to deliver it.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            idle(600);
        }
    }

    private static AlertDialog dialog() {
        // The cast throws if the latest dialog is not an androidx AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void save(int position, String minutes) throws InterruptedException {
        ((Spinner) dialog().findViewById(R.id.spinner)).setSelection(position);
        ((TextView) dialog().findViewById(R.id.input)).setText(minutes);
        // The spinner position and the minutes are set before the click, because the click checks
        // the input; invalid minutes keep the dialog open.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    private static RecyclerView list(View page) {
        RecyclerView list = page.findViewById(R.id.recycler);
        // An exact 1000 px width and an unspecified height let the RecyclerView lay out every row;
        // without this layout pass it has no child views to read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 1000, list.getMeasuredHeight());
        return list;
    }

    /** Each row as "name duration kcal;", then the total. */
    private static String rows(View page) {
        // Each field is followed by a space and each row ends with "; ", giving for example
        // "Running 30 min 336 ; total 336".
        RecyclerView list = list(page);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            for (int id : new int[] {R.id.tvActivity, R.id.tvDuration, R.id.tvCalories}) {
                text.append(((TextView) list.getChildAt(i).findViewById(id)).getText()).append(' ');
            }
            text.append("; ");
        }
        return text + "total " + ((TextView) page.findViewById(R.id.resultTotalCals_tv)).getText();
    }

    /** Opens the row's menu and clicks its item (0 Edit, 1 Delete). */
    private static void menu(View page, int row, int item) throws InterruptedException {
        list(page).getChildAt(row).findViewById(R.id.btnMenu).performClick();
        // The short wait lets the popup window attach before the window list is read.
        idle(100);
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        // The popup is the most recently added window, so its ListView is searched in the last
        // window view; a null result fails at the click below.
        ListView items = find(windows.get(windows.size() - 1));
        // The item index is passed as both position and id.
        items.performItemClick(items.getChildAt(item), item, item);
        settle();
    }

    private static ListView find(View view) {
        // Depth-first search that returns the first ListView found, or null when the tree holds
        // none.
        if (view instanceof ListView) return (ListView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void fabAddsActivitiesEditAndDeleteReachTheListAndRowsSurviveARestart() throws Exception {
        new UserProfile(RuntimeEnvironment.getApplication()).setFirstRun(false);
        // start keeps the controller so this activity can be torn down before the restart check.
        ActivityController<ActivityMain> first = start(ActivityMain.class);
        View page = openPage(first.get());
        assertTrue(first.get().findViewById(R.id.fab).isShown());
        type(page, R.id.etAge, "30");
        type(page, R.id.etWeight, "70");
        type(page, R.id.etHeight, "175");
        // BMR 1648.75: kcal = BMR / 24 x METs x hours
        first.get().findViewById(R.id.fab).performClick();
        save(1, "30");
        // With the formula above, Running at 30 minutes gives 1648.75 / 24 × 9.8 × 0.5 = 336.6,
        // shown as 336, so spinner position 1 is Running.
        assertEquals("Running 30 min 336 ; total 336", rows(page));
        first.get().findViewById(R.id.fab).performClick();
        save(0, "60");
        // The new row is appended below the first; Walking for 60 minutes gives 68.7 × 3.5 = 240,
        // for a total of 336 + 240 = 576.
        assertEquals("Running 30 min 336 ; Walking 60 min 240 ; total 576", rows(page));

        // Tapping a row opens the dialog filled with that row's minutes and activity.
        list(page).getChildAt(0).performClick();
        assertEquals("30", ((TextView) dialog().findViewById(R.id.input)).getText().toString());
        assertEquals(1, ((Spinner) dialog().findViewById(R.id.spinner)).getSelectedItemPosition());
        save(1, "60");
        // The edit replaces the row in place: 60 minutes of Running gives 673, and the total is
        // 673 + 240 = 913.
        assertEquals("Running 60 min 673 ; Walking 60 min 240 ; total 913", rows(page));
        menu(page, 0, 0);
        assertTrue(dialog().isShowing());
        assertEquals("60", ((TextView) dialog().findViewById(R.id.input)).getText().toString());
        // Menu item 0 opens the same prefilled dialog; cancelling it must leave the list
        // unchanged.
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Menu item 1 on the second row deletes Walking.
        menu(page, 1, 1);
        assertEquals("Running 60 min 673 ; total 673", rows(page));

        // The first activity is destroyed before the second starts, so the rows must come from
        // storage.
        first.pause().stop().destroy();
        assertEquals("Running 60 min 673 ; total 673", rows(openPage(startMain())));
    }

    @Test
    public void dialogStaysOpenWithTheInvalidInputMessageForZeroOrEmptyMinutes() throws Exception {
        ActivityMain main = startMain();
        View page = openPage(main);
        for (String minutes : new String[] {"0", ""}) {
            main.findViewById(R.id.fab).performClick();
            // Spinner position 2 is chosen, and zero or empty minutes must be rejected.
            save(2, minutes);
            assertTrue(dialog().isShowing());
            assertEquals(main.getString(R.string.msg_invalid_input),
                    ((TextInputLayout) dialog().findViewById(R.id.inputLayout)).getError());
            // The dialog is dismissed so the next round's FAB click opens a new dialog.
            dialog().dismiss();
        }
        // With nothing saved the list is empty and only the total remains.
        assertEquals("total 0", rows(page));
    }

    @Test
    public void bmrFollowsSexAndUnitsAndAnInvalidAgeZeroesEveryRow() throws Exception {
        UserProfile profile = new UserProfile(RuntimeEnvironment.getApplication());
        profile.setWeightUnit(41);
        profile.setHeightUnit(43);
        ActivityEntry running = new ActivityEntry();
        running.setActivityType(2);
        running.setDuration(60);
        // The row is saved before the activity starts, so the page's first load lists it; type 2
        // is shown as Running.
        EntryWriter.save(RuntimeEnvironment.getApplication(), running);
        View page = openPage(startMain());
        type(page, R.id.etAge, "40");
        type(page, R.id.etWeight, "220.5");
        type(page, R.id.etHeight, "6");
        type(page, R.id.etInches, "0");
        page.findViewById(R.id.btnFemale).performClick();
        settle();
        // 100 kg, 182.88 cm: BMR 1782 for a woman, 1948 for a man
        assertEquals("Running 60 min 727 ; total 727", rows(page));
        page.findViewById(R.id.btnMale).performClick();
        settle();
        assertEquals("Running 60 min 795 ; total 795", rows(page));
        // An age of 5 is rejected: every row shows "-", the total falls to 0 and the age field
        // carries the error.
        type(page, R.id.etAge, "5");
        settle();
        assertEquals("Running 60 min - ; total 0", rows(page));
        assertEquals(page.getContext().getString(R.string.msg_invalid_input),
                ((TextInputLayout) page.findViewById(R.id.inputLayoutAge)).getError());
    }
}
