/*
 * Adapter, not a stand-in: Room's StringUtil.appendPlaceholders under its short name.
 */
package D1;

import androidx.room.util.StringUtil;

public final class e_2 {

    public static void b(StringBuilder builder, int count) {
        StringUtil.appendPlaceholders(builder, count);
    }
}
