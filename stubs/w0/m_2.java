/*
 * Adapter, not a stand-in: androidx.room.RoomDatabase under the short name the newest build's
 * hand-written DAOs use (b = assertNotSuspendingTransaction, c = beginTransaction,
 * n = setTransactionSuccessful, j = endTransaction, e.a = InvalidationTracker.createLiveData).
 */
package w0;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

@SuppressWarnings("deprecation")
public abstract class m_2 extends RoomDatabase {

    public final Tracker e = new Tracker();

    public void b() {
        assertNotSuspendingTransaction();
    }

    public void c() {
        beginTransaction();
    }

    public void n() {
        setTransactionSuccessful();
    }

    public void j() {
        endTransaction();
    }

    /** The invalidation tracker's createLiveData under its short name. */
    public final class Tracker {
        public <T> p_2<T> a(String[] tables, boolean inTransaction, Callable<T> compute) {
            return new p_2<>(getInvalidationTracker().createLiveData(tables, inTransaction, compute));
        }
    }
}
