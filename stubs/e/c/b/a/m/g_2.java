/* Adapter for the MPAndroidChart stand-in: the ui build's obfuscated name of Utils (d = convertDpToPixel). */
package e.c.b.a.m;

import com.github.mikephil.charting.utils.Utils;

public final class g_2 {

    private g_2() {
    }

    public static float d(float dp) {
        return Utils.d(dp);
    }
}
