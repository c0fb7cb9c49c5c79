/* Adapter for the MPAndroidChart stand-in: the newest build's obfuscated name of OnChartValueSelectedListener (j = onValueSelected). */
package u2;

import com.github.mikephil.charting.data.Entry;

public interface d_2 {

    void j(Entry e);
}
