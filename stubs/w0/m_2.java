/*
 * Adapter, not a stand-in: androidx.room.RoomDatabase under the short name the newest build's
 * hand-written DAOs use; e.a = InvalidationTracker.createLiveData.
 */
package w0;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

public abstract class m_2 extends RoomDatabase {

    public final Tracker e = new Tracker();

    /** The invalidation tracker's createLiveData under its short name. */
    public final class Tracker {
        public <T> p_2<T> a(String[] tables, boolean inTransaction, Callable<T> compute) {
            return new p_2<>(getInvalidationTracker().createLiveData(tables, inTransaction, compute));
        }
    }
}
