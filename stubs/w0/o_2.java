/*
 * Adapter, not a stand-in: androidx.room.RoomSQLiteQuery (final) under the short name the newest
 * build's DAOs use (c = acquire(sql, argCount) with the count first, L = bindLong, d = release).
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
