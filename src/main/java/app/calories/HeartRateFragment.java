/*
 * Estimates maximum heart rate from age and sex and shows five training zones from 50 to 100
 * percent of it in steps of ten, storing age and sex in a UserProfile. onAttach keeps the context
 * that onCreateView then uses to build the profile. onResume and refresh reload the stored age
 * with the text watcher detached and reapply the sex, which schedules a calculation. Age edits
 * restart a 500 ms delay for calcRunnable and another 500 ms delay for saveRunnable on one
 * main-thread handler, so only the last edit of a burst is computed and saved.
 */
package app.calories;

import results.DialogResult;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.core.os.HandlerCompat;

import app.ads.HostCallback;
import app.bmi.ThemeUtils;

import com.norvelio.bmicalculator.R;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dialogs.MessageDialog;

import data.InputParser;
import data.UserProfile;

import listeners.DataRefreshListener;

import localization.AppLocale;

public class HeartRateFragment extends Fragment implements TextWatcher, DataRefreshListener, View.OnClickListener {

    private TextView maxBpmResult;
    private TextView zone5060Result;
    private TextView zone6070Result;
    private TextView zone7080Result;
    private TextView zone8090Result;
    private TextView zone90100Result;

    /**
     * Boxed sex flag, filled by loadData or the sex buttons and read by calcRunnable to pick the
     * formula.
     */
    private Boolean female;
    private ImageButton femaleButton;
    private ImageButton maleButton;

    private TextInputLayout ageLayout;
    private EditText ageInput;
    /**
     * Set in onAttach, which the fragment lifecycle calls before onCreateView uses it.
     */
    private Context context;
    private UserProfile profile;
    private Handler handler;


    public HeartRateFragment() {
        // Required empty public constructor
    }

    /**
     * Tints the heart icon with the zone's colour and places it left of the zone name.
     */
    private void setZoneDrawable(View v, int nameId, int colorId){
        TextView tv = v.findViewById(nameId);
        Drawable heartIconDrawable = ThemeUtils.tintDrawable(this.getResources().getDrawable(R.drawable.ic_heart_rate), this.getResources().getColor(colorId));
        tv.setCompoundDrawablesWithIntrinsicBounds(heartIconDrawable, null, null, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_heart_rate, container, false);
        handler = new Handler(Looper.getMainLooper());
        profile = new UserProfile(context);

        bindViews(rootView);

        setHasOptionsMenu(true);

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;

    }

    private void bindViews(View rootView) {

        // Zones go from gray at 50–60 % to red at 90–100 %, matching the percentages in
        // calcRunnable.
        setZoneDrawable(rootView, R.id.heart_zone_5060_name, R.color.color_range_gray);
        setZoneDrawable(rootView, R.id.heart_zone_6070_name, R.color.color_range_blue);
        setZoneDrawable(rootView, R.id.heart_zone_7080_name, R.color.color_range_green);
        setZoneDrawable(rootView, R.id.heart_zone_8090_name, R.color.color_range_orange);
        setZoneDrawable(rootView, R.id.heart_zone_90100_name, R.color.color_range_red);

        // Sex
        femaleButton = rootView.findViewById(R.id.btnFemale);
        femaleButton.setOnClickListener(this);

        maleButton = rootView.findViewById(R.id.btnMale);
        maleButton.setOnClickListener(this);

        //TextInputLayouts
        ageLayout = rootView.findViewById(R.id.inputLayoutAge);
        //EditText
        ageInput = rootView.findViewById(R.id.etAge);

        //TextView
        maxBpmResult = rootView.findViewById(R.id.result_maxBpm_tv);
        zone5060Result = rootView.findViewById(R.id.heart_zone_5060_result_tv);
        zone6070Result = rootView.findViewById(R.id.heart_zone_6070_result_tv);
        zone7080Result = rootView.findViewById(R.id.heart_zone_7080_result_tv);
        zone8090Result = rootView.findViewById(R.id.heart_zone_8090_result_tv);
        zone90100Result = rootView.findViewById(R.id.heart_zone_90100_result_tv);

    }

    /**
     * Dialog callback: asks the host activity for an interstitial if it implements HostCallback
     * and returns null as the result.
     */
    private DialogResult notifyHost() {
        FragmentActivity activity = requireActivity();
        if (activity instanceof HostCallback) {
            ((HostCallback) activity).showInterstitial();
        }
        return null;
    }

    /**
     * Чтение сохраненных значений для полей
     */
    private void loadData() {
        // The watcher is detached while the stored age is set, so loading does not schedule a
        // save.
        ageInput.removeTextChangedListener(this);
        ageInput.setText(profile.getAge());
        ageInput.addTextChangedListener(this);
        female = profile.isFemale();
        // setFemale schedules the calculation for the loaded values and writes the sex back.
        setFemale(female);
        Log.d("fuck", "Fragment_HeartRate loadData: ");
    }

    private void saveData() {
        // Sex is saved here as well as in setFemale, so a pending save after a sex change keeps
        // it.
        profile.setFemale(female);
        profile.setAge(ageInput.getText().toString());
        Log.d("fuck", "Fragment_HeartRate saveData: ");
    }

    // Set the female and male buttons.
    private void setFemale(boolean isFemale) {
        female = isFemale;
        femaleButton.setActivated(isFemale);
        maleButton.setActivated(!isFemale);
        scheduleCalculation();
        profile.setFemale(isFemale);
    }

    /**
     * Schedule a calculation to be performed.
     * If a calculation is already scheduled then that one will be canceled.
     * This prevents unnecessary calculations.
     */
    private void scheduleCalculation() {
        if (isAdded()) {
            // At most one calculation is pending; only the last change in a 500 ms burst is
            // computed.
            handler.removeCallbacks(calcRunnable);
            handler.postDelayed(calcRunnable, 500);
        }
    }

    /**
     * Performs calculation for heart rate counter rate.
     */
    private Runnable calcRunnable = new Runnable() {
        public void run() {
            if (isAdded()) {
                // An invalid or empty age leaves the previous results on screen, since there is no
                // else branch.
                if (validateInput()) {
                    // Truncates a fractional age: 30.7 is used as 30.
                    int age = (int) InputParser.parseDouble(ageInput);

                    double maxBPM;

                    // Womens HEART RATE
                    if (female) {
                        // Example: female, age 30 gives exponent 0.0453 × (−77.5) = −3.511,
                        // e^−3.511 ≈ 0.0299, so 190.2 / 1.0299 ≈ 184.7.
                        maxBPM = 190.2 / (1 + Math.pow(Math.E, (0.0453 * (age - 107.5))));
                    }
                    // Mens HEART RATE
                    else {
                        // Example: male, age 30 gives e^(0.033 × −74.3) ≈ 0.0861, so 203.7 /
                        // 1.0861 ≈ 187.5.
                        maxBPM = 203.7 / (1 + Math.pow(Math.E, (0.033 * (age - 104.3))));
                    }

                    // Shown with one decimal in the app's locale, e.g. 184.7 or 184,7.
                    maxBpmResult.setText(String.format(AppLocale.INSTANCE.getLocale(), "%.1f", maxBPM));
                    // Zone bounds are rounded to whole beats: 184.7 gives 92 - 111 for 50–60 %.
                    zone5060Result.setText(String.format(AppLocale.INSTANCE.getLocale(), "%.0f - %.0f", maxBPM * 0.5, maxBPM * 0.6));
                    zone6070Result.setText(String.format(AppLocale.INSTANCE.getLocale(), "%.0f - %.0f", maxBPM * 0.6, maxBPM * 0.7));
                    zone7080Result.setText(String.format(AppLocale.INSTANCE.getLocale(), "%.0f - %.0f", maxBPM * 0.7, maxBPM * 0.8));
                    zone8090Result.setText(String.format(AppLocale.INSTANCE.getLocale(), "%.0f - %.0f", maxBPM * 0.8, maxBPM * 0.9));
                    // The top zone ends at the full maximum rate.
                    zone90100Result.setText(String.format(AppLocale.INSTANCE.getLocale(), "%.0f - %.0f", maxBPM * 0.9, maxBPM * 1));

                }
            }
        }
    };

    Runnable saveRunnable = new Runnable() {
        @Override
        public void run() {
            saveData();
        }
    };

    /**
     * Validate the value for age: an age above zero and below seven is shown as an error.
     * An empty age input cancels the calculation.
     */
    private boolean validateInput() {

        String msgInvalidInput = this.getString(R.string.msg_invalid_input);

        boolean valid = true;

        // Clears any earlier error so a corrected age loses its message.
        ageLayout.setErrorEnabled(false);
        // Example: age 5 shows the error; age 7 or more passes.
        if (InputParser.parseDouble(ageInput) < 7 && InputParser.parseDouble(ageInput) > 0) {
            ageLayout.setErrorEnabled(true);
            ageLayout.setError(null);
            ageLayout.setError(msgInvalidInput);
            valid = false;
        }

        if (ageInput.getText().toString().trim().isEmpty()) {
            valid = false;
        }

        return valid;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        scheduleCalculation();
        handler.removeCallbacks(saveRunnable);
        // Here the save delay equals the calculation delay, both 500 ms.
        handler.postDelayed(saveRunnable, 500);
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        // Matches resource ids directly; setFemale schedules the calculation.
        if (id == R.id.btnFemale) {
            setFemale(true);
        }
        if (id == R.id.btnMale) {
            setFemale(false);
        }
    }


    @Override
    public void refresh() {
        try {
            // A refresh arriving before the views or profile exist is reported to Crashlytics
            // instead of ending the app.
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
            // Closing the dialog calls notifyHost, which may show an interstitial.
            MessageDialog dialog = new MessageDialog(context,
                    context.getResources().getString(R.string.screen_title_heart_rate),
                    context.getResources().getString(R.string.msg_info_heart_rate),
                    this::notifyHost);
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
            // Reloading reapplies the sex, which schedules a fresh calculation.
            loadData();
        } catch (NullPointerException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }
}
