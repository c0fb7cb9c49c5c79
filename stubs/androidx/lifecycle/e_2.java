/*
 * Adapter, not a stand-in: DefaultLifecycleObserver (lifecycle-common-java8, not on the class path)
 * under its short name, with its short names a = onCreate, b = onResume, d = onPause.
 */
package androidx.lifecycle;

public interface e_2 extends LifecycleEventObserver {

    void a(w_2 owner);

    void b(w_2 owner);

    void d(w_2 owner);

    void onStart(w_2 owner);

    void onStop(w_2 owner);

    void onDestroy(w_2 owner);

    @Override
    default void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        w_2 owner = (w_2) source;
        switch (event) {
            case ON_CREATE: a(owner); break;
            case ON_START: onStart(owner); break;
            case ON_RESUME: b(owner); break;
            case ON_PAUSE: d(owner); break;
            case ON_STOP: onStop(owner); break;
            case ON_DESTROY: onDestroy(owner); break;
            default: break;
        }
    }
}
