/* Stand-in (play-services-fitness is not served): the ui build's short name of TaskExecutors (a = the main thread). */
package e.d.b.a.j;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class e_2 {

    private e_2() {
    }

    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);
}
