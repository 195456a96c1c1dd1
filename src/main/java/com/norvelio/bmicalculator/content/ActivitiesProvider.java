/*
 * Content provider for a SQLite table of physical activity rows, each with a type, duration and
 * burned value. The UriMatcher maps the collection path to code 1 and a numeric item path to code
 * 2. Each operation matches the URI first and throws RuntimeException for any other code. Insert,
 * update and delete then notify observers of BurnedContract.CONTENT_URI. The database helper is
 * built in onCreate, and the database file is opened on first use.
 */
package com.norvelio.bmicalculator.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.util.Log;

import app.data.BurnedContract;

public class ActivitiesProvider extends ContentProvider {

    private DatabaseHelper dbHelper;

    public static final UriMatcher uriMatcher;
    static {
        // -5 is returned for unmatched URIs, which keeps it distinct from codes 1 and 2.
        uriMatcher = new UriMatcher(-5);
        uriMatcher.addURI("com.norvelio.bmicalculator", "physicalActivities", 1);
        // The # wildcard matches only a numeric path segment, such as physicalActivities/12.
        uriMatcher.addURI("com.norvelio.bmicalculator", "physicalActivities/#", 2);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Only item URIs are accepted; the id from the URI alone picks the row.
        if (uriMatcher.match(uri) == 2) {
            SQLiteDatabase sqLiteDatabase = dbHelper.getWritableDatabase();
            // The caller's selection and selectionArgs are ignored here. The return value is the
            // number of rows removed, or 0 when no row has that id.
            int count = sqLiteDatabase.delete("physicalActivities", "_id = ?", new String[]{uri.getLastPathSegment()});
            // Observers are told about BurnedContract.CONTENT_URI rather than the URI that was
            // passed in.
            getContext().getContentResolver().notifyChange(BurnedContract.CONTENT_URI, null);
            return count;
        } else {
            throw new RuntimeException("Cant match Uri " + uri);
        }
    }

    @Override
    public String getType(Uri uri) {
        // Every URI gets a null MIME type.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (uriMatcher.match(uri) == 1) {
            SQLiteDatabase sqLiteDatabase = dbHelper.getWritableDatabase();
            // SQLiteDatabase.insert returns -1 on failure, so a failed insert still yields a URI
            // ending in /-1. A new row id of 7 yields CONTENT_URI/7.
            long id = sqLiteDatabase.insert("physicalActivities", null, values);
            getContext().getContentResolver().notifyChange(BurnedContract.CONTENT_URI, null);
            return Uri.withAppendedPath(BurnedContract.CONTENT_URI, String.valueOf(id));
        } else {
            throw new RuntimeException("Cant match Uri " + uri);
        }
    }

    @Override
    public boolean onCreate() {
        dbHelper = new DatabaseHelper(getContext());
        Log.e("provider", "db was crated");
        // Returning true reports the provider as loaded. No database file is opened until
        // getReadableDatabase or getWritableDatabase is first called.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = null;
        switch (uriMatcher.match(uri)) {
            case 1:
                SQLiteDatabase sqLiteDatabase = dbHelper.getReadableDatabase();
                cursor = sqLiteDatabase.query("physicalActivities", projection, selection, selectionArgs, null, null, sortOrder);
                // The cursor is registered on the requested URI, so notifyChange calls that reach
                // that URI mark it as changed.
                cursor.setNotificationUri(getContext().getContentResolver(), uri);
                break;
            case 2:
                // The caller's selection is replaced by an id filter built from the last segment,
                // so physicalActivities/12 gives _id = 12. selectionArgs are still passed through.
                String cursSelect = "_id = " + uri.getLastPathSegment();
                sqLiteDatabase = dbHelper.getReadableDatabase();
                cursor = sqLiteDatabase.query("physicalActivities", projection, cursSelect, selectionArgs, null, null, sortOrder);
                break;
            default:
                throw new RuntimeException("Cant match Uri " + uri);
        }
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count;
        if (uriMatcher.match(uri) == 2) {
            String updateSelect = "_id = " + uri.getLastPathSegment();
            SQLiteDatabase sqLiteDatabase = dbHelper.getWritableDatabase();
            // Only the row named by the URI is updated. The caller's selection and args are not
            // used, and count is the number of rows changed.
            count = sqLiteDatabase.update("physicalActivities", values, updateSelect, null);
            getContext().getContentResolver().notifyChange(BurnedContract.CONTENT_URI, null);
        } else {
            throw new RuntimeException("Cant match Uri " + uri);
        }
        return count;
    }

    private class DatabaseHelper extends SQLiteOpenHelper {

        public DatabaseHelper(Context context) {
            // Schema version 1. onUpgrade does nothing, so raising this number would leave the
            // existing table unchanged.
            super(context, "physicalActivities.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase sqLiteDatabase) {
            // AUTOINCREMENT keeps _id values from being reused after deletes.
            sqLiteDatabase.execSQL("CREATE TABLE physicalActivities (" +
                    "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "type INTEGER, " +
                    "duration INTEGER, " +
                    "burned INTEGER " +
                    ")");
        }

        @Override
        public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        }
    }
}
