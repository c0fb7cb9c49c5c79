/* Adapter for the MPAndroidChart stand-in: the newest build's obfuscated data-set base (Z = setColor, k = draw values). */
package o2;

import java.util.List;

@SuppressWarnings("rawtypes")
public class e_2 extends h_2 {

    public boolean k = true;
    public int color;

    public e_2(String label, List entries) {
        super(label, entries);
    }

    public void Z(int color) {
        this.color = color;
    }
}
