/*
 * Adapter, not a stand-in: Room's RelationUtil.recursiveFetchLongSparseArray (not in the Room
 * served here), under its short name: hands the keyed map to fetch in parts of at most 999 keys,
 * the most SQLite binds in one query. The values are the map's own lists, which fetch fills.
 */
package D1;

public final class a_2 {

    public static <V> void h(s.d_2<V> map, S9.l_2 fetch) {
        s.d_2<V> part = new s.d_2<>();
        for (int index = 0; index < map.size(); index++) {
            part.put(map.keyAt(index), map.valueAt(index));
            if (part.size() == 999) {
                fetch.invoke(part);
                part = new s.d_2<>();
            }
        }
        if (part.size() > 0) {
            fetch.invoke(part);
        }
    }
}
