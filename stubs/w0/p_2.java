/*
 * Adapter, not a stand-in: the LiveData a Room query returns (InvalidationTracker.createLiveData),
 * under the short name the newest build's DAOs declare; e = observe.
 */
package w0;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

public class p_2<T> extends MediatorLiveData<T> {

    public p_2(LiveData<T> source) {
        addSource(source, this::setValue);
    }

    public void e(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }
}
