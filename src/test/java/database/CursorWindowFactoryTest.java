/*
 * Checks under Robolectric that CursorWindowFactory.create gives a window with the given name that
 * can store and read back one string value.
 */
package database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.CursorWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CursorWindowFactoryTest {

    @Test
    public void createsANamedWindowThatHoldsARow() {
        CursorWindow window = CursorWindowFactory.create("rows", 1024 * 1024);
        try {
            assertEquals("rows", window.getName());
            // Each of these setup calls returns false on failure, so the asserts catch a window
            // that refuses the column, the row or the value.
            assertTrue(window.setNumColumns(1));
            assertTrue(window.allocRow());
            assertTrue(window.putString("value", 0, 0));
            assertEquals("value", window.getString(0, 0));
        } finally {
            // Closing in finally frees the window even when an assertion fails.
            window.close();
        }
    }
}
