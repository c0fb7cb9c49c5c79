/*
 * Adapter, not a stand-in: androidx.preference.PreferenceManager under the short name that the
 * obfuscated callers use (a = getDefaultSharedPreferences).
 */
package c.t;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

public final class j {

    private j() {
    }

    public static SharedPreferences a(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
