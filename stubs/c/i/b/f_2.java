/*
 * Adapter, not a stand-in: Navigation's findNavController under the short names that the "ui"
 * build calls (r = from an activity and a view id, s = from a view).
 */
package c.i.b;

import android.app.Activity;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

public final class f_2 {

    private f_2() {
    }

    public static NavController r(Activity activity, int viewId) {
        return Navigation.findNavController(activity, viewId);
    }

    public static NavController s(View view) {
        return Navigation.findNavController(view);
    }
}
