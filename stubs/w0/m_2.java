/*
 * Adapter, not a stand-in: Room's RoomDatabase under the short name the newest build's databases
 * extend, with the short names their DAOs call (b = assertNotMainThread, c = beginTransaction,
 * n = setTransactionSuccessful, j = endTransaction) and e, the InvalidationTracker that the
 * generated subclass creates in d().
 */
package w0;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

public abstract class m_2 extends RoomDatabase {

    public j_2 e;

    protected abstract j_2 d();

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        e = d();
        return e;
    }

    public void b() {
        assertNotMainThread();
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
}
