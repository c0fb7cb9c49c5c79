/* Adapter for the MPAndroidChart stand-in: the newest build's obfuscated name of BarDataSet. */
package o2;

import java.util.List;

@SuppressWarnings("rawtypes")
public class b_2 extends e_2 {

    public b_2(String label, List entries) {
        super(label, entries);
    }
}
