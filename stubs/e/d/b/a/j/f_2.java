/* Stand-in (play-services-fitness is not served): the ui build's short name of a task's failure listener entry. */
package e.d.b.a.j;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.concurrent.Executor;

public final class f_2<T> implements l.Listener {

    private final Executor executor;
    private final OnFailureListener listener;

    public f_2(Executor executor, OnFailureListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void run(l task) {
        if (task.exception != null) executor.execute(() -> listener.onFailure(task.exception));
    }
}
