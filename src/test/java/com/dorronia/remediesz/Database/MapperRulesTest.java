/*
 * Feeds hand-built MatrixCursors to the DataDB and DataPartDB mappers to pin two rules without a
 * database: which stored bookmark values read as true, and where the parts list starts.
 */
package com.dorronia.remediesz.Database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.database.MatrixCursor;

import com.dorronia.remediesz.Models.DataPart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MapperRulesTest {
    @Test
    public void onlyAStoredOneReadsAsBookmarked() {
        MatrixCursor c = new MatrixCursor(new String[]{DataDB.KEY_ROWID, DataDB.KEY_CATEGORYID,
                DataDB.KEY_TITLE, DataDB.KEY_ISBOOKMARKED});
        // Row 1 stores 2 and row 2 stores NULL, and every call must read false, so only a stored 1
        // counts; oneFromCursor runs from before the first row and must position itself.
        c.addRow(new Object[]{1, 1, "a", 2});
        c.addRow(new Object[]{2, 1, "b", null});
        assertFalse(DataDB.oneFromCursor(c).isBookmarked());
        assertFalse(DataDB.fromCursor(c, 1).isBookmarked());
        c.moveToFirst();
        assertFalse(DataDB.fromCursor(c).isBookmarked());
        c.close();
    }

    @Test
    public void partsListWalksOnFromTheCurrentRow() {
        MatrixCursor c = new MatrixCursor(new String[]{DataPartDB.KEY_ROWID, DataPartDB.KEY_DATAID,
                DataPartDB.KEY_HEADER, DataPartDB.KEY_SUBHEADER, DataPartDB.KEY_IMAGEFILE, DataPartDB.KEY_CONTENT});
        for (int id = 1; id <= 3; id++) {
            c.addRow(new Object[]{id, 9, null, null, null, null});
        }
        // Position 1 holds id 2, yet only id 3 is expected, so collection begins at the row after
        // the current one.
        c.moveToPosition(1);
        List<DataPart> parts = DataPartDB.ListFromCursor(c);
        assertEquals(1, parts.size());
        assertEquals(3, parts.get(0).getId());
        c.close();
    }
}
