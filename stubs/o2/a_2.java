/* Adapter for the MPAndroidChart stand-in: the newest build's obfuscated name of BarData (j = bar width). */
package o2;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

public class a_2 extends BarData {

    public float j = 0.85f;

    public a_2(List<? extends IDataSet> dataSets) {
        super(dataSets);
    }
}
