/*
 * Adapter, not a stand-in: ButterKnife's butterknife.internal.Utils under the short name the "ui"
 * build's food _ViewBinding files call (b = findRequiredView, a = castView).
 */
package f.b;

import android.view.View;

import butterknife.internal.Utils;

public final class c_2 {

    private c_2() {
    }

    public static View b(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static <T> T a(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }
}
