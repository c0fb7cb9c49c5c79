/*
 * Stand-in: an outside hook that the "ui" main screen calls first in onCreate. Its code is not
 * part of this app and can't be had, so it does nothing.
 */
package in.LunaDev;

import android.app.Activity;

public final class Vennela {

    private Vennela() {
    }

    public static void Luna(Activity activity) {
    }
}
