/* Adapter for the MPAndroidChart stand-in: the newest build's obfuscated name of Utils (c = convertDpToPixel). */
package w2;

import com.github.mikephil.charting.utils.Utils;

public final class e_2 {

    private e_2() {
    }

    public static float c(float dp) {
        return Utils.d(dp);
    }
}
