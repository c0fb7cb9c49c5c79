/*
 * Adapter, not a stand-in: androidx.room.util.CursorUtil under the short name the newest build's
 * DAOs call (a = getColumnIndex, b = getColumnIndexOrThrow).
 */
package y0;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

public final class a_2 {

    private a_2() {
    }

    public static int a(Cursor cursor, String name) {
        return CursorUtil.getColumnIndex(cursor, name);
    }

    public static int b(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
