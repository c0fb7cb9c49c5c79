/*
 * Adapter, not a stand-in: Room's relation helper that loads a map of more than 999 keys in
 * pieces (RelationUtil.recursiveFetchLongSparseArray), handing each piece to the DAO's loader.
 */
package D1;

import kotlin.jvm.functions.Function1;

public final class a_2 {

    private a_2() {
    }

    public static <V> void h(s.d_2<V> map, Function1<s.d_2<V>, ?> fetch) {
        s.d_2<V> piece = new s.d_2<>();
        for (int i = 0; i < map.size(); i++) {
            piece.put(map.keyAt(i), map.valueAt(i));
            if (piece.size() == 999) {
                fetch.invoke(piece);
                piece = new s.d_2<>();
            }
        }
        if (piece.size() > 0) {
            fetch.invoke(piece);
        }
    }
}
