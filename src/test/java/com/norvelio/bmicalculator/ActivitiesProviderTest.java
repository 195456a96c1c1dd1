/*
 * Robolectric tests of the content provider behind BurnedContract.CONTENT_URI, driven through a
 * ContentResolver with the table URI and numeric row URIs. The first test inserts, reads, updates
 * and deletes against one table. It uses a ContentObserver flag to check that each change is
 * announced, and a helper that renders rows as "type:duration" text in _id order. The second test
 * asserts that each operation throws on URIs it does not accept.
 */
package com.norvelio.bmicalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.data.BurnedContract;

public class ActivitiesProviderTest extends AppTestCase {
    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
    private final Uri table = BurnedContract.CONTENT_URI;

    private static ContentValues values(int type, int duration) {
        ContentValues values = new ContentValues();
        values.put(BurnedContract.COLUMN_TYPE, type);
        values.put(BurnedContract.COLUMN_DURATION, duration);
        return values;
    }

    /**
     * Reads columns 1 and 2 by position, so column 0 is expected to be _id, followed by type and
     * duration. values(1, 30) reads back as "1:30", and trim drops the last trailing space.
     */
    private String types(Uri uri) {
        StringBuilder text = new StringBuilder();
        try (Cursor cursor = resolver.query(uri, null, null, null, "_id ASC")) {
            while (cursor.moveToNext()) text.append(cursor.getInt(1)).append(':').append(cursor.getInt(2)).append(' ');
        }
        return text.toString().trim();
    }

    @Test
    public void tableAndRowUrisQueryInsertUpdateAndDelete() {
        boolean[] notified = {false};
        // Registered on the table URI with descendants off, so the flag is set only by changes
        // announced on that exact URI, including changes made through row URIs.
        resolver.registerContentObserver(table, false, new ContentObserver(null) {
            @Override
            public void onChange(boolean selfChange) {
                notified[0] = true;
            }
        });
        // A fresh table numbers rows from 1, so the returned URIs end in 1 and then 2.
        assertEquals(Uri.withAppendedPath(table, "1"), resolver.insert(table, values(1, 30)));
        assertTrue(notified[0]);
        assertEquals(Uri.withAppendedPath(table, "2"), resolver.insert(table, values(2, 45)));
        assertEquals("1:30 2:45", types(table));
        assertEquals("2:45", types(Uri.withAppendedPath(table, "2")));
        try (Cursor cursor = resolver.query(table, null, null, null, null)) {
            // Query cursors are expected to watch the table URI, so any later change announced
            // there reaches them.
            assertEquals(table, cursor.getNotificationUri());
        }

        notified[0] = false;
        // the row URI alone picks the row: the caller's selection is ignored
        assertEquals(1, resolver.update(Uri.withAppendedPath(table, "1"), values(3, 20), "_id = 2", null));
        assertTrue(notified[0]);
        // Row 2 still reads 2:45, so the selection was neither applied alone nor combined with the
        // row id. Combined with AND, the update count would have been 0.
        assertEquals("3:20 2:45", types(table));

        notified[0] = false;
        // a row URI with no selection deletes that row alone
        assertEquals(1, resolver.delete(Uri.withAppendedPath(table, "2"), null, null));
        assertTrue(notified[0]);
        // Only row 1 is left, with the values it was updated to.
        assertEquals("3:20", types(table));
    }

    @Test
    public void eachOperationRejectsUrisOutsideItsRules() {
        // Insert needs the table URI, update and delete need a row URI, and any path other than
        // the table or a numeric id is refused; each of these calls must throw a RuntimeException.
        Uri row = Uri.withAppendedPath(table, "1");
        Uri unknown = Uri.parse("content://" + BurnedContract.AUTHORITY + "/other");
        assertThrows(RuntimeException.class, () -> resolver.query(unknown, null, null, null, null));
        assertThrows(RuntimeException.class, () -> resolver.query(Uri.withAppendedPath(table, "x"), null, null, null, null));
        assertThrows(RuntimeException.class, () -> resolver.insert(row, values(1, 30)));
        assertThrows(RuntimeException.class, () -> resolver.update(table, values(1, 30), null, null));
        assertThrows(RuntimeException.class, () -> resolver.delete(table, null, null));
        assertThrows(RuntimeException.class, () -> resolver.delete(unknown, null, null));
    }
}
