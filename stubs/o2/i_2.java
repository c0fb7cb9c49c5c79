/* Adapter for the MPAndroidChart stand-in: the newest build's obfuscated name of LineData (a..h = y/x bounds). */
package o2;

import com.github.mikephil.charting.data.LineData;

public class i_2 extends LineData {

    public float a, b, c, d, e, f, g, h;

    public i_2(int unused) {
        super();
    }
}
