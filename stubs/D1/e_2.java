/*
 * Adapter, not a stand-in: androidx.room.util.StringUtil under the short name the newest build's
 * DAOs call (b = appendPlaceholders).
 */
package D1;

import androidx.room.util.StringUtil;

public final class e_2 {

    private e_2() {
    }

    public static void b(StringBuilder builder, int count) {
        StringUtil.appendPlaceholders(builder, count);
    }
}
