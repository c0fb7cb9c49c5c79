/*
 * Adapter, not a stand-in: androidx.room.SharedSQLiteStatement under the short name the newest
 * build's DAO statements extend (c = createQuery, a = acquire, d = release).
 */
package w0;

import androidx.room.SharedSQLiteStatement;

public abstract class s_2 extends SharedSQLiteStatement {

    public s_2(m_2 database) {
        super(database);
    }

    public abstract String c();

    @Override
    protected String createQuery() {
        return c();
    }

    public A0.f_2 a() {
        return new A0.f_2(acquire());
    }

    public void d(A0.f_2 statement) {
        release(statement.statement);
    }
}
