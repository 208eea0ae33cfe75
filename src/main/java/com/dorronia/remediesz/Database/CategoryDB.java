/*
 * Maps rows of the categories table to Category objects; the column-name constants must match the
 * cursor's columns, because fromCursor looks each one up by name.
 */
package com.dorronia.remediesz.Database;

import android.database.Cursor;

import com.dorronia.remediesz.Models.Category;

public class CategoryDB
{

    public static final String KEY_ROWID = "_id";
    public static final String KEY_CATEGORY_NAME = "categoryname";
    public static final String KEY_PARENTCATEGORY = "parentcategoryid";
    public static final String KEY_CATEGORYTYPEID = "categorytypeid";

    public static final String DATABASE_TABLE = "categories";

    public static Category fromCursor(Cursor c)
    {
        // The cursor must already sit on a row and include all four columns; getColumnIndex gives
        // -1 for a missing column and the read then fails.
        long ID = c.getLong(c.getColumnIndex(KEY_ROWID));
        String CategoryName = c.getString(c.getColumnIndex(KEY_CATEGORY_NAME));
        long ParentCategory = c.getLong(c.getColumnIndex(KEY_PARENTCATEGORY));
        long CategoryTypeID = c.getLong(c.getColumnIndex(KEY_CATEGORYTYPEID));

        return new Category(
                ID,
                CategoryName,
                ParentCategory,
                CategoryTypeID
        );
    }
}
