package app.model;

import android.content.Context;

import com.norvelio.bmicalculator.R;

/**
 * One physical activity of the calories-burned list: its type, duration in minutes and the
 * calories it burned. The table below gives each type its name and METs.
 */
public class ActivityEntry {
    public static final int[] ACTIVITY_TYPES = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15};
    public static final int[] ACTIVITY_NAME_RES = {
            R.string.activity_walking, R.string.activity_running, R.string.activity_cycling,
            R.string.activity_swimming, R.string.activity_aerobics, R.string.activity_yoga,
            R.string.activity_weight_lifting, R.string.activity_dancing, R.string.activity_hiking,
            R.string.activity_football, R.string.activity_tennis, R.string.activity_basketball,
            R.string.activity_jump_rope, R.string.activity_rowing, R.string.activity_housework};
    private static final double[] METS = {3.5, 9.8, 7.5, 6.0, 7.3, 2.5, 5.0, 5.0, 6.0, 7.0, 7.3, 6.5, 11.0, 7.0, 3.3};

    private long id;
    private int activityType;
    private int duration;
    private int calories;

    private static int indexOf(int activityType) {
        for (int i = 0; i < ACTIVITY_TYPES.length; i++) {
            if (ACTIVITY_TYPES[i] == activityType) return i;
        }
        return -1;
    }

    /** The METs of the type, 0 for an unknown type. */
    public static double getMets(int activityType) {
        int index = indexOf(activityType);
        return index < 0 ? 0 : METS[index];
    }

    /** The name of the type, empty for an unknown type. */
    public static String getActivityName(Context context, int activityType) {
        int index = indexOf(activityType);
        return index < 0 ? "" : context.getString(ACTIVITY_NAME_RES[index]);
    }

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public int getActivityType() { return activityType; }
    public void setActivityType(int activityType) { this.activityType = activityType; }
    public int getDuration() { return duration; }
    public void setDuration(int duration) { this.duration = duration; }
    public int getCalories() { return calories; }
    public void setCalories(int calories) { this.calories = calories; }
}
