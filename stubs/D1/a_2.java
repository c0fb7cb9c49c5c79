/*
 * Adapter, not a stand-in: Room's relation helper that loads a map of more than 999 keys in
 * pieces (RelationUtil.recursiveFetchLongSparseArray), handing each piece to the DAO's loader.
 * Kept: the served room-runtime 2.3.0 has no RelationUtil.
 */
package D1;

import androidx.collection.LongSparseArray;

import kotlin.jvm.functions.Function1;

public final class a_2 {

    private a_2() {
    }

    public static <V> void h(LongSparseArray<V> map, Function1<LongSparseArray<V>, ?> fetch) {
        LongSparseArray<V> piece = new LongSparseArray<>();
        for (int i = 0; i < map.size(); i++) {
            piece.put(map.keyAt(i), map.valueAt(i));
            if (piece.size() == 999) {
                // Unlike Room's helper, no piece is copied back into map afterwards.
                fetch.invoke(piece);
                piece = new LongSparseArray<>();
            }
        }
        if (piece.size() > 0) {
            fetch.invoke(piece);
        }
    }
}
