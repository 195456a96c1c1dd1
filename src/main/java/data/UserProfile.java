/*
 * Wraps one SharedPreferences file holding the inputs every page shares: unit choices, sex,
 * body-fat mode and activity level as typed values, and each measurement as typed text under its
 * own key per unit, so switching units keeps each value. Setters write with apply, and getters
 * supply a default for a missing key.
 */
package data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The inputs that every page shares, kept as typed text in SharedPreferences. Weight units: 40 kg,
 * 41 lb, 42 st+lb; height units: 44 cm, 43 ft+in.
 */
public class UserProfile {
    /**
     * Absent until set, so the first read reports a first run.
     */
    private static final String FIRST_RUN = "first_run";
    private final SharedPreferences prefs;

    public UserProfile(Context context) {
        // MODE_PRIVATE keeps the file to this app.
        prefs = context.getSharedPreferences("user_profile", Context.MODE_PRIVATE);
    }

    private String text(String key) {
        // A key never written reads as empty text, so a new profile shows blank fields.
        return prefs.getString(key, "");
    }

    private void put(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a following get
        // already sees the value.
        prefs.edit().putString(key, value).apply();
    }

    /** Blanks every stored input, units included; the first-run flag stays cleared. */
    public void clear() {
        // An editor runs clear before any put of the same edit, whatever the call order, so
        // first_run ends up false.
        prefs.edit().clear().putBoolean(FIRST_RUN, false).apply();
    }

    public boolean isFirstRun() { return prefs.getBoolean(FIRST_RUN, true); }
    public void setFirstRun(boolean firstRun) { prefs.edit().putBoolean(FIRST_RUN, firstRun).apply(); }

    /**
     * Defaults to 40, kilograms, until another unit is stored.
     */
    public int getWeightUnit() { return prefs.getInt("weight_unit", 40); }
    public void setWeightUnit(int unit) { prefs.edit().putInt("weight_unit", unit).apply(); }
    /**
     * Defaults to 44, centimetres.
     */
    public int getHeightUnit() { return prefs.getInt("height_unit", 44); }
    public void setHeightUnit(int unit) { prefs.edit().putInt("height_unit", unit).apply(); }

    public boolean isFemale() { return prefs.getBoolean("female", false); }
    public void setFemale(boolean female) { prefs.edit().putBoolean("female", female).apply(); }
    public boolean isFatFromBmi() { return prefs.getBoolean("fat_from_bmi", false); }
    public void setFatFromBmi(boolean fromBmi) { prefs.edit().putBoolean("fat_from_bmi", fromBmi).apply(); }
    /**
     * 301 is returned while no level has been stored.
     */
    public int getActivityLevel() { return prefs.getInt("activity_level", 301); }
    public void setActivityLevel(int level) { prefs.edit().putInt("activity_level", level).apply(); }

    public String getAge() { return text("age"); }
    public void setAge(String value) { put("age", value); }
    public String getWeightKg() { return text("weight_kg"); }
    public void setWeightKg(String value) { put("weight_kg", value); }
    public String getWeightLb() { return text("weight_lb"); }
    public void setWeightLb(String value) { put("weight_lb", value); }
    public String getWeightStones() { return text("weight_stones"); }
    public void setWeightStones(String value) { put("weight_stones", value); }
    public String getHeightCm() { return text("height_cm"); }
    public void setHeightCm(String value) { put("height_cm", value); }
    public String getHeightFeet() { return text("height_feet"); }
    public void setHeightFeet(String value) { put("height_feet", value); }
    public String getHeightInches() { return text("height_inches"); }
    public void setHeightInches(String value) { put("height_inches", value); }
    public String getWaistCm() { return text("waist_cm"); }
    public void setWaistCm(String value) { put("waist_cm", value); }
    public String getWaistInches() { return text("waist_inches"); }
    public void setWaistInches(String value) { put("waist_inches", value); }
    public String getNeckCm() { return text("neck_cm"); }
    public void setNeckCm(String value) { put("neck_cm", value); }
    public String getNeckInches() { return text("neck_inches"); }
    public void setNeckInches(String value) { put("neck_inches", value); }
    public String getHipsCm() { return text("hips_cm"); }
    public void setHipsCm(String value) { put("hips_cm", value); }
    public String getHipsInches() { return text("hips_inches"); }
    public void setHipsInches(String value) { put("hips_inches", value); }
}
