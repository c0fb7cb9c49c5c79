/*
 * Adapter, not a stand-in: androidx.room.EntityDeletionOrUpdateAdapter under the short name the
 * newest build's DAO adapters extend (c = createQuery, e = bind, f = handle, a = acquire,
 * d = release).
 */
package w0;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class e_2 extends EntityDeletionOrUpdateAdapter<Object> {

    public e_2(m_2 database) {
        super(database);
    }

    public abstract String c();

    public abstract void e(A0.f_2 statement, Object value);

    @Override
    protected String createQuery() {
        return c();
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object value) {
        e(new A0.f_2(statement), value);
    }

    public int f(Object value) {
        return handle(value);
    }

    public A0.f_2 a() {
        return new A0.f_2(acquire());
    }

    public void d(A0.f_2 statement) {
        release(statement.statement);
    }
}
