/*
 * Adapter, not a stand-in: androidx MutableLiveData under the short name the newest build uses
 * (d = getValue, j = setValue, e = observe).
 */
package androidx.lifecycle;

public class B_2<T> extends MutableLiveData<T> {

    public B_2(T value) {
        super(value);
    }

    public T d() {
        return getValue();
    }

    public void j(T value) {
        setValue(value);
    }

    public void e(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }
}
