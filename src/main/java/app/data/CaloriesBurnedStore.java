package app.data;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import app.model.ActivityEntry;

/** Turns the provider's rows into entries. */
public class CaloriesBurnedStore {

    /** Reads every row from the start, so the same cursor can be read again. */
    public List<ActivityEntry> readEntries(Cursor cursor) {
        List<ActivityEntry> entries = new ArrayList<>();
        cursor.moveToPosition(-1);
        while (cursor.moveToNext()) {
            ActivityEntry entry = new ActivityEntry();
            entry.setId(cursor.getLong(cursor.getColumnIndexOrThrow(BurnedContract.COLUMN_ID)));
            entry.setActivityType(cursor.getInt(cursor.getColumnIndexOrThrow(BurnedContract.COLUMN_TYPE)));
            entry.setDuration(cursor.getInt(cursor.getColumnIndexOrThrow(BurnedContract.COLUMN_DURATION)));
            entry.setCalories(cursor.getInt(cursor.getColumnIndexOrThrow(BurnedContract.COLUMN_BURNED)));
            entries.add(entry);
        }
        return entries;
    }
}
