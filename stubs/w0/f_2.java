/*
 * Adapter, not a stand-in: androidx.room.EntityInsertionAdapter under the short name the newest
 * build's DAO adapters extend (c = createQuery, e = bind, f = insert, g = insert of an array).
 */
package w0;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class f_2 extends EntityInsertionAdapter<Object> {

    public f_2(m_2 database) {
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

    public void f(Object value) {
        insert(value);
    }

    public void g(Object[] values) {
        insert(values);
    }
}
