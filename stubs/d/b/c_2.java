/*
 * Adapter, not a stand-in: ButterKnife's butterknife.internal.Utils under the short name that
 * PremiumActivity_ViewBinding (premium code, left as it is) calls (b = findRequiredView,
 * a = castView, c = findRequiredViewAsType).
 */
package d.b;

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

    public static <T> T c(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }
}
