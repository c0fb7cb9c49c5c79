/*
 * Adapter for the MPAndroidChart stand-in: the newest build's obfuscated name of DataSet
 * (o = entries, b0 = notifyDataSetChanged, which takes o as the entries).
 */
package o2;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class h_2 extends DataSet<Entry> {

    public List o;

    public h_2(String label, List entries) {
        super(entries, label);
        o = entries;
    }

    public void b0() {
        entries = o;
    }
}
