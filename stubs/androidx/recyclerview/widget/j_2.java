/*
 * Adapter, not a stand-in: androidx DividerItemDecoration (vertical) under the short name the
 * newest build creates.
 */
package androidx.recyclerview.widget;

import android.content.Context;

public class j_2 extends DividerItemDecoration {

    public j_2(Context context) {
        super(context, VERTICAL);
    }
}
