/*
 * Computes a body-fat percentage from the entered age, weight, height and body measurements, and
 * shows it as a level band, a bar position, a gauge and fat and lean masses. Text edits reach
 * onTextChanged, which debounces two tasks on one main-thread handler. calcTask validates the
 * inputs, converts them to kilograms and centimetres and picks the BMI-based or the
 * measurement-based formula; saveTask writes the raw text back into the UserProfile under the
 * active unit. onCreateView must create the handler and settings before bindViews, and onResume or
 * refresh reload the stored values with the text watchers detached.
 */
package app.calories;

import results.DialogResult;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.fragment.app.FragmentActivity;
import androidx.core.os.HandlerCompat;

import app.ads.HostCallback;
import app.bmi.BmiCalculator;
import app.bmi.TextAnimator;
import app.bmi.ThemeUtils;
import app.bmi.UnitConverter;
import com.norvelio.bmicalculator.R;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dialogs.MessageDialog;

import charts.FatGauge;

import data.InputParser;
import data.UserProfile;

import listeners.DataRefreshListener;

import localization.AppLocale;

import java.util.Locale;

public class BodyFatFragment extends BaseFragment implements TextWatcher, View.OnClickListener, DataRefreshListener {

    private TextView fatPercent, leanMass, fatMass;
    private FatGauge gauge;
    /**
     * Runs 500 ms after the last edit, gender change or checkbox change (see
     * scheduleRecalculation); if the inputs are invalid it clears the results instead.
     */
    private Runnable calcTask = new Runnable() {
        @Override
        public void run() {
            // The task is posted with a delay, so it can fire after the fragment is detached;
            // getView and getResources in the display methods need an attached fragment.
            if (!isAdded()) return;

            if (isInputValid()) {
                int age = (int) InputParser.parseDouble(ageInput);

                double weightKg;
                // Weight unit 40 takes the field as kilograms and 41 as pounds. Any other code
                // reads the stones field plus the weight field as pounds.
                if (settings.getWeightUnit() == 40) {
                    weightKg = InputParser.parseDouble(weightInput);
                } else if (settings.getWeightUnit() == 41) {
                    weightKg = UnitConverter.poundsToKg((float) InputParser.parseDouble(weightInput));
                } else {
                    weightKg = UnitConverter.stonesPoundsToKg((float) InputParser.parseDouble(stonesInput), (float) InputParser.parseDouble(weightInput));
                }

                double heightCm;
                double waistCm;
                double neckCm;
                double hipsCm;
                // Height unit 44 reads height, waist, neck and hips as centimetres. Any other code
                // treats the height field as feet and the inches field as extra inches, and
                // converts the three girths from inches.
                if (settings.getHeightUnit() == 44) {
                    heightCm = InputParser.parseDouble(heightInput);
                    waistCm = InputParser.parseDouble(waistInput);
                    neckCm = InputParser.parseDouble(neckInput);
                    hipsCm = InputParser.parseDouble(hipsInput);
                } else {
                    heightCm = UnitConverter.feetInchesToCm((float) InputParser.parseDouble(heightInput), (float) InputParser.parseDouble(inchesInput));
                    waistCm = UnitConverter.inchesToCm((float) InputParser.parseDouble(waistInput));
                    neckCm = UnitConverter.inchesToCm((float) InputParser.parseDouble(neckInput));
                    hipsCm = UnitConverter.inchesToCm((float) InputParser.parseDouble(hipsInput));
                }

                double fatPercentValue;
                // The BMI route uses only height, weight, age and gender; the girth values
                // computed above are ignored.
                if (settings.isFatFromBmi()) {
                    double bmi = BmiCalculator.computeBmi(heightCm, weightKg);
                    fatPercentValue = BmiCalculator.computeBodyFatFromBmi(female, age, bmi);
                } else {
                    fatPercentValue = BmiCalculator.computeBodyFat(female, heightCm, waistCm, neckCm, hipsCm);
                }
                showFatLevels(age, fatPercentValue, female);

                showResultValues(weightKg, fatPercentValue);
            } else {
                clearResultViews();
            }
        }
    };

    /**
     * Resets only the text views to placeholders; it is used when validation fails and whenever
     * the BMI checkbox flips.
     */
    private void clearResultViews() {
        fatLevelLow.setText("-");
        fatLevelNormal.setText("-");
        fatLevelHigh.setText("-");
        fatLevelVeryHigh.setText("-");
        fatPercent.setText("0.0");
        leanMass.setText("-");
        fatMass.setText("-");
    }

    /**
     * Boxed so it stays null until loadFromSettings reads the stored gender; the checkbox listener
     * checks for null because it can run before that.
     */
    private Boolean female;
    private ImageButton femaleButton, maleButton;
    private TextInputLayout ageLayout;
    private TextInputLayout weightLayout, stonesLayout;
    private TextInputLayout heightLayout, inchesLayout;
    private TextInputLayout hipsLayout, neckLayout, waistLayout;
    private EditText ageInput;
    private EditText weightInput, stonesInput;
    private EditText heightInput, inchesInput;
    private EditText hipsInput, neckInput, waistInput;
    private AppCompatCheckBox fatFromBmi;
    /**
     * Holds the stored inputs and unit choices. Every read and write of unit codes, values and the
     * BMI flag goes through this one instance, created in onCreateView.
     */
    private UserProfile settings;
    private TextView fatLevelLow, fatLevelNormal, fatLevelHigh, fatLevelVeryHigh;
    /**
     * Bound to the main looper, so both debounced tasks run on the UI thread and may touch views.
     */
    private Handler handler;
    /**
     * Posted 400 ms after each edit, and flushed early by onResume if still pending.
     */
    Runnable saveTask = new Runnable() {
        @Override
        public void run() {
            saveInputs();
        }
    };

    private void bindViews(View view) {
        ageLayout = view.findViewById(R.id.inputLayoutAge);
        weightLayout = view.findViewById(R.id.inputLayoutWeight);
        stonesLayout = view.findViewById(R.id.inputLayoutStones);
        heightLayout = view.findViewById(R.id.inputLayoutHeight);
        inchesLayout = view.findViewById(R.id.inputLayoutInches);
        hipsLayout = view.findViewById(R.id.inputLayoutHips);
        neckLayout = view.findViewById(R.id.inputLayoutNeck);
        waistLayout = view.findViewById(R.id.inputLayoutWaist);

        ageInput = view.findViewById(R.id.etAge);
        weightInput = view.findViewById(R.id.etWeight);
        stonesInput = view.findViewById(R.id.etStones);
        heightInput = view.findViewById(R.id.etHeight);
        inchesInput = view.findViewById(R.id.etInches);
        waistInput = view.findViewById(R.id.etWaist);
        neckInput = view.findViewById(R.id.etNeck);
        hipsInput = view.findViewById(R.id.etHips);

        femaleButton = view.findViewById(R.id.btnFemale);
        maleButton = view.findViewById(R.id.btnMale);
        femaleButton.setOnClickListener(this);
        maleButton.setOnClickListener(this);

        fatLevelLow = view.findViewById(R.id.fatLevel_low);
        fatLevelNormal = view.findViewById(R.id.fatLevel_normal);
        fatLevelHigh = view.findViewById(R.id.fatLevel_high);
        fatLevelVeryHigh = view.findViewById(R.id.fatLevel_very_high);
        fatPercent = view.findViewById(R.id.result_fatPercent_tv);
        leanMass = view.findViewById(R.id.result_leanMass_tv);
        fatMass = view.findViewById(R.id.result_fatMass_tv);
        fatFromBmi = view.findViewById(R.id.cbFatFromBmi);
        // The listener hides the measurement group when BMI mode is on and stores the flag. It
        // reapplies the gender so hips visibility follows the new mode, then clears and
        // recalculates.
        fatFromBmi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                view.findViewById(R.id.bodyFatCalcGroup).setVisibility(checked ? View.GONE : View.VISIBLE);
                settings.setFatFromBmi(checked);
                if (female != null) {
                    setGender(female);
                }

                clearResultViews();
                scheduleRecalculation();
            }
        });
        // The checkbox is set after the listener is attached, so a stored value that differs from
        // the layout state runs the listener and hides the group. This needs settings and handler
        // to exist already, which onCreateView ensures.
        fatFromBmi.setChecked(this.settings.isFatFromBmi());

        ThemeUtils.tintImageView(this.context, view.findViewById(R.id.leanMassIcon), R.attr.colorControlNormal);
        ThemeUtils.tintImageView(this.context, view.findViewById(R.id.fatMassIcon), R.attr.colorControlNormal);
    }

    /**
     * Watchers are detached while fields are filled, so each setText does not schedule a save and
     * a recalculation. setGender then schedules one recalculation after the watchers are back.
     */
    private void loadFromSettings() {
        toggleTextWatchers(false);
        female = this.settings.isFemale();
        ageInput.setText(this.settings.getAge());

        // Only the fields for the active units are filled. With unit 42 the stones field gets
        // stones and the weight field gets the remaining pounds.
        if (this.settings.getWeightUnit() == 40) {
            weightInput.setText(this.settings.getWeightKg());
        }
        if (this.settings.getWeightUnit() == 41) {
            weightInput.setText(this.settings.getWeightLb());
        }
        if (this.settings.getWeightUnit() == 42) {
            stonesInput.setText(this.settings.getWeightStones());
            weightInput.setText(this.settings.getWeightLb());
        }
        if (this.settings.getHeightUnit() == 44) {
            heightInput.setText(this.settings.getHeightCm());
            hipsInput.setText(this.settings.getHipsCm());
            neckInput.setText(this.settings.getNeckCm());
            waistInput.setText(this.settings.getWaistCm());
        }
        if (this.settings.getHeightUnit() == 43) {
            heightInput.setText(this.settings.getHeightFeet());
            inchesInput.setText(this.settings.getHeightInches());
            hipsInput.setText(this.settings.getHipsInches());
            neckInput.setText(this.settings.getNeckInches());
            waistInput.setText(this.settings.getWaistInches());
        }
        toggleTextWatchers(true);
        setGender(female);
    }

    /**
     * Fills the four band labels and moves the disabled bar to a position inside the band. The
     * ranges array holds minNormal, maxNormal and maxHigh in that order.
     */
    private void showFatLevels(int age, double fatPercentage, boolean isFemale) {
        double[] ranges = BmiCalculator.getBodyFatRanges(age, isFemale);
        double minNormal = ranges[0], maxNormal = ranges[1], maxHigh = ranges[2];

        AppCompatSeekBar levelIndicator = getView().findViewById(R.id.seekBarIndicator);
        levelIndicator.setEnabled(false); // turn off

        // With ranges 21, 33, 39 the labels read "< 21%", "21 - 33%", "33 - 39%" and "> 39%"; %.0f
        // rounds to whole numbers.
        fatLevelLow.setText(String.format(AppLocale.INSTANCE.getLocale(), "%s %.0f%s", "<", minNormal, "%"));
        fatLevelNormal.setText(String.format(AppLocale.INSTANCE.getLocale(), "%.0f %s %.0f%s", minNormal, "-", maxNormal, "%"));
        fatLevelHigh.setText(String.format(AppLocale.INSTANCE.getLocale(), "%.0f %s %.0f%s", maxNormal, "-", maxHigh, "%"));
        fatLevelVeryHigh.setText(String.format(AppLocale.INSTANCE.getLocale(), "%s %.0f%s", ">", maxHigh, "%"));

        int lowId = R.id.container_low;
        int normalId = R.id.container_normal;
        int highId = R.id.container_high;
        int veryHighId = R.id.container_veryHigh;
        int[] categories = {lowId, normalId, highId, veryHighId};

        int progress = 0;
        int category = 0;

        // Determine category and progress
        if (fatPercentage < minNormal && fatPercentage != 0.0 && fatPercentage > 0) {
            category = lowId;
            progress = 10;
        }
        // The bounds form half-open bands, except that exactly maxHigh still counts as high. With
        // 21, 33, 39: 33.0 is high, 39.0 is high and 39.1 is very high.
        if (fatPercentage >= minNormal && fatPercentage < maxNormal) {
            category = normalId;
            progress = computeBarProgress(minNormal, maxNormal, fatPercentage, 25);
        }
        if (fatPercentage >= maxNormal && fatPercentage <= maxHigh) {
            category = highId;
            progress = computeBarProgress(maxNormal, maxHigh, fatPercentage, 50);
        }
        if (fatPercentage > maxHigh) {
            category = veryHighId;
            progress = 90;
        }

        levelIndicator.setProgress(progress);

        // Every container is recoloured each time, so a band highlighted by an earlier result is
        // reset to the surface colour.
        for (int id : categories) {
            if (category == id) {
                getView().findViewById(category).setBackgroundColor(getResources().getColor(R.color.color_marked_item));
            } else {
                getView().findViewById(id).setBackgroundColor(
                        ThemeUtils.getThemeColor(this.context, R.attr.colorSurface)
                );
            }
        }
    }
    /**
     * Maps a value linearly onto a 20-point span that starts at basePercent. For example, bounds
     * 21 and 33, value 27 and base 25 give 25 + 6/12 × 20 = 35. The normal band therefore spans
     * 25–45 and the high band 50–70, against fixed 10 for low and 90 for very high.
     */
    private int computeBarProgress(double lowBound, double highBound, double percentage, int basePercent) {
        return (int) (basePercent + (percentage - lowBound) / (highBound - lowBound) * 100.0 * 20.0 / 100.0);
    }


    /**
     * Does nothing unless the percentage lies strictly between 0 and 100, leaving earlier values
     * on screen. Example: 25 % of 80 kg gives 20 kg fat and 60 kg lean.
     */
    private void showResultValues(double weight, double fatPercentage) {
        if (fatPercentage > 0.0 && fatPercentage < 100.0) {
            gauge.setValues(100.0 - fatPercentage, fatPercentage);
            double fatWeight = fatPercentage / 100 * weight;
            double leanWeight = (100.0 - fatPercentage) / 100 * weight;
            String fat = "";
            String lean = "";
            if (this.settings.getWeightUnit() == 40) {
                fat = String.format(Locale.US, "%s %s", InputParser.format("###,###.#", fatWeight),
                        this.context.getResources().getString(R.string.units_kilogram_abbreviation));
                lean = String.format(Locale.US, "%s %s", InputParser.format("###,###.#", leanWeight),
                        this.context.getResources().getString(R.string.units_kilogram_abbreviation));
            }
            // Masses are computed in kilograms and converted only for display; for pounds each
            // mass goes through kgToPounds before formatting.
            if (this.settings.getWeightUnit() == 41) {
                fatWeight = UnitConverter.kgToPounds((float) fatWeight);
                leanWeight = UnitConverter.kgToPounds((float) leanWeight);
                fat = String.format(Locale.US, "%s %s", InputParser.format("###,###.#", fatWeight),
                        this.context.getResources().getString(R.string.units_pound_abbreviation));
                lean = String.format(Locale.US, "%s %s", InputParser.format("###,###.#", leanWeight),
                        this.context.getResources().getString(R.string.units_pound_abbreviation));
            }
            // For unit 42 each mass is split by kgToStonesPounds into element 0, shown as stones,
            // and element 1, shown as pounds, for example "12st 8lb".
            if (this.settings.getWeightUnit() == 42) {
                fat = String.format(Locale.US, "%s%s %s%s",
                        InputParser.format("###,###.#", UnitConverter.kgToStonesPounds((float) fatWeight)[0]),
                        this.context.getResources().getString(R.string.units_stones_abbreviation),
                        InputParser.format("###,###.#", UnitConverter.kgToStonesPounds((float) fatWeight)[1]),
                        this.context.getResources().getString(R.string.units_pound_abbreviation));
                lean = String.format(Locale.US, "%s%s %s%s",
                        InputParser.format("###,###.#", UnitConverter.kgToStonesPounds((float) leanWeight)[0]),
                        this.context.getResources().getString(R.string.units_stones_abbreviation),
                        InputParser.format("###,###.#", UnitConverter.kgToStonesPounds((float) leanWeight)[1]),
                        this.context.getResources().getString(R.string.units_pound_abbreviation));
            }
            fatMass.setText(fat);
            leanMass.setText(lean);

            TextAnimator.animateNumber(this.fatPercent, (float) fatPercentage);
        }
    }

    /**
     * Besides the button states, gender sets keyboard flow: for women neck moves Next to hips,
     * which is Done; for men neck is Done and hips is hidden. Hips stays hidden in BMI mode even
     * for women.
     */
    private void setGender(boolean isFemale) {
        female = isFemale;
        femaleButton.setActivated(isFemale);
        maleButton.setActivated(!isFemale);
        if (isFemale) {
            neckInput.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_NEXT);
            if (!this.settings.isFatFromBmi()) {
                hipsLayout.setVisibility(View.VISIBLE);
            }
            hipsInput.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_DONE);
        } else {
            neckInput.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_DONE);
            hipsLayout.setVisibility(View.GONE);
        }

        // The recalculation is scheduled before the gender is stored, but it runs later and reads
        // the field female, which is already set.
        scheduleRecalculation();
        this.settings.setFemale(isFemale);
    }

    /**
     * Calls must be paired. loadFromSettings always removes before it adds, so repeated reloads do
     * not register the fragment twice on any field.
     */
    private void toggleTextWatchers(boolean state) {
        if (state) {
            ageInput.addTextChangedListener(this);
            weightInput.addTextChangedListener(this);
            stonesInput.addTextChangedListener(this);
            heightInput.addTextChangedListener(this);
            inchesInput.addTextChangedListener(this);
            waistInput.addTextChangedListener(this);
            neckInput.addTextChangedListener(this);
            hipsInput.addTextChangedListener(this);
        } else {
            ageInput.removeTextChangedListener(this);
            weightInput.removeTextChangedListener(this);
            stonesInput.removeTextChangedListener(this);
            heightInput.removeTextChangedListener(this);
            inchesInput.removeTextChangedListener(this);
            waistInput.removeTextChangedListener(this);
            neckInput.removeTextChangedListener(this);
            hipsInput.removeTextChangedListener(this);
        }
    }

    /**
     * Shows the stones and inches fields only for the units that need them, and labels each field
     * with its unit. It also routes keyboard focus: age to stones for unit 42, feet to inches for
     * unit 43. Height or inches ends with Done in BMI mode, since no girths follow.
     */
    private void configureUnitFields() {
        if (this.settings.getWeightUnit() == 40) {
            stonesLayout.setVisibility(View.GONE);
            weightLayout.setHelperText(getString(R.string.units_kilogram_abbreviation));
        }
        if (this.settings.getWeightUnit() == 41) {
            stonesLayout.setVisibility(View.GONE);
            weightLayout.setHelperText(getString(R.string.units_pound_abbreviation));
        }
        if (this.settings.getWeightUnit() == 42) {
            stonesLayout.setVisibility(View.VISIBLE);
            stonesLayout.setHelperText(getString(R.string.units_stones_abbreviation));
            ageInput.setNextFocusForwardId(stonesInput.getId());
            weightLayout.setHelperText(getString(R.string.units_pound_abbreviation));
        }
        if (this.settings.getHeightUnit() == 44) {
            inchesLayout.setVisibility(View.GONE);
            heightLayout.setHelperText(getString(R.string.units_centimeters_abbreviation));
            waistLayout.setHelperText(getString(R.string.units_centimeters_abbreviation));
            neckLayout.setHelperText(getString(R.string.units_centimeters_abbreviation));
            hipsLayout.setHelperText(getString(R.string.units_centimeters_abbreviation));
            if (this.settings.isFatFromBmi()) {
                heightInput.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_DONE);
            } else {
                heightInput.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_NEXT);
            }
        }
        if (this.settings.getHeightUnit() == 43) {
            inchesLayout.setVisibility(View.VISIBLE);
            heightLayout.setHelperText(getString(R.string.units_feet_abbreviation));
            inchesLayout.setHelperText(getString(R.string.units_inches_abbreviation));
            waistLayout.setHelperText(getString(R.string.units_inches_abbreviation));
            neckLayout.setHelperText(getString(R.string.units_inches_abbreviation));
            hipsLayout.setHelperText(getString(R.string.units_inches_abbreviation));
            heightInput.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_NEXT);
            heightInput.setNextFocusForwardId(inchesInput.getId());
            if (this.settings.isFatFromBmi()) {
                inchesInput.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_DONE);
            } else {
                inchesInput.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_NEXT);
            }
        }
    }

    /**
     * Each call cancels any pending calcTask before posting a new one, so a burst of edits yields
     * a single calculation 500 ms after the last. Before the fragment is attached nothing is
     * posted.
     */
    private void scheduleRecalculation() {
        if (isAdded()) {
            handler.removeCallbacks(calcTask);
            handler.postDelayed(calcTask, 500);
        }
    }

    /**
     * An age strictly between 0 and 7 is flagged on the age field and fails validation; an empty
     * age is handled by the emptiness checks below. setError(null) first resets the field so the
     * message is shown anew.
     */
    private boolean isInputValid() {
        String errorMessage = getString(R.string.msg_invalid_input);
        boolean valid = true;
        ageLayout.setErrorEnabled(false);
        if (InputParser.parseDouble(ageInput) < 7.0d && InputParser.parseDouble(ageInput) > 0.0) {
            valid = false;
            ageLayout.setErrorEnabled(true);
            ageLayout.setError(null);
            ageLayout.setError(errorMessage);
        }
        // Age and height must be non-empty. Weight may be empty only when unit 42 is active and
        // stones is filled; for example, stones 12 with an empty pound field passes.
        boolean f = !(ageInput.getText().toString().trim().isEmpty()
                    || weightInput.getText().toString().trim().isEmpty()
                            && (this.settings.getWeightUnit() != 42 || stonesInput.getText().toString().trim().isEmpty())
                    || heightInput.getText().toString().trim().isEmpty())
                    && valid;
        // In BMI mode the girths are not needed. Otherwise waist and neck must also be non-empty.
        if (this.settings.isFatFromBmi()) return f;
        return (!(waistInput.getText().toString().trim().isEmpty()
                || neckInput.getText().toString().trim().isEmpty())) && f;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnFemale) {
            setGender(true);
        }
        if (id == R.id.btnMale) {
            setGender(false);
        }
    }

    /**
     * The inflated menu supplies action_info, which onOptionsItemSelected answers with the info
     * dialog.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_fragment_info, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_body_fat, container, false);
        this.handler = new Handler(Looper.getMainLooper());
        this.settings = new UserProfile(this.context);
        this.gauge = new FatGauge(this.context, view);
        bindViews(view);
        configureUnitFields();
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_info) {
            // openHost is handed to the dialog as its callback.
            new MessageDialog(this.context,
                    this.context.getResources().getString(R.string.screen_title_body_fat_percent),
                    this.context.getResources().getString(R.string.msg_info_body_fat_percent),
                    this::openHost
            ).show();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A save still waiting in the debounce is written first, so the reload keeps the last edits.
        if (HandlerCompat.hasCallbacks(handler, saveTask)) {
            handler.removeCallbacks(saveTask);
            saveInputs();
        }
        try {
            loadFromSettings();
        } catch (NullPointerException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Every character change restarts both debounces: saving 400 ms and recalculating 500 ms after
     * the last keystroke.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        scheduleRecalculation();
        handler.removeCallbacks(saveTask);
        handler.postDelayed(saveTask, 400);
    }

    /**
     * Writes the raw field text, unparsed, under the keys for the active units only; fields of the
     * inactive unit system keep their stored values.
     */
    public void saveInputs() {
        settings.setAge( ageInput.getText().toString());

        if (this.settings.getWeightUnit() == 40) {
            settings.setWeightKg( weightInput.getText().toString());
        }
        if (this.settings.getWeightUnit() == 41) {
            settings.setWeightLb( weightInput.getText().toString());
        }
        if (this.settings.getWeightUnit() == 42) {
            settings.setWeightStones(stonesInput.getText().toString());
            settings.setWeightLb(weightInput.getText().toString());
        }
        if (this.settings.getHeightUnit() == 44) {
            settings.setHeightCm( heightInput.getText().toString());
            settings.setWaistCm( waistInput.getText().toString());
            settings.setHipsCm( hipsInput.getText().toString());
            settings.setNeckCm( neckInput.getText().toString());
        }
        if (this.settings.getHeightUnit() == 43) {
            settings.setHeightFeet( heightInput.getText().toString());
            settings.setHeightInches(  inchesInput.getText().toString());
            settings.setWaistInches(waistInput.getText().toString());
            settings.setHipsInches( hipsInput.getText().toString());
            settings.setNeckInches( neckInput.getText().toString());
        }
    }

    /**
     * Asks the host activity to show its interstitial when it implements HostCallback and always
     * returns null as the dialog result.
     */
    private DialogResult openHost() {
        FragmentActivity activity = requireActivity();
        if (activity instanceof HostCallback) {
            ((HostCallback) activity).showInterstitial();
        }
        return null;
    }
    @Override
    public void refresh() {
        try {
            loadFromSettings();
        } catch (NullPointerException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }
}
