/*
 * Adapter for the MPAndroidChart stand-in: the newest build's obfuscated name of ChartData
 * (i = data sets, a = notifyDataChanged, b = getDataSetByIndex, c = getDataSetCount,
 * g = setValueTextSize). ChartData extends it.
 */
package o2;

import java.util.ArrayList;

public class g_2 {

    @SuppressWarnings("rawtypes")
    public ArrayList i = new ArrayList();

    public void a() {
    }

    public Object b(int index) {
        return i.get(index);
    }

    public int c() {
        return i.size();
    }

    public void g(float textSize) {
    }
}
