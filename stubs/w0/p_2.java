/*
 * Adapter, not a stand-in: the LiveData a Room query returns, under the short name the DAOs
 * declare; it passes on every value of Room's own tracking LiveData.
 */
package w0;

import androidx.lifecycle.LiveData;

public class p_2<T> extends androidx.lifecycle.B_2<T> {

    public p_2(LiveData<T> source) {
        addSource(source, this::setValue);
    }
}
