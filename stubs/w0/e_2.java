/*
 * Adapter, not a stand-in: Room's EntityDeletionOrUpdateAdapter under its short name
 * (c = createQuery, e = bind).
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
}
