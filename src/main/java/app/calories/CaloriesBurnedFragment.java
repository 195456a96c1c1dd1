/*
 * Shows a form for age, weight, height and sex, lists stored physical activities loaded through a
 * cursor loader, and prices each activity plus a total from a resting energy figure built from the
 * form. loadData fills the fields from UserProfile with text watchers detached, then setGender
 * requests loader 11. Each finished load is held for 500 ms before updateRunnable turns the cursor
 * into entries and showResults rebuilds the adapter and total. Typing schedules a profile save 400
 * ms later and asks the loader again. Adding, editing or deleting an activity goes through a
 * dialog or the content resolver and restarts the loader, so the list and total are recomputed.
 */
package app.calories;

import results.DialogResult;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.core.os.HandlerCompat;

import com.norvelio.bmicalculator.R;
import com.norvelio.bmicalculator.activities.ActivityMain;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.ads.HostCallback;
import app.bmi.BmiCalculator;
import app.bmi.ThemeUtils;
import app.bmi.UnitConverter;
import listeners.DataRefreshListener;
import listeners.ListListener;
import app.data.BurnedContract;
import app.data.CaloriesBurnedStore;
import app.data.EntryWriter;
import app.divider.DividerDecoration;
import app.model.ActivityEntry;
import data.InputParser;
import data.UserProfile;
import app.ui.activity.BurnedActivityAdapter;
import localization.AppLocale;

import dialogs.MessageDialog;
import dialogs.PhysicalActivityDialog;

import java.util.List;

public class CaloriesBurnedFragment extends BaseFragment
implements TextWatcher,
View.OnClickListener,
LoaderManager.LoaderCallbacks,
BurnedActivityAdapter.ActivityListener,
DataRefreshListener,
ListListener,
PhysicalActivityDialog.Listener {


    // objects
    private UserProfile profile;
    /**
     * Turns the loaded cursor into the activity list that showResults prices.
     */
    private CaloriesBurnedStore dataSource = new CaloriesBurnedStore();
    /**
     * Bound to the main looper, so both runnables run on the UI thread and may touch views. Each
     * debounce cancels only its own runnable, so a pending save and a pending recompute do not
     * cancel each other.
     */
    private Handler handler;
    /**
     * Latest cursor from the loader. It stays null until the first load, which updateRunnable
     * checks for.
     */
    private Cursor cursor;

    // views
    private EditText ageInput, weightInput, heightInput, inchesInput, stonesInput;
    private TextInputLayout ageLayout, weightLayout, heightLayout,
            inchesLayout, stonesLayout;
    private TextView resultTotal;
    private ImageButton maleButton, femaleButton;
    private MaterialCardView recyclerCard;

    // adapter
    private BurnedActivityAdapter adapter;
    // recycler
    private RecyclerView recycler;


    // values
    private Boolean isFemale;

    /**
     * Runs 500 ms after a load. The fragment may have been detached by then, and showResults needs
     * its resources and views, hence the isAdded check.
     */
    Runnable updateRunnable = new Runnable() {
        @Override
        public void run() {
            if (cursor == null) return;

            if (isAdded()) {
                showResults(dataSource.readEntries(cursor));
            }
        }
    };

    Runnable saveRunnable = new Runnable() {
        @Override
        public void run() {
            saveData();
        }
    };

   /*
    * activity life cycle
    *******************************************************************************************************************/

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_calories_burned, container, false);


        // Created here, so onTextChanged, onCursorLoaded and onResume rely on onCreateView having
        // run first.
        handler = new Handler(Looper.getMainLooper());
        profile = new UserProfile(context);


        // Must come before applyUnitVisibility, which sets helper text and focus order on the
        // views bound here.
        bindViews(rootView);

        // This private method is called only here, so the unit layout is fixed for the life of
        // this view.
        applyUnitVisibility();

        // Without this flag onCreateOptionsMenu is not called and the info item never appears.
        setHasOptionsMenu(true);

        // Registering as the page listener lets the host pass fab taps to onActionClick here.
        if (context instanceof ActivityMain) {
            ((ActivityMain) context).setPageListener(this);
        }

        return rootView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_fragment_info, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_info) {

            // onInfoRequested is handed to the dialog as its callback.
            new MessageDialog(context, context.getResources().getString(R.string.screen_title_calories_burned),
                    context.getResources().getString(R.string.msg_info_calories_burned), this::onInfoRequested).show();
        }
        return super.onOptionsItemSelected(item);
    }

    private void bindViews(View rootView) {
        {
            // inputLayouts
            ageLayout = rootView.findViewById(R.id.inputLayoutAge); // Age
            weightLayout = rootView.findViewById(R.id.inputLayoutWeight); // Weight
            stonesLayout = rootView.findViewById(R.id.inputLayoutStones);
            heightLayout = rootView.findViewById(R.id.inputLayoutHeight); // Height
            inchesLayout = rootView.findViewById(R.id.inputLayoutInches);
        }

        {
            // Age, weight, height
            ageInput = rootView.findViewById(R.id.etAge); // Age

            weightInput = rootView.findViewById(R.id.etWeight); // Weight
            stonesInput = rootView.findViewById(R.id.etStones);

            heightInput = rootView.findViewById(R.id.etHeight); // Height
            inchesInput = rootView.findViewById(R.id.etInches);
        }

        {
            // Image buttons
            femaleButton = rootView.findViewById(R.id.btnFemale);
            maleButton = rootView.findViewById(R.id.btnMale);

            //Set on click for both gender buttons
            femaleButton.setOnClickListener(this);
            maleButton.setOnClickListener(this);
        }

        {
            resultTotal = rootView.findViewById(R.id.resultTotalCals_tv);

            recyclerCard = rootView.findViewById(R.id.recyclerCard);

            // recycler for inflating cals burned values
            recycler = rootView.findViewById(R.id.recycler);
        }

        recycler.setHasFixedSize(false);

        recycler.setNestedScrollingEnabled(false);

        // The last item gets no divider, so the card does not end with a stray line.
        DividerDecoration divider = new DividerDecoration(requireContext(), 1);
        divider.setDividerColor(ThemeUtils.getThemeColor(requireContext(), R.attr.dividerColor));

        divider.setLastItemDecorated(false);

        recycler.addItemDecoration(divider);

        LinearLayoutManager recyclerLayoutManager;
        // GridLayoutManager extends LinearLayoutManager, so one variable holds either a two-column
        // grid on landscape tablets or a single list.
        if (context.getResources().getBoolean(R.bool.isTabletInLandscape)) {
            recyclerLayoutManager = new GridLayoutManager(context, 2);
        } else {
            recyclerLayoutManager = new LinearLayoutManager(context);
        }

        recycler.setLayoutManager(recyclerLayoutManager);
    }

    /**
     * Asks the host to show an interstitial when it implements HostCallback. The null result
     * carries no dialog outcome.
     */
    private DialogResult onInfoRequested() {
        FragmentActivity activity = this.requireActivity();

        if (activity instanceof HostCallback) {
            ((HostCallback) activity).showInterstitial();
        }

        return null;
    }

    private void loadData() {
        // Detached so the setText calls below do not reach onTextChanged, which would schedule a
        // save of the values just read and request the loader again.
        toggleTextWatchers(false);
        isFemale = profile.isFemale();

        // Age
        ageInput.setText(profile.getAge()); // Age

        // Weight in kilograms.
        if (profile.getWeightUnit() == 40) {
            weightInput.setText(profile.getWeightKg());
        }

        // Weight in pounds.
        if (profile.getWeightUnit() == 41) {
            weightInput.setText(profile.getWeightLb());
        }

        // Weight in stones and pounds.
        if (profile.getWeightUnit() == 42) {
            // In stones mode both fields are filled, and weightInput holds the pounds part.
            stonesInput.setText(profile.getWeightStones());
            weightInput.setText(profile.getWeightLb());
        }

        // Height in centimeters
        if (profile.getHeightUnit() == 44) {
            heightInput.setText(profile.getHeightCm());
        }

        // Height in feet and inches.
        if (profile.getHeightUnit() == 43) {
            heightInput.setText(profile.getHeightFeet());
            inchesInput.setText(profile.getHeightInches());
        }

        // Reattached only after every field is set, so later user edits are saved again.
        toggleTextWatchers(true);

        // setGender also requests the activity loader, so reloading the form brings a fresh
        // recompute.
        setGender(isFemale);

        Log.d("pagerDelay", "CaloriesBurned loadData: ");
    }

    /**
     * Updates both buttons, stores the choice and requests loader 11. When that loader already has
     * data, initLoader hands the same cursor back to onLoadFinished, so a gender tap recomputes
     * every entry with the other formula.
     */
    private void setGender(boolean isFemale) {
        this.isFemale = isFemale;

        //Apply selected background to female icon and unselect male
        femaleButton.setActivated(this.isFemale);
        //Apply selected background to male icon and unselect female
        maleButton.setActivated(!this.isFemale);

        getLoaderManager().initLoader(11, null, this); // Load activities

        profile.setFemale(this.isFemale);
    }

    /**
     * Calls must alternate. Adding twice registers this watcher twice, and each text change then
     * schedules the same work twice.
     */
    private void toggleTextWatchers(boolean bActivate) {
        if (bActivate) {
            ageInput.addTextChangedListener(this); // Age
            weightInput.addTextChangedListener(this); // Weight
            stonesInput.addTextChangedListener(this);
            heightInput.addTextChangedListener(this); // Height
            inchesInput.addTextChangedListener(this);
        } else {
            ageInput.removeTextChangedListener(this); // Age
            weightInput.removeTextChangedListener(this); // Weight
            stonesInput.removeTextChangedListener(this);
            heightInput.removeTextChangedListener(this); // Height
            inchesInput.removeTextChangedListener(this);
        }
    }

    /**
     * Each unit code toggles the extra field, sets the unit helper text and wires keyboard
     * navigation through the visible fields.
     */
    private void applyUnitVisibility() {
        // Weight in kilograms.
        if (profile.getWeightUnit() == 40) {
            stonesLayout.setVisibility(View.GONE);
            weightLayout.setHelperText(getString(R.string.units_kilogram_abbreviation));
        }

        // Weight in pounds.
        if (profile.getWeightUnit() == 41) {
            stonesLayout.setVisibility(View.GONE);
            weightLayout.setHelperText(getString(R.string.units_pound_abbreviation));
        }

        // Weight in stones and pounds.
        if (profile.getWeightUnit() == 42) {
            stonesLayout.setVisibility(View.VISIBLE);
            stonesLayout.setHelperText(getString(R.string.units_stones_abbreviation));
            // In stones mode focus moves from age to stones, which comes before the pounds field.
            ageInput.setNextFocusForwardId(stonesInput.getId());
            weightLayout.setHelperText(getString(R.string.units_pound_abbreviation));
        }

        // Height in centimeters
        if (profile.getHeightUnit() == 44) {
            inchesLayout.setVisibility(View.GONE);
            heightLayout.setHelperText(getString(R.string.units_centimeters_abbreviation));
            // With centimetres the height field is the last one, so the keyboard shows Done.
            heightInput.setImeOptions(EditorInfo.IME_ACTION_DONE | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        }

        // Height in feet and inches.
        if (profile.getHeightUnit() == 43) {
            inchesLayout.setVisibility(View.VISIBLE);
            heightLayout.setHelperText(getString(R.string.units_feet_abbreviation));
            inchesLayout.setHelperText(getString(R.string.units_inches_abbreviation));
            // Feet lead to inches with Next, and inches end with Done.
            heightInput.setImeOptions(EditorInfo.IME_ACTION_NEXT | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
            heightInput.setNextFocusForwardId(inchesInput.getId());
            inchesInput.setImeOptions(EditorInfo.IME_ACTION_DONE | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        }
    }

    private void showResults(final List activityList) {
        // Stays 0 when validation fails, so each entry is still priced but from a zero base.
        double bmrKcal = 0;

        if (validateInput()) {
            // The cast truncates, so an age of 34.9 counts as 34.
            int ageValue = (int) InputParser.parseDouble(ageInput); // Age

            double userWeight;
            double userHeight; // Height.

            // Get the weight in kilograms.
            if (profile.getWeightUnit() == 40) {
                userWeight = InputParser.parseDouble(weightInput);
            } else if (profile.getWeightUnit() == 41) {
                userWeight = UnitConverter.poundsToKg((float) InputParser.parseDouble(weightInput));
            } else {
                // Any weight unit other than the two codes above is read as stones plus pounds.
                userWeight = UnitConverter.stonesPoundsToKg((float) InputParser.parseDouble(stonesInput), (float) InputParser.parseDouble(weightInput));
            }

            // Get the height in centimeters.
            if (profile.getHeightUnit() == 44) {
                userHeight = InputParser.parseDouble(heightInput);
            } else {
                // Any height unit other than 44 is read as feet plus inches.
                userHeight = UnitConverter.feetInchesToCm((float) InputParser.parseDouble(heightInput), (float) InputParser.parseDouble(inchesInput));
            }

            //a little bit different for male and female
            if (this.isFemale) {
                // Example: 60 kg, 165 cm, age 30 gives 600 + 1031.25 - 150 - 161 = 1320.25. The
                // male branch gives 1486.25 for the same values.
                bmrKcal = 10 * userWeight + 6.25 * userHeight - 5 * ageValue - 161;
            } else {
                bmrKcal = 10 * userWeight + 6.25 * userHeight - 5 * ageValue + 5;
            }
        }

        // update the burned calories of each activity and the total
        int totalKcalBurn = 0;

        if (activityList != null) {
            for (Object obj : activityList) {
                ActivityEntry entry = (ActivityEntry) obj;

                // Each entry is priced from the base figure, the MET value for its activity type
                // and its duration. The value is stored on the entry so the adapter can display
                // it.
                entry.setCalories(BmiCalculator.computeCalories(bmrKcal,
                        ActivityEntry.getMets(entry.getActivityType()), entry.getDuration()));
                // The running total is an int, so each entry's getCalories value is added as
                // an integer.
                totalKcalBurn += entry.getCalories();
            }

            // A new adapter is built on every recompute instead of updating the old one, so the
            // list always matches the latest cursor.
            adapter = new BurnedActivityAdapter(context, activityList, this);

            recycler.setAdapter(adapter);
        }

        // Formatted with the app locale so the digits match the rest of the screen.
        resultTotal.setText(String.format(AppLocale.INSTANCE.getLocale()
                , "%d", totalKcalBurn));

    }

    /**
     * Checks that age, weight and height are present and that the age is usable. An age strictly
     * between 0 and 7, such as 5, is marked with an error. Age 0 passes that check, but an empty
     * age field fails the final check.
     */
    private boolean validateInput() {
        boolean isNumber;
        String errorMessage = getString(R.string.msg_invalid_input);

        // Cleared on every call, so the error stays only while the age is still out of range.
        ageLayout.setErrorEnabled(false); // Age

        if (InputParser.parseDouble(ageInput) < 7 && InputParser.parseDouble(ageInput) > 0) { // Age
            isNumber = false;
            ageLayout.setErrorEnabled(true);
            ageLayout.setError(null); // Age
            ageLayout.setError(errorMessage); // Age
        } else {
            isNumber = true;
        }

        // Only age, weight (stones or pounds in stones mode) and the main height field must be
        // non-empty. The inches field is not checked.
        return isNumber && !ageInput.getText().toString().trim().isEmpty()
                && !(weightInput.getText().toString().trim().isEmpty()
                        && (profile.getWeightUnit() != 42 || stonesInput.getText().toString().trim().isEmpty()))
                && !heightInput.getText().toString().trim().isEmpty();
    }

    /**
     * Called from onLoadFinished with each new cursor.
     */
    public void onCursorLoaded(Loader loader, Cursor data) {
        this.cursor = data;

        // Debounce the result update
        handler.removeCallbacks(updateRunnable);
        // Repeated loads within 500 ms collapse into a single recompute.
        handler.postDelayed(updateRunnable, 500);

        // Visibility follows the row count at once, before the delayed recompute.
        if (data != null && data.getCount() > 0) {
            recycler.setVisibility(View.VISIBLE);
        } else {
            recycler.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoaderReset(Loader loader) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The profile is written 400 ms after the last keystroke instead of on every character.
        handler.removeCallbacks(saveRunnable);
        handler.postDelayed(saveRunnable, 400);

        // When loader 11 already has data, this hands the cursor back and leads to a recompute
        // with the edited values.
        getLoaderManager().initLoader(11, null, this);
    }

    /**
     * Stores the raw field text in the profile's current units, following the same unit branches
     * as loadData.
     */
    public void saveData() {
        profile.setAge(ageInput.getText().toString()); // Age

        // Weight in kilograms.
        if (profile.getWeightUnit() == 40) {
            profile.setWeightKg(weightInput.getText().toString());
        }

        // Weight in pounds.
        if (profile.getWeightUnit() == 41) {
            profile.setWeightLb(weightInput.getText().toString());
        }

        // Weight in stones and pounds
        if (profile.getWeightUnit() == 42) {
            profile.setWeightStones(stonesInput.getText().toString());
            profile.setWeightLb(weightInput.getText().toString());
        }

        // Height in centimeters
        if (profile.getHeightUnit() == 44) {
            profile.setHeightCm(heightInput.getText().toString());
        }

        // Height in feet and inches.
        if (profile.getHeightUnit() == 43) {
            profile.setHeightFeet(heightInput.getText().toString());
            profile.setHeightInches(inchesInput.getText().toString());
        }

        Log.d("fuck", "Fragment_CaloriesBurned saveData: ");
    }

    @Override
    public void onSaved(ActivityEntry entry) {
        // The entry is written first, then restartLoader runs a new query. initLoader would only
        // hand back the old cursor.
        EntryWriter.save(context, entry);

        getLoaderManager().restartLoader(11, null, this);

        FragmentActivity activity = this.requireActivity();

        if (activity instanceof HostCallback) {
            ((HostCallback) activity).showInterstitial();
        }
    }

    @Override
    public void onClick(final View v) {
        // Both ids are tested separately, and any other view does nothing.
        if (v.getId() == R.id.btnFemale) {
            setGender(true);
        }

        if (v.getId() == R.id.btnMale) {
            setGender(false);
        }
    }

    @Override
    public void refresh() {


        try {
            // A NullPointerException from loadData is recorded in Crashlytics and printed instead
            // of ending the app.
            loadData();
        } catch (NullPointerException ex) {
            //Use crashlytics for troubleshooting
            FirebaseCrashlytics.getInstance().recordException(ex);
            ex.printStackTrace();
        }
    }

    @Override
    public Loader onCreateLoader(int id, Bundle args) {
        // Queries the whole burned-activities table, with the lowest _id first.
        final CursorLoader cursorLoader = new CursorLoader(context);

        cursorLoader.setUri(BurnedContract.CONTENT_URI);
        cursorLoader.setSortOrder("_id ASC");

        return cursorLoader;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A save still waiting in the debounce is written first, so the reload keeps the last edits.
        if (HandlerCompat.hasCallbacks(handler, saveRunnable)) {
            handler.removeCallbacks(saveRunnable);
            saveData();
        }

        try {
            loadData();
        } catch (NullPointerException ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
            ex.printStackTrace();
        }

        // The first call creates loader 11. Later calls reuse it and hand back its data.
        getLoaderManager().initLoader(11, null, this);
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        // The callbacks are raw-typed, so the result arrives as Object and is cast to the cursor
        // the CursorLoader returns.
        onCursorLoaded(loader, (Cursor) data);
    }

    @Override
    public void onActivityDelete(long id) {
        // The row is addressed both by an id appended to the URI and by an _id selection, and the
        // loader is then restarted so the list drops the row.
        Uri uri = Uri.withAppendedPath(BurnedContract.CONTENT_URI,
                String.valueOf(id));
        String selection = "_id = "
                + uri.getLastPathSegment();

        context.getContentResolver().delete(uri, selection, null);

        getLoaderManager().restartLoader(11, null, this);
    }

    @Override
    public void onActivityClick(ActivityEntry entry) {
        // An existing entry opens the dialog for editing. A null entry, in onActionClick, opens
        // it for a new activity.
        new PhysicalActivityDialog(context, this, entry).show();
    }

    @Override
    public void onActionClick() {
        // A null entry opens the dialog to create a new activity, and its result arrives in
        // onSaved.
        new PhysicalActivityDialog(context, this, null)
                .show();
    }



}
