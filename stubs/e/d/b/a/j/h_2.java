/* Stand-in (play-services-fitness is not served): the ui build's short name of a task's success listener entry. */
package e.d.b.a.j;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.concurrent.Executor;

public final class h_2<T> implements l.Listener {

    private final Executor executor;
    private final OnSuccessListener<Object> listener;

    public h_2(Executor executor, OnSuccessListener<Object> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void run(l task) {
        if (task.exception == null) executor.execute(() -> listener.onSuccess(task.result));
    }
}
