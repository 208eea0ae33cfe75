/*
 * Converts rows of the data table into Data objects, with three entry points that differ only in
 * how the cursor is positioned first: left at its current row, moved to the first row, or moved to
 * a given index.
 */
package com.dorronia.remediesz.Database;

import android.database.Cursor;

import com.dorronia.remediesz.Models.Data;

public class DataDB
{
    public static final String KEY_ROWID = "_id";
    public static final String KEY_CATEGORYID = "categoryid";
    public static final String KEY_TITLE = "title";
    public static final String KEY_ISBOOKMARKED = "isbookmarked";

    public static final String DATABASE_TABLE = "data";

    public static Data fromCursor(Cursor c)
    {
        long ID = c.getLong(c.getColumnIndex(KEY_ROWID));
        long CategoryID = c.getLong(c.getColumnIndex(KEY_CATEGORYID));
        String Title = c.getString(c.getColumnIndex(KEY_TITLE));
        // Only a stored 1 counts as bookmarked; 0, 2 or any other value gives false.
        boolean isBookmarked = (c.getInt(c.getColumnIndex(KEY_ISBOOKMARKED)) == 1);

        return new Data(ID, CategoryID, Title, isBookmarked );
    }

    public static Data oneFromCursor(Cursor c)
    {
        // The result of moveToFirst is not checked, so the cursor must hold at least one row.
        c.moveToFirst();

        long ID = c.getLong(c.getColumnIndex(KEY_ROWID));
        long CategoryID = c.getLong(c.getColumnIndex(KEY_CATEGORYID));
        String Title = c.getString(c.getColumnIndex(KEY_TITLE));
        boolean isBookmarked = (c.getInt(c.getColumnIndex(KEY_ISBOOKMARKED)) == 1);

        return new Data(ID, CategoryID, Title, isBookmarked );
    }

    public static Data fromCursor(Cursor c, int position)
    {
        // position is zero-based and must be below getCount(); the result of moveToPosition is not
        // used.
        c.moveToPosition(position);

        long ID = c.getLong(c.getColumnIndex(KEY_ROWID));
        long CategoryID = c.getLong(c.getColumnIndex(KEY_CATEGORYID));
        String Title = c.getString(c.getColumnIndex(KEY_TITLE));
        boolean isBookmarked = (c.getInt(c.getColumnIndex(KEY_ISBOOKMARKED)) == 1);

        return new Data(ID, CategoryID, Title, isBookmarked );
    }
}
