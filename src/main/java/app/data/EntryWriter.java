package app.data;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;

import app.model.ActivityEntry;

/** Stores an entry through the provider: a new one is inserted, one with an id is updated. */
public abstract class EntryWriter {

    public static void save(Context context, ActivityEntry entry) {
        ContentValues values = new ContentValues();
        values.put(BurnedContract.COLUMN_TYPE, entry.getActivityType());
        values.put(BurnedContract.COLUMN_DURATION, entry.getDuration());
        values.put(BurnedContract.COLUMN_BURNED, entry.getCalories());
        if (entry.getId() > 0) {
            context.getContentResolver().update(ContentUris.withAppendedId(BurnedContract.CONTENT_URI, entry.getId()), values, null, null);
        } else {
            context.getContentResolver().insert(BurnedContract.CONTENT_URI, values);
        }
    }
}
