/*
 * Computes daily calorie figures from age, sex, weight, height and an activity level, and keeps
 * those inputs in a UserProfile. onCreateView binds the views, applies the stored activity level
 * and shows only the weight and height fields the profile's units need. onResume and refresh
 * reload the saved text with the text watchers detached, then reattach them. Each edit or button
 * tap restarts a 500 ms main-thread delay before calcRunnable validates and recomputes, and text
 * edits also restart a 400 ms delay before saveData writes the fields back; both delays share one
 * handler, so only the last request of a burst runs.
 */
package app.calories;

import results.DialogResult;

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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.core.os.HandlerCompat;

import app.ads.HostCallback;
import app.bmi.UnitConverter;

import com.norvelio.bmicalculator.R;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dialogs.MessageDialog;

import data.InputParser;
import data.UserProfile;

import listeners.DataRefreshListener;

import localization.AppLocale;

public class DailyCaloriesFragment extends BaseFragment implements DataRefreshListener, TextWatcher, View.OnClickListener {


    private TextView bmrResult;
    private TextView maintainResult;
    private TextView lossResult;
    private TextView gainResult;
    private TextView fastLossResult;

    private TextInputLayout ageLayout;
    private TextInputLayout weightLayout;
    private TextInputLayout heightLayout;

    private EditText ageInput;
    private EditText weightInput;
    private EditText heightInput;

    /**
     * Boxed sex flag, set from the profile in loadData or by the sex buttons and read by
     * calcRunnable to pick the formula and the calorie floor.
     */
    private Boolean female;
    private ImageButton femaleButton;
    private ImageButton maleButton;

    /**
     * Multiplier applied to BMR; it stays 0 until setActivityLevel receives one of the levels 301
     * to 305.
     */
    private float activityFactor = 0;
    private ImageButton sedentaryButton;
    private ImageButton lightButton;
    private ImageButton moderateButton;
    private ImageButton veryActiveButton;
    private ImageButton extremeButton;
    private TextView activityLabel;


    private TextInputLayout stonesLayout;
    private TextInputLayout inchesLayout;
    private EditText stonesInput;
    private EditText inchesInput;
    private UserProfile profile;
    /**
     * Main-thread handler shared by the calculation and save delays; removeCallbacks on it cancels
     * only what was posted here.
     */
    private Handler handler;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_daily_calories, container, false);
        // Built from the inherited context, which must already be set when the view is created.
        profile = new UserProfile(context);
        handler = new Handler(Looper.getMainLooper());

        bindViews(rootView);
        // Applying the stored level here sets the factor and the activated button before any
        // calculation can run.
        setActivityLevel(profile.getActivityLevel());
        // Field visibility and hints are set only here, so a change of units shows up only when
        // the view is created again.
        updateHints();

        setHasOptionsMenu(true);
        return rootView;
    }

    private void bindViews(View rootView) {
        //TextInputLayouts
        ageLayout = rootView.findViewById(R.id.inputLayoutAge);
        weightLayout = rootView.findViewById(R.id.inputLayoutWeight);
        stonesLayout = rootView.findViewById(R.id.inputLayoutStones);
        heightLayout = rootView.findViewById(R.id.inputLayoutHeight);
        inchesLayout = rootView.findViewById(R.id.inputLayoutInches);
        //EditText
        ageInput = rootView.findViewById(R.id.etAge);
        weightInput = rootView.findViewById(R.id.etWeight);
        stonesInput = rootView.findViewById(R.id.etStones);
        heightInput = rootView.findViewById(R.id.etHeight);
        inchesInput = rootView.findViewById(R.id.etInches);
        // Activity level label
        activityLabel = rootView.findViewById(R.id.activityLabel);
        // TextViews for results
        bmrResult = rootView.findViewById(R.id.BMR_result_textView);
        maintainResult = rootView.findViewById(R.id.maintaineWeightResult_textView);
        lossResult = rootView.findViewById(R.id.smoothWeightLossResult_textView);
        fastLossResult = rootView.findViewById(R.id.fastWeightLoosResult_textView);
        gainResult = rootView.findViewById(R.id.smoothWeightGainResult_textView);
        // Activity level calc
        sedentaryButton = rootView.findViewById(R.id.activ_sedantery);
        // Every button shares this fragment as its listener; onClick tells them apart by view id.
        sedentaryButton.setOnClickListener(this);
        lightButton = rootView.findViewById(R.id.activ_light);
        lightButton.setOnClickListener(this);
        moderateButton = rootView.findViewById(R.id.activ_moderate);
        moderateButton.setOnClickListener(this);
        veryActiveButton = rootView.findViewById(R.id.activ_very);
        veryActiveButton.setOnClickListener(this);
        extremeButton = rootView.findViewById(R.id.activ_extreme);
        extremeButton.setOnClickListener(this);
        // Sex calc
        femaleButton = rootView.findViewById(R.id.btnFemale);
        femaleButton.setOnClickListener(this);

        maleButton = rootView.findViewById(R.id.btnMale);
        maleButton.setOnClickListener(this);

    }

    /**
     * Callback passed to the info dialog: asks the host activity for an interstitial if it
     * implements HostCallback, then returns null as the dialog result. requireActivity throws if
     * the fragment is detached.
     */
    private DialogResult notifyHost() {
        FragmentActivity activity = requireActivity();
        if (activity instanceof HostCallback) {
            ((HostCallback) activity).showInterstitial();
        }
        return null;
    }

    /**
     * Чтение сохранненых значений для полей
     */
    private void loadData() {
        // Watchers come off before the setText calls below; otherwise each programmatic change
        // would fire onTextChanged and schedule a save while the fields are only partly filled.
        setWatchersEnabled(false);
        female = profile.isFemale();
        ageInput.setText(profile.getAge());

        // Weight units: 40 kg, 41 lb, 42 st + lb; height units: 44 cm, 43 ft + in
        if (profile.getWeightUnit() == 40)
            weightInput.setText(profile.getWeightKg());

        if (profile.getWeightUnit() == 41)
            weightInput.setText(profile.getWeightLb());

        // Stones mode fills two boxes: whole stones in the stones box and the remaining pounds in
        // the weight box.
        if (profile.getWeightUnit() == 42) {
            stonesInput.setText(profile.getWeightStones());
            weightInput.setText(profile.getWeightLb());
        }

        if (profile.getHeightUnit() == 44)
            heightInput.setText(profile.getHeightCm());

        if (profile.getHeightUnit() == 43) {
            heightInput.setText(profile.getHeightFeet());
            inchesInput.setText(profile.getHeightInches());
        }

        // This is the only place the watchers are attached, so the fields stay silent until the
        // first load.
        setWatchersEnabled(true);
        // Called after the watchers return; setFemale schedules the first calculation for the
        // loaded values and writes the sex back to the profile.
        setFemale(female);
        Log.d("fuck", "FragmentDailyCalories loadData: ");
    }

    // Set the female and male buttons.
    private void setFemale(boolean isFemale) {
        female = isFemale;
        femaleButton.setActivated(isFemale);
        maleButton.setActivated(!isFemale);
        // Each tap or load restarts the calculation delay, so results follow the new sex.
        scheduleCalculation();
        profile.setFemale(isFemale);
    }

    /**
     * Every call site pairs a removal with a later add, keeping this fragment registered once per
     * field.
     */
    private void setWatchersEnabled(boolean enabled) {
        if (enabled) {
            ageInput.addTextChangedListener(this);
            weightInput.addTextChangedListener(this);
            stonesInput.addTextChangedListener(this);
            heightInput.addTextChangedListener(this);
            inchesInput.addTextChangedListener(this);
        } else {
            ageInput.removeTextChangedListener(this);
            weightInput.removeTextChangedListener(this);
            stonesInput.removeTextChangedListener(this);
            heightInput.removeTextChangedListener(this);
            inchesInput.removeTextChangedListener(this);
        }
    }

    private void updateHints() {
        if (profile.getWeightUnit() == 40) {
            stonesLayout.setVisibility(View.GONE);
            weightLayout.setHelperText(getString(R.string.units_kilogram_abbreviation));
        }

        if (profile.getWeightUnit() == 41) {
            stonesLayout.setVisibility(View.GONE);
            weightLayout.setHelperText(getString(R.string.units_pound_abbreviation));
        }

        if (profile.getWeightUnit() == 42) {
            stonesLayout.setVisibility(View.VISIBLE);
            stonesLayout.setHelperText(getString(R.string.units_stones_abbreviation));
            // In stones mode the keyboard's forward action from age moves to the stones box.
            ageInput.setNextFocusForwardId(stonesInput.getId());
            weightLayout.setHelperText(getString(R.string.units_pound_abbreviation));

        }

        if (profile.getHeightUnit() == 44) {
            inchesLayout.setVisibility(View.GONE);
            heightLayout.setHelperText(getString(R.string.units_centimeters_abbreviation));
            // In centimetre mode height is the last field, so the keyboard shows Done; in feet
            // mode it shows Next and forwards to inches, which then shows Done.
            heightInput.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_DONE);
        }

        if (profile.getHeightUnit() == 43) {
            inchesLayout.setVisibility(View.VISIBLE);
            heightLayout.setHelperText(getString(R.string.units_feet_abbreviation));
            inchesLayout.setHelperText(getString(R.string.units_inches_abbreviation));
            heightInput.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_NEXT);
            heightInput.setNextFocusForwardId(inchesInput.getId());
            inchesInput.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_DONE);
        }

    }

    /**
     * Schedule a calculation to be performed.
     * If a calculation is already scheduled then that one will be canceled.
     * This prevents unnecessary calculations.<br>
     * Such calculation occurs only if text inputs have valid data
     */
    private void scheduleCalculation() {
        // Nothing is queued while detached, because calcRunnable would need resources.
        if (isAdded()) {
            // Removing first keeps at most one pending calculation: three keystrokes 100 ms apart
            // run a single calculation 500 ms after the last one.
            handler.removeCallbacks(calcRunnable);
            handler.postDelayed(calcRunnable, 500);
        }
    }


    /**
     * Validate the value for age: an age above zero and below seven is shown as an error.
     * Empty age, weight or height inputs cancel the calculation.
     */

    private boolean validateInput() {

        String msgInvalidInput = getString(R.string.msg_invalid_input);

        boolean valid = true;

        // Clears any earlier error first, so a corrected age loses its message.
        ageLayout.setErrorEnabled(false);
        // Example: age 5 shows the error and blocks the result; age 7 or more passes.
        if (InputParser.parseDouble(ageInput) < 7 && InputParser.parseDouble(ageInput) > 0) {
            ageLayout.setErrorEnabled(true);
            ageLayout.setError(null);
            ageLayout.setError(msgInvalidInput);
            valid = false;
        }

        // Only the main fields are required; in stones mode stones or pounds will do. An empty
        // stones, pounds or inches field beside a filled one still lets the calculation run.
        if (ageInput.getText().toString().trim().isEmpty()
                || weightInput.getText().toString().trim().isEmpty()
                        && (profile.getWeightUnit() != 42 || stonesInput.getText().toString().trim().isEmpty())
                || heightInput.getText().toString().trim().isEmpty()) {
            // An empty required field gives no error text; calcRunnable just shows dashes.
            valid = false;
        }

        return valid;
    }

    /**
     * Saving data assist method
     */
    public void saveData() {
        // The age is stored as the raw text of the field, including an empty string.
        profile.setAge(ageInput.getText().toString());

        // Only fields for the current units are written; values stored for other units are not
        // touched by this method.
        if (profile.getWeightUnit() == 40)
            profile.setWeightKg(weightInput.getText().toString());

        if (profile.getWeightUnit() == 41)
            profile.setWeightLb(weightInput.getText().toString());

        if (profile.getWeightUnit() == 42) {
            profile.setWeightStones(stonesInput.getText().toString());
            profile.setWeightLb(weightInput.getText().toString());
        }

        if (profile.getHeightUnit() == 44) {
            profile.setHeightCm(heightInput.getText().toString());
        }

        if (profile.getHeightUnit() == 43) {
            profile.setHeightFeet(heightInput.getText().toString());
            profile.setHeightInches(inchesInput.getText().toString());
        }

        Log.d("fuck", "FragmentDailyCalories saveData: ");
    }


    // Activity levels: 301 sedentary, 302 light, 303 moderate, 304 very active, 305 extreme
    public void setActivityLevel(int level) {

        // A level outside 301 to 305 leaves activityFactor and the label as they were, but it is
        // still stored and every button is deactivated.
        switch (level) {
            case 301:
                activityFactor = (float) 1.2;
                activityLabel.setText(getString(
                        R.string.physical_activity_level_sedentary));
                break;
            case 302:
                activityFactor = (float) 1.375;
                activityLabel.setText(getString(
                        R.string.physical_activity_level_light));
                break;
            case 303:
                activityFactor = (float) 1.55;
                activityLabel.setText(getString(
                        R.string.physical_activity_level_moderate));

                break;
            case 304:
                activityFactor = (float) 1.725;
                activityLabel.setText(getString(
                        R.string.physical_activity_level_very_active));

                break;
            case 305:
                activityFactor = (float) 1.9;
                activityLabel.setText(getString(
                        R.string.physical_activity_level_extreme));
                break;
        }

        // Stored before the buttons update, so the choice survives even if the calculation never
        // runs.
        profile.setActivityLevel(level);

        sedentaryButton.setActivated(level == 301);
        lightButton.setActivated(level == 302);
        moderateButton.setActivated(level == 303);
        veryActiveButton.setActivated(level == 304);
        extremeButton.setActivated(level == 305);

        // Posting to the label defers the animation until the label is attached, which matters
        // when this runs from onCreateView.
        activityLabel.post(new Runnable() {
            @Override
            public void run() {
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.calorie_text_animation_ttb);
                activityLabel.startAnimation(animation);
            }
        });

    }

    /**
     * Performs calculation for daily calorie rate.
     */
    private Runnable calcRunnable = new Runnable() {
        public void run() {

            // The runnable can fire after the fragment is detached; getString in validateInput
            // would then fail, so it does nothing.
            if (isAdded()) {

                if (validateInput()) {
                    // The cast truncates, so 29.9 is used as 29.
                    int age = (int) InputParser.parseDouble(ageInput);

                    double weight;
                    // Every non-metric weight is converted to kilograms first; any unit other than
                    // 40 or 41 is read as stones plus pounds.
                    if (profile.getWeightUnit() == 40)
                        weight = InputParser.parseDouble(weightInput);
                    else if (profile.getWeightUnit() == 41)
                        weight = UnitConverter.poundsToKg((float) InputParser.parseDouble(weightInput));
                    else
                        weight = UnitConverter.stonesPoundsToKg((float) InputParser.parseDouble(stonesInput), (float) InputParser.parseDouble(weightInput));

                    double height;
                    // Heights in feet and inches are converted to centimetres, so the formula
                    // always gets kg and cm.
                    if (profile.getHeightUnit() == 44)
                        height = InputParser.parseDouble(heightInput);
                    else
                        height = UnitConverter.feetInchesToCm((float) InputParser.parseDouble(heightInput), (float) InputParser.parseDouble(inchesInput));


                    double BMR;

                    // Womens BMR
                    if (female){BMR = 10 * weight + 6.25 * height - 5 * age - 161;}
                    // Mens BMR
                    else {BMR = 10 * weight + 6.25 * height - 5 * age + 5;}

                    // Floor for the two weight-loss figures; weight gain has no floor.
                    int minCalories;
                    if (female){minCalories = 1200;}
                    else {minCalories = 1500;}

                    // The int casts truncate: 1320.25 shows as 1320.
                    bmrResult.setText(String.format(AppLocale.INSTANCE.getLocale(), "%d", (int) BMR));
                    maintainResult.setText(String.format(AppLocale.INSTANCE.getLocale(),
                            "%d", (int) (BMR * activityFactor)));

                    // Example: 1320.25 at factor 1.55 gives 2046.39, so loss is 2046 − 500 = 1546,
                    // above the 1200 floor.
                    if (BMR * activityFactor - 500 < minCalories) {
                        lossResult.setText(String.format(AppLocale.INSTANCE.getLocale(), "%d", minCalories));
                    } else {
                        lossResult.setText(String.format(AppLocale.INSTANCE.getLocale(), "%d", (int) (BMR * activityFactor - 500)));
                    }

                    // With the same numbers 2046.39 − 1000 = 1046.39 is below 1200, so fast loss
                    // shows 1200.
                    if (BMR * activityFactor - 1000 < minCalories) {
                        fastLossResult.setText(String.format(AppLocale.INSTANCE.getLocale(), "%d", minCalories));
                    } else {
                        fastLossResult.setText(String.format(AppLocale.INSTANCE.getLocale(), "%d", (int) (BMR * activityFactor - 1000)));
                    }

                    // Gain is always maintenance plus 500, e.g. 2546.
                    gainResult.setText(String.format(AppLocale.INSTANCE.getLocale(), "%d", (int) (BMR * activityFactor + 500)));

                } else {
                    // Any failed validation replaces all five results with a dash.
                    bmrResult.setText("-");
                    maintainResult.setText("-");
                    lossResult.setText("-");
                    fastLossResult.setText("-");
                    gainResult.setText("-");
                }

            }
        }
    };

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Fires for all five fields; each keystroke restarts both delays.
        scheduleCalculation();
        handler.removeCallbacks(saveRunnable);
        // The save delay is shorter than the calculation delay, so data is stored even if the
        // calculation is never reached.
        handler.postDelayed(saveRunnable, 400);
    }

    Runnable saveRunnable = new Runnable() {
        @Override
        public void run() {
            saveData();
        }
    };

    @Override
    public void onClick(View v) {

        if (v.getId() == femaleButton.getId()) {
            // setFemale already schedules a calculation, so no extra call is needed here.
            setFemale(true);
        }
        if (v.getId() == maleButton.getId()) {
            setFemale(false);
        }

        if (v.getId() == sedentaryButton.getId()) {
            // setActivityLevel does not schedule a calculation itself, so each activity button
            // does it here.
            setActivityLevel(301);
            scheduleCalculation();
        }
        if (v.getId() == lightButton.getId()) {
            setActivityLevel(302);
            scheduleCalculation();
        }
        if (v.getId() == moderateButton.getId()) {
            setActivityLevel(303);
            scheduleCalculation();
        }
        if (v.getId() == veryActiveButton.getId()) {
            setActivityLevel(304);
            scheduleCalculation();
        }
        if (v.getId() == extremeButton.getId()) {
            setActivityLevel(305);
            scheduleCalculation();
        }
    }



    @Override
    public void refresh() {
        // If a refresh arrives before the views or profile exist, the NullPointerException is
        // reported to Crashlytics instead of ending the app.
        try {
            loadData();
        } catch (NullPointerException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_fragment_info, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_info) {
            // The dialog gets notifyHost as its callback, so closing it may trigger an
            // interstitial.
            MessageDialog dialog = new MessageDialog(context, context.getResources().getString(R.string.label_section_BMR),
                    context.getResources().getString(R.string.msg_info_base_metabolic_rate), this::notifyHost);
            dialog.show();

        }
        return super.onOptionsItemSelected(item);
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
            // Reloading also reruns setFemale, which schedules a fresh calculation for the
            // restored values.
            loadData();
        } catch (NullPointerException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

}
