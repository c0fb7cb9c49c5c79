/* Adapter for the MPAndroidChart stand-in: the ui build's obfuscated name of ValueFormatter (b = format). */
package e.c.b.a.f;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class d_2 extends ValueFormatter {

    public String b(float value) {
        return super.getFormattedValue(value);
    }

    @Override
    public String getFormattedValue(float value) {
        return b(value);
    }
}
