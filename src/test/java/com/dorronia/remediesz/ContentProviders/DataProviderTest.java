/*
 * Exercises the registered DataProvider through a ContentResolver against a small fixed data set,
 * then checks how the CategoryDB, DataDB and DataPartDB mappers turn the returned cursors into
 * models. setUp writes the rows through a second DatabaseHelper on the same database, so the tests
 * assume the provider reads that database.
 */
package com.dorronia.remediesz.ContentProviders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.dorronia.remediesz.Database.CategoryDB;
import com.dorronia.remediesz.Database.DataDB;
import com.dorronia.remediesz.Database.DataPartDB;
import com.dorronia.remediesz.Database.DatabaseHelper;
import com.dorronia.remediesz.Models.Category;
import com.dorronia.remediesz.Models.Data;
import com.dorronia.remediesz.Models.DataPart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataProviderTest {
    private ContentResolver resolver;
    private SQLiteDatabase db;

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(DataProvider.class);
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
        db = new DatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        // Values follow the column order onCreate declares; Teas (2) has Herbs (1) as its parent.
        db.execSQL("INSERT INTO categories VALUES (?, ?, ?, ?), (?, ?, ?, ?)",
                new Object[]{1, "Herbs", 0, 7, 2, "Teas", 1, 7});
        // Both entries belong to Teas; Chamomile stores bookmark 1 and Mint stores 0.
        db.execSQL("INSERT INTO data VALUES (?, ?, ?, ?), (?, ?, ?, ?)",
                new Object[]{10, 2, "Chamomile", 1, 11, 2, "Mint", 0});
        // Subheader and image file are stored as NULL to check how the mappers handle null
        // columns.
        db.execSQL("INSERT INTO dataparts VALUES (?, ?, ?, ?, ?, ?)",
                new Object[]{20, 10, "Use", null, null, "Brew it."});
    }

    @After
    public void tearDown() {
        db.close();
    }

    /**
     * Sorting by _id fixes the row order, so entry 10 always comes before 11; the argument array
     * is passed even when selection is null.
     */
    private Cursor query(Uri uri, String selection, String arg) {
        return resolver.query(uri, null, selection, new String[]{arg}, "_id");
    }

    @Test
    public void categoriesAreFilteredBySelectionAloneAndMapped() {
        // The URI names category 1 but the selection asks for 2, and one row with id 2 is
        // expected, so the id in the URI must not narrow or replace the selection.
        Cursor c = query(Uri.withAppendedPath(DataProvider.CONTENT_URI_CATEGORY, "1"),
                CategoryDB.KEY_ROWID + "=?", "2");
        assertEquals(1, c.getCount());
        c.moveToFirst();
        Category category = CategoryDB.fromCursor(c);
        assertEquals(2, category.getId());
        assertEquals("Teas", category.getCategoryName());
        assertEquals(1, category.getParentCategory());
        assertEquals(7, category.getCategoryTypeId());
        c.close();
    }

    @Test
    public void subcategoriesComeFromCategories() {
        Cursor c = query(DataProvider.CONTENT_URI_SUBCATEGORY, CategoryDB.KEY_PARENTCATEGORY + "=?", "1");
        assertEquals(1, c.getCount());
        c.moveToFirst();
        assertEquals("Teas", CategoryDB.fromCursor(c).getCategoryName());
        c.close();
    }

    @Test
    public void entriesAreMappedByEachMapper() {
        Cursor c = query(DataProvider.CONTENT_URI_DATA, DataDB.KEY_CATEGORYID + "=?", "2");
        // The cursor sits on Mint, yet oneFromCursor must return Chamomile, so it reads the first
        // row whatever the position.
        c.moveToLast();
        Data first = DataDB.oneFromCursor(c);
        assertEquals(10, first.getId());
        assertEquals(2, first.getCategoryId());
        assertEquals("Chamomile", first.getTitle());
        assertTrue(first.isBookmarked());
        // The indexed call reads position 1 and must leave the cursor there, because the next call
        // reads the current row and expects Mint's stored 0.
        assertEquals("Mint", DataDB.fromCursor(c, 1).getTitle());
        assertFalse(DataDB.fromCursor(c).isBookmarked());
        c.close();
    }

    @Test
    public void entryPartsAreMappedWithNullForNullColumns() {
        Cursor c = query(DataProvider.CONTENT_URI_DATAPART, DataPartDB.KEY_DATAID + "=?", "10");
        // The list mapper moves the cursor while collecting, so the moveToFirst below is needed
        // before the single-row mapper reads row 20.
        List<DataPart> parts = DataPartDB.ListFromCursor(c);
        assertEquals(1, parts.size());
        c.moveToFirst();
        // Both mappers must return the same part, with null for the two NULL columns.
        for (DataPart part : new DataPart[]{parts.get(0), DataPartDB.fromCursor(c)}) {
            assertEquals(20, part.getId());
            assertEquals(10, part.getDataId());
            assertEquals("Use", part.getHeader());
            assertNull(part.getSubHeader());
            assertNull(part.getImagefile());
            assertEquals("Brew it.", part.getContent());
        }
        c.close();
    }

    @Test
    public void bookmarkingUpdatesTheRowAndNotifiesDataObservers() {
        boolean[] notified = {false};
        // Descendants are included, so a notification on the entry URI counts too; with a null
        // handler onChange runs on the notifying thread, so the flag can be checked as soon as
        // update returns.
        resolver.registerContentObserver(DataProvider.CONTENT_URI_DATA, true, new ContentObserver(null) {
            @Override
            public void onChange(boolean selfChange) {
                notified[0] = true;
            }
        });
        ContentValues values = new ContentValues();
        values.put(DataDB.KEY_ISBOOKMARKED, 1);
        assertEquals(1, resolver.update(Uri.withAppendedPath(DataProvider.CONTENT_URI_DATA, "11"), values, null, null));
        assertTrue(notified[0]);
        Cursor c = query(DataProvider.CONTENT_URI_DATA, DataDB.KEY_ROWID + "=?", "11");
        assertTrue(DataDB.oneFromCursor(c).isBookmarked());
        c.close();
    }

    @Test
    public void refusesUnknownUrisAndUpdatesWithASelection() {
        Uri entry = Uri.withAppendedPath(DataProvider.CONTENT_URI_DATA, "11");
        ContentValues values = new ContentValues();
        values.put(DataDB.KEY_ISBOOKMARKED, 1);
        assertThrows(IllegalArgumentException.class, () -> query(entry, null, null));
        assertThrows(IllegalArgumentException.class,
                () -> resolver.update(DataProvider.CONTENT_URI_DATA, values, null, null));
        // The selection matches Mint, which is row 11 itself, yet zero changed rows are expected
        // and the read-back shows bookmark still 0, so an update carrying a selection must change
        // nothing.
        assertEquals(0, resolver.update(entry, values, DataDB.KEY_TITLE + "=?", new String[]{"Mint"}));
        Cursor c = query(DataProvider.CONTENT_URI_DATA, DataDB.KEY_ROWID + "=?", "11");
        assertFalse(DataDB.oneFromCursor(c).isBookmarked());
        c.close();
    }
}
