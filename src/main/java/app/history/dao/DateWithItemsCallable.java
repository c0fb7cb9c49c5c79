package app.history.dao;

import android.database.Cursor;

import com.talnotec.thaiboxer.muaythai.activity.history.model.HistoryItem;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import entity.HistoryDate;
import entity.HistoryDay;

/**
 * Returns the first matching HistoryDay, or null when no HistoryDate row matches.
 */
public final class DateWithItemsCallable implements Callable<HistoryDay> {

    public final HistoryDaoImpl dao;
    public final w0.o_2 statement;

    public DateWithItemsCallable(HistoryDaoImpl dao, w0.o_2 statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final void finalize() {
        this.statement.d();
    }

    @Override
    public final HistoryDay call() throws Exception {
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

                // moveToFirst below positions the cursor by itself, so this rewind does not change
                // the result.
                c.moveToPosition(-1);
                this.dao.attachItems(_map);
                HistoryDay historyDay = null;
                // Only the first row is read; further rows only add keys to _map.
                if (c.moveToFirst()) {
                    ArrayList<HistoryItem> _tmpItems;
                    HistoryDate date_1 = null;
                    if (!c.isNull(i)) {
                        date_1 = new HistoryDate(c.getLong(i));
                    }

                    // A null date gives a null HistoryDay.date and an empty item list.
                    Long _tmpKey_1 = c.isNull(i) ? null : c.getLong(i);

                    if (_tmpKey_1 != null) {
                        _tmpItems = _map.d(_tmpKey_1.longValue());
                    } else {
                        _tmpItems = new ArrayList<>();
                    }

                    historyDay = new HistoryDay();
                    historyDay.date = date_1;
                    historyDay.items = _tmpItems;
                }

                database.setTransactionSuccessful();
                // Null here means no row matched.
                return historyDay;
            } finally {
                c.close();
            }
        } finally {
            database.endTransaction();
        }
    }
}
