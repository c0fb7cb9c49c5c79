/*
 * Adapter, not a stand-in: androidx.collection.LongSparseArray under the short name the newest
 * build's relation loaders use (i = size, g = keyAt, d = get).
 */
package s;

import androidx.collection.LongSparseArray;

public class d_2<E> extends LongSparseArray<E> {

    public int i() {
        return size();
    }

    public long g(int index) {
        return keyAt(index);
    }

    public E d(long key) {
        return get(key);
    }

    public int f(long key) {
        return indexOfKey(key);
    }

    public void h(long key, E value) {
        put(key, value);
    }
}
