/* Adapter for the MPAndroidChart stand-in: the ui build's obfuscated name of MarkerView. */
package e.c.b.a.d;

import android.content.Context;

public class h_2 extends n2.h_2 {

    public h_2(Context context, int layoutResource) {
        super(context, layoutResource);
    }
}
