/*
 * Adapter, not a stand-in: androidx PreferenceManager under the short name the "ui" build's food
 * screens call (a = getDefaultSharedPreferences).
 */
package e.v;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

public final class j_2 {

    private j_2() {
    }

    public static SharedPreferences a(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
