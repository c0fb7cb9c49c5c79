package app.history.dao;

import android.database.Cursor;

import com.talnotec.thaiboxer.muaythai.activity.history.model.HistoryItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import entity.HistoryDate;
import entity.HistoryDay;

/**
 * Same as DatesWithItemsCallable, but the statement limits dates to the inclusive range bound in
 * getDatesBetween.
 */
public final class DatesBetweenCallable implements Callable<List<? extends HistoryDay>> {

    public final HistoryDaoImpl dao;
    public final w0.o_2 statement;

    public DatesBetweenCallable(HistoryDaoImpl dao, w0.o_2 statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final void finalize() {
        this.statement.d();
    }

    @Override
    public final List<HistoryDay> call() throws Exception {
        w0.m_2 database = this.dao.database;
        database.beginTransaction();
        try {
            Cursor c = y0.b_2.b(database, this.statement, true);
            try {
                int i = y0.a_2.b(c, "date");
                s.d_2<ArrayList<HistoryItem>> _map = new s.d_2<>();
                while (c.moveToNext()) {
                    Long _tmpKey = c.isNull(i) ? null : c.getLong(i);
                    if (_tmpKey != null) {
                        if (!(_map.f(_tmpKey.longValue()) >= 0)) {
                            _map.h(_tmpKey, new ArrayList<HistoryItem>());
                        }
                    }
                }
                // Rewinds to before the first row; without it the second loop sees no rows and the
                // result is empty.
                c.moveToPosition(-1);
                // Must run before the second pass so the lists read from _map are already filled.
                this.dao.attachItems(_map);
                ArrayList<HistoryDay> arrayList = new ArrayList<>(c.getCount());

                while (c.moveToNext()) {
                    ArrayList<HistoryItem> _tmpItems;
                    HistoryDate date_1 = null;
                    if (!c.isNull(i)) {
                        date_1 = new HistoryDate(c.getLong(i));
                    }

                    // A null date gives a null HistoryDay.date and an empty, unshared item list.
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

                // Reached only if nothing above threw; endTransaction() in the outer finally runs either way.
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
