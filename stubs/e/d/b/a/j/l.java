/*
 * Stand-in (play-services-fitness is not served): the ui build's short name of a Task: b = its
 * listener queue (a = add), c() = run the queued listeners once the task is complete.
 */
package e.d.b.a.j;

import java.util.ArrayList;
import java.util.List;

public final class l {

    public final Queue b = new Queue();
    public boolean complete;
    public Object result;
    public Exception exception;

    public void complete(Object result, Exception exception) {
        this.result = result;
        this.exception = exception;
        complete = true;
        c();
    }

    public void c() {
        if (!complete) return;
        List<Listener> ready = new ArrayList<>(b.listeners);
        b.listeners.clear();
        for (Listener listener : ready) listener.run(this);
    }

    public interface Listener {
        void run(l task);
    }

    public static final class Queue {
        final List<Listener> listeners = new ArrayList<>();

        public void a(Listener listener) {
            listeners.add(listener);
        }
    }
}
