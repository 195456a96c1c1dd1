/*
 * Names the provider URI and column keys shared by the row reader and the entry writer;
 * CONTENT_URI is the authority plus the physicalActivities path.
 */
package app.data;

import android.net.Uri;

/** The physical-activities table of ActivitiesProvider. */
public final class BurnedContract {
    public static final String AUTHORITY = "com.norvelio.bmicalculator";
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/physicalActivities");
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_TYPE = "type";
    public static final String COLUMN_DURATION = "duration";
    public static final String COLUMN_BURNED = "burned";

    private BurnedContract() {
    }
}
