/*
 * Stand-in: DefaultLifecycleObserver of lifecycle-common-java8 (not on the class path); it hands
 * each lifecycle event to the matching method.
 */
package androidx.lifecycle;

public interface DefaultLifecycleObserver extends LifecycleEventObserver {

    void onCreate(LifecycleOwner owner);

    void onResume(LifecycleOwner owner);

    void onPause(LifecycleOwner owner);

    void onStart(LifecycleOwner owner);

    void onStop(LifecycleOwner owner);

    void onDestroy(LifecycleOwner owner);

    @Override
    default void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (event) {
            case ON_CREATE: onCreate(source); break;
            case ON_START: onStart(source); break;
            case ON_RESUME: onResume(source); break;
            case ON_PAUSE: onPause(source); break;
            case ON_STOP: onStop(source); break;
            case ON_DESTROY: onDestroy(source); break;
            default: break;
        }
    }
}
