/*
 * Turns rows of the dataparts table into DataPart objects, either for the row the cursor currently
 * sits on or for every row after it. Each part points at a data row through its dataid, and its
 * four text columns may be NULL, which is carried over as a Java null.
 */
package com.dorronia.remediesz.Database;

import android.database.Cursor;

import com.dorronia.remediesz.Models.DataPart;

import java.util.ArrayList;
import java.util.List;

public class DataPartDB
{
    public static final String KEY_ROWID = "_id";
    public static final String KEY_DATAID = "dataid";
    public static final String KEY_HEADER = "header";
    public static final String KEY_SUBHEADER = "subheader";
    public static final String KEY_IMAGEFILE = "imagefile";
    public static final String KEY_CONTENT = "content";

    public static final String DATABASE_TABLE = "dataparts";

    public static DataPart fromCursor(Cursor c)
    {
        // The cursor must already be on a row; fromCursor reads it without moving it.
        long ID = c.getLong(c.getColumnIndex(KEY_ROWID));
        long DataID = c.getLong(c.getColumnIndex(KEY_DATAID));

        String Header;
        String SubHeader;
        String Imagefile;
        String content;

        // header, subheader, imagefile and content are each tested with isNull first and left null
        // for a SQL NULL, so callers must handle null for any of the four.
        if (!c.isNull(c.getColumnIndex(KEY_HEADER)))
        {
            Header = c.getString(c.getColumnIndex(KEY_HEADER));
        }
        else
        {
            Header = null;
        }

        if (!c.isNull(c.getColumnIndex(KEY_SUBHEADER)))
        {
            SubHeader = c.getString(c.getColumnIndex(KEY_SUBHEADER));
        }
        else
        {
            SubHeader = null;
        }

        if (!c.isNull(c.getColumnIndex(KEY_IMAGEFILE)))
        {
            Imagefile = c.getString(c.getColumnIndex(KEY_IMAGEFILE));
        }
        else
        {
            Imagefile = null;
        }

        if (!c.isNull(c.getColumnIndex(KEY_CONTENT)))
        {
            content = c.getString(c.getColumnIndex(KEY_CONTENT));
        }
        else
        {
            content = null;
        }

        return new DataPart(
                ID,
                DataID,
                Header,
                SubHeader,
                Imagefile,
                content);
    }

    public static List<DataPart> ListFromCursor(Cursor c)
    {
        // An empty cursor gives an empty list, never null.
        List<DataPart> listDataParts = new ArrayList<>();
        // moveToNext starts from the cursor's current position: a fresh cursor sits before the
        // first row, so every row is read, but a cursor already on its first row yields only from
        // the second row on. The cursor ends past the last row and is not closed here, so the
        // caller still owns it.
        while (c.moveToNext())
        {
            long ID = c.getLong(c.getColumnIndex(KEY_ROWID));
            long DataID = c.getLong(c.getColumnIndex(KEY_DATAID));

            String Header;
            String SubHeader;
            String Imagefile;
            String content;

            if (!c.isNull(c.getColumnIndex(KEY_HEADER)))
            {
                Header = c.getString(c.getColumnIndex(KEY_HEADER));
            }
            else
            {
                Header = null;
            }

            if (!c.isNull(c.getColumnIndex(KEY_SUBHEADER)))
            {
                SubHeader = c.getString(c.getColumnIndex(KEY_SUBHEADER));
            }
            else
            {
                SubHeader = null;
            }

            if (!c.isNull(c.getColumnIndex(KEY_IMAGEFILE)))
            {
                Imagefile = c.getString(c.getColumnIndex(KEY_IMAGEFILE));
            }
            else
            {
                Imagefile = null;
            }

            if (!c.isNull(c.getColumnIndex(KEY_CONTENT)))
             {
                content = c.getString(c.getColumnIndex(KEY_CONTENT));
            }
            else
            {
                content = null;
            }

            // Rows are appended in cursor order, so the list keeps whatever ORDER BY the query
            // used.
            listDataParts.add(new DataPart(
                        ID,
                        DataID,
                        Header,
                        SubHeader,
                        Imagefile,
                        content));
        }

        return listDataParts;
    }
}
