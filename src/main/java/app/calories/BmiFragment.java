/*
 * Screen that reads age, gender, weight and height in the units the stored profile selects, then
 * shows BMI, a range indicator and weight targets. Each text edit restarts two timers on the
 * main-thread handler: a recompute after 500 ms and a save of the raw field text after 400 ms.
 * Gender taps restart the recompute and save the gender at once. onResume writes any pending save
 * first, then reloads the fields with text watchers detached, so the reload does not schedule
 * saves. The recompute checks the input, converts it to kilograms and centimetres, and fills the
 * result views, or resets them to dashes.
 */
package app.calories;

import results.DialogResult;

import android.app.Activity;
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
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.os.HandlerCompat;

import com.norvelio.bmicalculator.R;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import consent.AdConsentManager;
import consent.ConsentView;
import app.ads.HostCallback;
import app.bmi.AppLinks;
import app.bmi.BmiCalculator;
import app.bmi.TextAnimator;
import app.bmi.ThemeUtils;
import app.bmi.UnitConverter;
import dialogs.MessageDialog;
import rating.RateViewHelper;
import data.InputParser;
import data.UserProfile;
import listeners.DataRefreshListener;
import localization.AppLocale;

import java.util.Locale;

public class BmiFragment extends BaseFragment implements TextWatcher,
        View.OnClickListener,
        DataRefreshListener {
    private TextInputLayout ageLayout;
    private TextInputLayout weightLayout;
    private TextInputLayout stonesLayout;
    private TextInputLayout heightLayout;
    private TextInputLayout inchesLayout;
    private EditText ageInput;
    private EditText weightInput;
    private EditText stonesInput;
    private EditText heightInput;
    private EditText inchesInput;
    private ImageButton femaleButton;
    private ImageButton maleButton;

    private TextView underweightLabel;
    private TextView normalLabel;
    private TextView overweightLabel;
    private TextView obeseLabel;
    private TextView morbObeseLabel;

    private TextView healthyWeightValue;
    private TextView idealWeightValue;
    private TextView overWeightValue;

    private TextView bmiValue;

    private FrameLayout raterContainer;

    /**
     * Null until loadData reads the stored value, then kept in step with the activated gender
     * button by setGender.
     */
    private Boolean female = null;
    /**
     * Created in onCreateView. It supplies the weight and height unit codes that every branch
     * below switches on, and it persists each field's text.
     */
    private UserProfile bmiStore;

    public BmiFragment() {

    }

    /**
     * The handler is created here, before any watcher or click can reach scheduleUpdate. bindViews
     * must run before applyUnitHints, which uses the layouts. In this class, unit hints are
     * applied only at view creation.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bmi, container, false);
        // The main looper makes the delayed runnables touch views on the UI thread.
        handler = new Handler(Looper.getMainLooper());

        bmiStore = new UserProfile(context);
        bindViews(view);
        applyUnitHints();

        // Needed for onCreateOptionsMenu to be called and the info item to appear.
        setHasOptionsMenu(true);

        return view;
    }

    /**
     * The rater goes in only after the view exists, because setupRater needs the bound
     * raterContainer.
     */
    @Override
    public void onViewCreated(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRater();
    }

    /**
     * Looks up every view this class uses later. The fragment itself listens for clicks on the
     * gender buttons. The three result icons are tinted with the theme's colorControlNormal.
     */
    private void bindViews(View view) {
        raterContainer = view.findViewById(R.id.raterContainer);
        ageLayout = view.findViewById(R.id.inputLayoutAge);
        weightLayout = view.findViewById(R.id.inputLayoutWeight);
        stonesLayout = view.findViewById(R.id.inputLayoutStones);
        heightLayout = view.findViewById(R.id.inputLayoutHeight);
        inchesLayout = view.findViewById(R.id.inputLayoutInches);

        ageInput = view.findViewById(R.id.etAge);
        weightInput = view.findViewById(R.id.etWeight);
        stonesInput = view.findViewById(R.id.etStones);
        heightInput = view.findViewById(R.id.etHeight);
        inchesInput = view.findViewById(R.id.etInches);

        femaleButton = view.findViewById(R.id.btnFemale);
        maleButton = view.findViewById(R.id.btnMale);
        femaleButton.setOnClickListener(this);
        maleButton.setOnClickListener(this);

        underweightLabel = view.findViewById(R.id.bmiRange_underWeigh);
        normalLabel = view.findViewById(R.id.bmiRange_normal);
        overweightLabel = view.findViewById(R.id.bmiRange_overweight);
        obeseLabel = view.findViewById(R.id.bmiRange_obese);
        morbObeseLabel = view.findViewById(R.id.bmiRange_morbObese);

        bmiValue = view.findViewById(R.id.bmi_textView);
        idealWeightValue = view.findViewById(R.id.result_idealWeight_textView);
        healthyWeightValue = view.findViewById(R.id.result_healthyWeight_textView);
        overWeightValue = view.findViewById(R.id.result_overWeight_textView);

        ThemeUtils.tintImageView(context, view.findViewById(R.id.idealWeightIcon), R.attr.colorControlNormal);
        ThemeUtils.tintImageView(context, view.findViewById(R.id.healthyWeightIcon), R.attr.colorControlNormal);
        ThemeUtils.tintImageView(context, view.findViewById(R.id.overWeightIcon), R.attr.colorControlNormal);
    }

    /**
     * Runs as the info dialog's callback. It asks the host activity for an interstitial only if
     * the activity implements HostCallback, and it returns null. requireActivity throws if the
     * fragment is not attached.
     */
    private DialogResult notifyHost() {
        Activity activity = this.requireActivity();
        if (activity instanceof HostCallback) {
            ((HostCallback) activity).showInterstitial();
        }
        return null;
    }

    /**
     * Each rater callback hides the rater container before it acts. Each returns
     * DialogResult.INSTANCE.
     */
    private DialogResult rateApp(Activity activity) {
        RateViewHelper.hide(raterContainer);
        AppLinks.openRatePage(activity);
        return DialogResult.INSTANCE;
    }

    private DialogResult shareApp(Activity activity) {
        RateViewHelper.hide(raterContainer);
        AppLinks.shareApp(activity, this.getString(R.string.app_name));
        return DialogResult.INSTANCE;
    }

    private DialogResult hideRater() {
        RateViewHelper.hide(raterContainer);
        return DialogResult.INSTANCE;
    }

    /**
     * Entry point for DataRefreshListener. It does the same reload as onResume. A
     * NullPointerException, for example from a call before onCreateView has bound the views, is
     * recorded to Crashlytics and swallowed.
     */
    @Override
    public void refresh() {
        try {
            loadData();
        } catch (NullPointerException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Watchers are removed first so the setText calls below don't fire onTextChanged, which would
     * schedule a save and a recompute for each field.
     */
    private void loadData() {
        setWatchersEnabled(false);

        female = bmiStore.isFemale();

        ageInput.setText(bmiStore.getAge());
        // Unit 40 loads the kilogram text and 41 the pound text. Unit 42 loads stones into the
        // stones field and the pound part into the weight field. A code other than these leaves
        // the weight fields as they were.
        if (bmiStore.getWeightUnit() == 40) {
            weightInput.setText(bmiStore.getWeightKg());
        }
        if (bmiStore.getWeightUnit() == 41) {
            weightInput.setText(bmiStore.getWeightLb());
        }
        if (bmiStore.getWeightUnit() == 42) {
            stonesInput.setText(bmiStore.getWeightStones());
            weightInput.setText(bmiStore.getWeightLb());
        }
        // Unit 44 loads centimetres. Unit 43 splits height across the feet and inches fields.
        if (bmiStore.getHeightUnit() == 44) {
            heightInput.setText(bmiStore.getHeightCm());
        }
        if (bmiStore.getHeightUnit() == 43) {
            heightInput.setText(bmiStore.getHeightFeet());
            inchesInput.setText(bmiStore.getHeightInches());
        }

        // Watchers are reattached before setGender. setGender then schedules the single recompute
        // for the freshly loaded values and writes the gender back to the store.
        setWatchersEnabled(true);
        setGender(female);

        Log.d("pagerDelay", "BMI loadData: ");
    }

    /**
     * The gender is persisted at once, without the debounce that text fields use. The recompute is
     * still delayed by scheduleUpdate.
     */
    private void setGender(boolean female) {
        this.female = female;
        femaleButton.setActivated(female);
        maleButton.setActivated(!female);
        scheduleUpdate();
        bmiStore.setFemale(female);
    }

    /**
     * Maps the BMI onto a 0..100 seek bar in 20-point bands and highlights the matching range
     * container. The bar is disabled so the user cannot drag it. A value that matches no branch,
     * such as NaN, leaves the progress at 0 and no container highlighted.
     */
    private void updateIndicator(double bmi) {
        AppCompatSeekBar seekBarIndicator = getView().findViewById(R.id.seekBarIndicator);
        seekBarIndicator.setEnabled(false);

        // Change the seekBar progress
        int urgentProgress = 0, urgentContainer = 0;
        int[] containers = {R.id.container_underweight,
                R.id.container_normal,
                R.id.container_overweight,
                R.id.container_obese,
                R.id.container_morbidlyObese};

        // The open-ended ranges get fixed midpoints: 10 below 18.5 and 90 at 40 or above. The
        // bounded ranges are interpolated by calcProgress.
        if (bmi < 18.5) {
            urgentProgress = 10;
            urgentContainer = R.id.container_underweight;
        } else if (bmi >= 18.5 && bmi < 25) {
            urgentProgress = calcProgress(18.5, 25, bmi, 20);
            urgentContainer = R.id.container_normal;
        } else if (bmi >= 25 && bmi < 30) {
            urgentProgress = calcProgress(25, 30, bmi, 40);
            urgentContainer = R.id.container_overweight;
        } else if (bmi >= 30 && bmi < 40) {
            urgentProgress = calcProgress(30, 40, bmi, 60);
            urgentContainer = R.id.container_obese;
        } else if (bmi >= 40) {
            urgentProgress = 90;
            urgentContainer = R.id.container_morbidlyObese;
        }

        // The labels are rebuilt on every update because the invalid-input path overwrites them
        // with dashes. The app locale sets the decimal separator, so a comma locale shows 18,5.
        underweightLabel.setText(String.format(AppLocale.INSTANCE.getLocale(), "%s %.1f", "< ", 18.5f));
        normalLabel.setText(String.format(AppLocale.INSTANCE.getLocale(), "%.1f %s %.0f", 18.5f, " - ", 25f));
        overweightLabel.setText(String.format(AppLocale.INSTANCE.getLocale(), "%.0f %s %.0f", 25f, " - ", 30f));
        obeseLabel.setText(String.format(AppLocale.INSTANCE.getLocale(), "%.0f %s %.0f", 30f, " - ", 40f));
        morbObeseLabel.setText(String.format(AppLocale.INSTANCE.getLocale(), "%s %.0f", "> ", 40f));
        seekBarIndicator.setProgress(urgentProgress);

        // Exactly one container is marked. All others are reset to the theme surface color, which
        // clears an earlier highlight.
        for (int container : containers) {
            if (urgentContainer == container) {
                getView().findViewById(urgentContainer).setBackgroundColor(getResources().getColor(R.color.color_marked_item));
            } else {
                getView().findViewById(container).setBackgroundColor(ThemeUtils.getThemeColor(context, R.attr.colorSurface));
            }
        }
    }

    /**
     * Linear interpolation inside one range onto a 20-point band; the *100*20/100 reduces to *20.
     * Example: BMI 22 in 18.5..25 from 20 gives 20 + 3.5/6.5*20 = 30.77, truncated to 30. BMI 27.5
     * in 25..30 from 40 gives 50.
     */
    private int calcProgress(double startRange, double endRange, double bmi, int startProgress) {
        return (int) (startProgress + (bmi - startRange) / (endRange - startRange) * 100 * 20 / 100);
    }

    /**
     * Calls must alternate false then true. Adding twice without a removal would register this
     * watcher twice on each field, so every edit would fire twice.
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

    /**
     * The stones field is visible only for unit 42, and the inches field only for unit 43. In feet
     * mode, the keyboard action on height moves to inches, and Done is on inches. In centimetre
     * mode, Done is on height. In stones mode, focus goes from age to stones.
     */
    private void applyUnitHints() {
        if (bmiStore.getWeightUnit() == 40) {
            stonesLayout.setVisibility(View.GONE);
            weightLayout.setHelperText(getString(R.string.units_kilogram_abbreviation));
        }
        if (bmiStore.getWeightUnit() == 41) {
            stonesLayout.setVisibility(View.GONE);
            weightLayout.setHelperText(getString(R.string.units_pound_abbreviation));
        }
        if (bmiStore.getWeightUnit() == 42) {
            stonesLayout.setVisibility(View.VISIBLE);
            stonesLayout.setHelperText(getString(R.string.units_stones_abbreviation));
            // Puts stones before the pounds field in the forward focus order.
            ageInput.setNextFocusForwardId(stonesInput.getId());
            weightLayout.setHelperText(getString(R.string.units_pound_abbreviation));
        }

        if (bmiStore.getHeightUnit() == 44) {
            inchesLayout.setVisibility(View.GONE);
            heightLayout.setHelperText(getString(R.string.units_centimeters_abbreviation));
            heightInput.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_DONE);
        }

        if (bmiStore.getHeightUnit() == 43) {
            inchesLayout.setVisibility(View.VISIBLE);
            heightLayout.setHelperText(getString(R.string.units_feet_abbreviation));
            inchesLayout.setHelperText(getString(R.string.units_inches_abbreviation));
            heightInput.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_NEXT);
            heightInput.setNextFocusForwardId(inchesInput.getId());
            inchesInput.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_DONE);
        }
    }

    /**
     * Gets ideal weight and the healthy bounds in kilograms from BmiCalculator, then formats them
     * in the stored weight unit. Locale.US fixes only the glue format; the numbers come from
     * InputParser.format with the grouping pattern.
     */
    private void updateWeightTexts(int age, double heightCm, double weightKg) {
        double idealWeight = BmiCalculator.computeIdealWeight(female, heightCm);
        double healthyBottom = BmiCalculator.computeMinWeight(female, age, heightCm);
        double healthyTop = BmiCalculator.computeMaxWeight(female, age, heightCm);

        // Surplus is the weight above the healthy top, floored at zero. Example: 90 kg against a
        // top of 80 gives 10; 70 kg gives 0.
        double surplusKg = weightKg - healthyTop;
        if (surplusKg < 0) {
            surplusKg = 0;
        }

        String idealWeightStr, healthyRangeStr, excessStr;
        if (bmiStore.getWeightUnit() == 40) {
            String unit = context.getResources().getString(R.string.units_kilogram_abbreviation);
            idealWeightStr = String.format(Locale.US, "%s %s", InputParser.format("###,###.#", idealWeight), unit);
            healthyRangeStr = String.format(Locale.US, "%s-%s %s",
                    InputParser.format("###,###.#", healthyBottom),
                    InputParser.format("###,###.#", healthyTop), unit);
            excessStr = String.format(Locale.US, "%s %s", InputParser.format("###,###.#", surplusKg), unit);
        } else if (bmiStore.getWeightUnit() == 41) {
            // The values are narrowed to float before conversion, so the pound figures carry float
            // precision.
            double idealWeightLb = UnitConverter.kgToPounds((float) idealWeight);
            double healthyBottomLb = UnitConverter.kgToPounds((float) healthyBottom);
            double healthyTopLb = UnitConverter.kgToPounds((float) healthyTop);
            double excessLb = UnitConverter.kgToPounds((float) surplusKg);

            String unit = context.getResources().getString(R.string.units_pound_abbreviation);
            idealWeightStr = String.format(Locale.US, "%s %s", InputParser.format("###,###.#", idealWeightLb), unit);
            healthyRangeStr = String.format(Locale.US, "%s-%s %s",
                    InputParser.format("###,###.#", healthyBottomLb),
                    InputParser.format("###,###.#", healthyTopLb), unit);
            excessStr = String.format(Locale.US, "%s %s", InputParser.format("###,###.#", excessLb), unit);
        } else if (bmiStore.getWeightUnit() == 42) {
            // kgToStonesPounds gives stones at index 0 and pounds at index 1. It is called once
            // per index for each value.
            double idealStones = UnitConverter.kgToStonesPounds((float) idealWeight)[0];
            double idealPounds = UnitConverter.kgToStonesPounds((float) idealWeight)[1];

            double healthyBottomStones = UnitConverter.kgToStonesPounds((float) healthyBottom)[0];
            double healthyBottomLb = UnitConverter.kgToStonesPounds((float) healthyBottom)[1];
            float healthyTopStones = UnitConverter.kgToStonesPounds((float) healthyTop)[0];
            float healthyTopLb = UnitConverter.kgToStonesPounds((float) healthyTop)[1];

            double excessStones = UnitConverter.kgToStonesPounds((float) surplusKg)[0];
            double excessLb = UnitConverter.kgToStonesPounds((float) surplusKg)[1];

            String stonesUnit = context.getResources().getString(R.string.units_stones_abbreviation);
            String lbUnit = context.getResources().getString(R.string.units_pound_abbreviation);
            idealWeightStr = String.format(Locale.US, "%s%s %s%s",
                    InputParser.format("###,###.#", idealStones), stonesUnit,
                    InputParser.format("###,###.#", idealPounds), lbUnit);
            healthyRangeStr = String.format(Locale.US, "%s%s%s%s - %s%s%s%s",
                    InputParser.format("###,###.#", healthyBottomStones), stonesUnit,
                    InputParser.format("###,###.#", healthyBottomLb), lbUnit,
                    InputParser.format("###,###.#", healthyTopStones), stonesUnit,
                    InputParser.format("###,###.#", healthyTopLb), lbUnit);
            excessStr = String.format(Locale.US, "%s%s %s%s",
                    InputParser.format("###,###.#", excessStones), stonesUnit,
                    InputParser.format("###,###.#", excessLb), lbUnit);
        } else {
            // Any weight unit code other than 40, 41 or 42 throws here. This method runs inside
            // updateRunnable on the main thread.
            throw new RuntimeException("There is no such weight units");
        }

        idealWeightValue.setText(idealWeightStr);
        healthyWeightValue.setText(healthyRangeStr);
        overWeightValue.setText(excessStr);
    }

    /**
     * The rater is shown only when the consent manager allows it. The container is emptied before
     * the ConsentView is added, so recreating the view does not stack a second rater.
     */
    private void setupRater() {
        Activity activity = this.requireActivity();
        AdConsentManager consentManager = AdConsentManager.Companion.getInstance(activity);
        if (consentManager.shouldShowRater()) {
            RateViewHelper.show(raterContainer);
            ConsentView raterView = new ConsentView(activity);
            raterView.setCallbacks(
                    () -> rateApp(activity),
                    () -> shareApp(activity),
                    () -> hideRater());
            raterContainer.removeAllViews();
            raterContainer.addView(raterView);
        }
    }

    /**
     * Created in onCreateView. Both debounced runnables are posted to it.
     */
    private Handler handler;
    /**
     * Posted 500 ms after the last trigger. The isAdded check covers a fragment that was detached
     * in the meantime.
     */
    private Runnable updateRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isAdded()) return;
            if (isInputValid()) {
                // The age is truncated to an int, so "34.9" becomes 34.
                int age = (int) InputParser.parseDouble(ageInput);

                double weightKg = 0;
                // In this runnable, any weight code other than 40 or 41 is read as stones plus
                // pounds. Any height code other than 44 is read as feet plus inches.
                if (bmiStore.getWeightUnit() == 40) {
                    weightKg = InputParser.parseDouble(weightInput);
                } else if (bmiStore.getWeightUnit() == 41) {
                    weightKg = UnitConverter.poundsToKg((float) InputParser.parseDouble(weightInput));
                } else {
                    weightKg = UnitConverter.stonesPoundsToKg((float) InputParser.parseDouble(stonesInput), (float) InputParser.parseDouble(weightInput));
                }

                double heightCm = 0;
                if (bmiStore.getHeightUnit() == 44) {
                    heightCm = InputParser.parseDouble(heightInput);
                } else {
                    heightCm = UnitConverter.feetInchesToCm((float) InputParser.parseDouble(heightInput), (float) InputParser.parseDouble(inchesInput));
                }

                double bmi = BmiCalculator.computeBmi(heightCm, weightKg);

                // The indicator gets the raw BMI before the clamp below. A BMI of 85 therefore
                // shows 0 in the number while the bar sits at 90 with the last range highlighted.
                updateIndicator(bmi);
                if (bmi > 80) {
                    bmi = 0;
                }
                TextAnimator.animateNumber(bmiValue, (float) bmi);
                updateWeightTexts(age, heightCm, weightKg);
            } else {
                // Invalid or blank input resets every result view to a dash and the BMI to 0.0.
                underweightLabel.setText("-");
                normalLabel.setText("-");
                overweightLabel.setText("-");
                obeseLabel.setText("-");
                morbObeseLabel.setText("-");
                healthyWeightValue.setText("-");
                idealWeightValue.setText("-");
                overWeightValue.setText("-");
                bmiValue.setText("0.0");
            }
        }
    };

    @Override
    public void onCreateOptionsMenu(@androidx.annotation.NonNull Menu menu, @androidx.annotation.NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_fragment_info, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@androidx.annotation.NonNull MenuItem item) {
        // The info item opens a MessageDialog. When its callback runs, the host is asked for an
        // interstitial.
        if (item.getItemId() == R.id.action_info) {
            new MessageDialog(context, context.getResources().getString(R.string.screen_title_bmi),
                    context.getResources().getString(R.string.msg_info_body_mass_index), () -> notifyHost()).show();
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
        // The reload is wrapped the same way as refresh, so a NullPointerException is logged
        // instead of crashing the resume.
        try {
            loadData();
        } catch (NullPointerException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Posted by onTextChanged 400 ms after the last edit. onResume runs it at once if it is still
     * pending.
     */
    Runnable saveRunnable = new Runnable() {
        @Override
        public void run() {
            saveData();
        }
    };

    /**
     * Debounce: each call drops the pending recompute and posts a new one. A burst of typing gives
     * one recompute 500 ms after the last keystroke. It does nothing while the fragment is not
     * added.
     */
    private void scheduleUpdate() {
        if (isAdded()) {
            handler.removeCallbacks(updateRunnable);
            handler.postDelayed(updateRunnable, 500);
        }
    }

    /**
     * Stores the raw field text, not parsed numbers, under the keys for the current units. In
     * stones mode, the pound part shares setWeightLb with unit 41.
     */
    public void saveData() {
        // Age Input
        bmiStore.setAge(ageInput.getText().toString());

        // Weight Input
        if (bmiStore.getWeightUnit() == 40) {
            bmiStore.setWeightKg(weightInput.getText().toString());
        }
        if (bmiStore.getWeightUnit() == 41) {
            bmiStore.setWeightLb(weightInput.getText().toString());
        }
        if (bmiStore.getWeightUnit() == 42) {
            bmiStore.setWeightStones(stonesInput.getText().toString());
            bmiStore.setWeightLb(weightInput.getText().toString());
        }

        // Height Input
        if (bmiStore.getHeightUnit() == 44) {
            bmiStore.setHeightCm(heightInput.getText().toString());
        }
        if (bmiStore.getHeightUnit() == 43) {
            bmiStore.setHeightFeet(heightInput.getText().toString());
            bmiStore.setHeightInches(inchesInput.getText().toString());
        }
    }

    /**
     * Clears the age error, flags an age between 0 and 7, then requires the non-blank fields.
     * Example: age "5" sets the error and returns false. Age "7" passes, and "0" is not flagged
     * here.
     */
    private boolean isInputValid() {
        String msgInvalidInput = this.getString(R.string.msg_invalid_input);
        ageLayout.setErrorEnabled(false);

        boolean isValid = true;

        if (InputParser.parseDouble(ageInput) < 7 && InputParser.parseDouble(ageInput) > 0) {
            ageLayout.setErrorEnabled(true);
            // The error is cleared to null before the message is set again.
            ageLayout.setError(null);
            ageLayout.setError(msgInvalidInput);
            isValid = false;
        }

        // Age, weight and height must be non-blank; in stones mode stones or pounds will do. The
        // inches field is never required, and weight and height have no range check.
        if (!ageInput.getText().toString().trim().isEmpty() &&
                !(weightInput.getText().toString().trim().isEmpty()
                        && (bmiStore.getWeightUnit() != 42 || stonesInput.getText().toString().trim().isEmpty())) &&
                !heightInput.getText().toString().trim().isEmpty()) {
            return isValid;
        } else {
            return false;
        }
    }

    /**
     * Only the two gender buttons are registered with this listener.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnFemale) {
            setGender(true);
        }
        if (id == R.id.btnMale) {
            setGender(false);
        }
    }

    /**
     * Fires for any of the five input fields while watchers are attached. Each edit restarts both
     * the recompute timer and the save timer.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        scheduleUpdate();
        handler.removeCallbacks(saveRunnable);
        handler.postDelayed(saveRunnable, 400);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
