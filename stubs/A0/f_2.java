/*
 * Adapter, not a stand-in: androidx.sqlite.db.SupportSQLiteStatement under the short name the
 * newest build's DAOs use (L = bindLong, X = bindDouble with the value first, h = bindString,
 * a0 = bindNull, x = executeUpdateDelete).
 */
package A0;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class f_2 {

    public final SupportSQLiteStatement statement;

    public f_2(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    public void L(int index, long value) {
        statement.bindLong(index, value);
    }

    public void X(double value, int index) {
        statement.bindDouble(index, value);
    }

    public void h(int index, String value) {
        statement.bindString(index, value);
    }

    public void a0(int index) {
        statement.bindNull(index);
    }

    public int x() {
        return statement.executeUpdateDelete();
    }
}
