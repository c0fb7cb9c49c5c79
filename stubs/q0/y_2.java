/*
 * Adapter, not a stand-in: Navigation.findNavController(view) under its short name a, with the
 * controller's navigate(id, args) as m.
 */
package q0;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

public final class y_2 {

    public final NavController controller;

    private y_2(NavController controller) {
        this.controller = controller;
    }

    public static y_2 a(View view) {
        return new y_2(Navigation.findNavController(view));
    }

    public void m(int resId, Bundle args) {
        controller.navigate(resId, args);
    }
}
