/*
 * Adapter, not a stand-in: LiveData under the short name the newest build declares, with its
 * short name for observe (e).
 */
package androidx.lifecycle;

public class B_2<T> extends MediatorLiveData<T> {

    public void e(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }
}
