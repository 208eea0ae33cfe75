/*
 * Serves the app's SQLite tables to content resolvers: a static UriMatcher turns each URI into an
 * integer code, query maps that code to a table and returns a cursor from the DatabaseHelper, and
 * update rewrites one row of the data table picked by the id at the end of the URI. The helper is
 * created in onCreate and then used by query and update, so onCreate must run first. Query cursors
 * are registered on their URI and update announces changes on its URI, which is how open cursors
 * learn to reload.
 */
package com.dorronia.remediesz.ContentProviders;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.dorronia.remediesz.Database.DataDB;
import com.dorronia.remediesz.Database.DatabaseHelper;

public class DataProvider extends ContentProvider {
    private DatabaseHelper database;

    /**
     * Codes returned by sURIMatcher; a URI that matches none gives NO_MATCH, which both switches
     * below send to their throwing default branch.
     */
    private static final int CATEGORIES = 1;
    private static final int SUBCATEGORIES = 2;
    private static final int DATA = 3;
    private static final int DATAID = 4;
    private static final int DATAPART = 5;

    private static final String AUTHORITY = "com.dorronia.remediesz.ContentProviders.DataProvider";

    private static final String PATH_CATEGORY = "categories";
    private static final String PATH_SUBCATEGORY = "subcategories";
    private static final String PATH_DATA = "data";
    private static final String PATH_DATAPART = "dataparts";

    /**
     * Each path string doubles as the table name in query, so it must stay equal to the matching
     * DATABASE_TABLE, such as "data" in DataDB.
     */
    public static final Uri CONTENT_URI_CATEGORY = Uri.parse("content://" + AUTHORITY
            + "/" + PATH_CATEGORY);
    public static final Uri CONTENT_URI_SUBCATEGORY = Uri.parse("content://" + AUTHORITY
            + "/" + PATH_SUBCATEGORY);
    public static final Uri CONTENT_URI_DATA = Uri.parse("content://" + AUTHORITY
            + "/" + PATH_DATA);
    public static final Uri CONTENT_URI_DATAPART = Uri.parse("content://" + AUTHORITY
            + "/" + PATH_DATAPART);

    private static final UriMatcher sURIMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    static {
        sURIMatcher.addURI(AUTHORITY, PATH_CATEGORY, CATEGORIES);
        // categories/5 gets the same code as plain categories, and no id reaches the query
        // builder, so such a query reads the whole table unless the caller's selection narrows it.
        sURIMatcher.addURI(AUTHORITY, PATH_CATEGORY + "/#", CATEGORIES);
        sURIMatcher.addURI(AUTHORITY, PATH_SUBCATEGORY, SUBCATEGORIES);
        sURIMatcher.addURI(AUTHORITY, PATH_DATA, DATA);
        sURIMatcher.addURI(AUTHORITY, PATH_DATAPART, DATAPART);
        // The # wildcard matches digits only: data/12 gives DATAID, while data/abc gives NO_MATCH.
        sURIMatcher.addURI(AUTHORITY, PATH_DATA + "/#", DATAID);
    }

    @Override
    public boolean onCreate() {
        database = new DatabaseHelper(getContext());
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        queryBuilder.setTables("categories");
        int uriType = sURIMatcher.match(uri);
        switch (uriType) {
            case CATEGORIES:
                queryBuilder.setTables(PATH_CATEGORY);
                break;
            case SUBCATEGORIES:
                queryBuilder.setTables(PATH_CATEGORY);
                break;
            case DATA:
                queryBuilder.setTables(PATH_DATA);
                break;
            case DATAPART:
                queryBuilder.setTables(PATH_DATAPART);
                break;
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        SQLiteDatabase db = database.getWritableDatabase();
        Cursor cursor = queryBuilder.query(db, projection, selection, selectionArgs, null, null, sortOrder);
        // Cursors watch their notification URI and its descendants, so update's notifyChange on
        // data/12 also reaches a cursor opened on data.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int uriType = sURIMatcher.match(uri);
        SQLiteDatabase sqlDB = database.getWritableDatabase();
        int rowsUpdated = 0;
        switch (uriType) {
            // The id is the last path segment, e.g. "12" from data/12, bound as the argument of
            // _id=? against DataDB's table.
            case DATAID:
                String id = uri.getLastPathSegment();
                Log.d("UPDATINGDATA", id);
                // With a non-empty selection no row is written and 0 is returned, though the
                // change is still announced.
                if (TextUtils.isEmpty(selection)) {
                    rowsUpdated = sqlDB.update(
                            DataDB.DATABASE_TABLE,
                            values,
                            DataDB.KEY_ROWID + "=?",
                            new String[]{id});
                }
                getContext().getContentResolver().notifyChange(uri, null);
                return rowsUpdated;
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }

    }


}
