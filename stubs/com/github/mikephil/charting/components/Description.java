/* Stand-in for MPAndroidChart's Description (not served): a = a_4 = enabled, as the builds name it. */
package com.github.mikephil.charting.components;

public class Description {

    public boolean a = true;
    public boolean a_4 = true;

    public void setEnabled(boolean enabled) {
        a = enabled;
        a_4 = enabled;
    }
}
