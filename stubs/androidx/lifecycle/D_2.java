/*
 * Adapter, not a stand-in: LiveData's Observer under the short name the newest build's observers
 * implement (a = onChanged).
 */
package androidx.lifecycle;

public interface D_2<T> extends Observer<T> {

    void a(Object value);

    @Override
    default void onChanged(T value) {
        a(value);
    }
}
