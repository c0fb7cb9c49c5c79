/* Adapter for the MPAndroidChart stand-in: the newest build's obfuscated name of MarkerView. */
package n2;

import android.content.Context;

import com.github.mikephil.charting.components.MarkerView;

public class h_2 extends MarkerView {

    public h_2(Context context, int layoutResource) {
        super(context, layoutResource);
    }
}
