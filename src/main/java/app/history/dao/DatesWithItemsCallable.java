package app.history.dao;

import android.database.Cursor;

import com.talnotec.thaiboxer.muaythai.activity.history.model.HistoryItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import entity.HistoryDate;
import entity.HistoryDay;

/**
 * Builds one HistoryDay per HistoryDate row, each holding the HistoryItem rows whose dateId equals
 * that date.
 */
public final class DatesWithItemsCallable implements Callable<List<? extends HistoryDay>> {

    public final HistoryDaoImpl dao;
    public final w0.o_2 statement;

    public DatesWithItemsCallable(HistoryDaoImpl dao, w0.o_2 statement) {
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * d() is called only when the collector reclaims this callable, never at the end of call(), so
     * call() can run again on the same statement.
     */
    @Override
    public final void finalize() {
        this.statement.d();
    }

    @Override
    public final List<HistoryDay> call() throws Exception {
        w0.m_2 database = this.dao.database;
        // setTransactionSuccessful() is reached only when the query and attachItems finished without throwing; endTransaction() runs
        // on every path.
        database.beginTransaction();
        try {
            Cursor c = y0.b_2.b(database, this.statement, true);
            try {
                int i = y0.a_2.b(c, "date");
                s.d_2<ArrayList<HistoryItem>> _map = new s.d_2<>();
                while (c.moveToNext()) {
                    Long _tmpKey = c.isNull(i) ? null : c.getLong(i);
                    // Rows with a null date add no key here and get a fresh empty list below.
                    if (_tmpKey != null) {
                        if (!(_map.f(_tmpKey.longValue()) >= 0)) {
                            _map.h(_tmpKey, new ArrayList<HistoryItem>());
                        }
                    }
                }
                // Rewinds to before the first row; without it the second loop starts at the end
                // and returns an empty list.
                c.moveToPosition(-1);
                // Must run before the second pass so the lists taken from _map are already filled.
                this.dao.attachItems(_map);
                ArrayList<HistoryDay> arrayList = new ArrayList<>(c.getCount());

                while (c.moveToNext()) {
                    ArrayList<HistoryItem> _tmpItems;
                    HistoryDate date_1 = null;
                    if (!c.isNull(i)) {
                        date_1 = new HistoryDate(c.getLong(i));
                    }

                    Long _tmpKey_1 = c.isNull(i) ? null : c.getLong(i);
                    if (_tmpKey_1 != null) {
                        _tmpItems = _map.d(_tmpKey_1.longValue());
                    } else {
                        _tmpItems = new ArrayList<>();
                    }

                    HistoryDay historyDay = new HistoryDay();
                    historyDay.date = date_1;
                    historyDay.items = _tmpItems;
                    arrayList.add(historyDay);
                }

                database.setTransactionSuccessful();
                return arrayList;
            } finally {
                c.close();
            }
        } finally {
            database.endTransaction();
        }
    }
}
