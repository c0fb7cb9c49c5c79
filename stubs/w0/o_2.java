/*
 * Adapter, not a stand-in: Room's RoomSQLiteQuery under its short name (c = acquire,
 * L = bindLong, h = bindString, a0 = bindNull, d = release).
 */
package w0;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class o_2 implements SupportSQLiteQuery {

    public final RoomSQLiteQuery query;

    private o_2(RoomSQLiteQuery query) {
        this.query = query;
    }

    public static o_2 c(int argCount, String sql) {
        return new o_2(RoomSQLiteQuery.acquire(sql, argCount));
    }

    public void L(int index, long value) {
        query.bindLong(index, value);
    }

    public void h(int index, String value) {
        query.bindString(index, value);
    }

    public void a0(int index) {
        query.bindNull(index);
    }

    public void d() {
        query.release();
    }

    @Override
    public String getSql() {
        return query.getSql();
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        query.bindTo(statement);
    }

    @Override
    public int getArgCount() {
        return query.getArgCount();
    }
}
