package app.history.dao;

import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.impl.ac;
import com.yandex.mobile.ads.impl.qt0;
import com.yandex.mobile.ads.impl.ym;

import entity.HistoryDate;

// Runs one of several unrelated tasks, chosen by kind
public final class DaoActionRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * The kind must match the casts in run(), or run() throws ClassCastException.
     */
    public DaoActionRunnable(Object thiz, int kind, Object argument) {
        this.kind = kind;
        this.target = thiz;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Runs the insert on whatever thread calls run().
            case 0:
                ((HistoryDao) ((HistoryDatabaseHolder) target).historyDao)
                        .insertDate((HistoryDate) this.argument);
                return;
            case 1:
                ac.a_2.d((ac.a_2) target, (ym) this.argument);
                return;
            // Any kind other than 0 or 1 ends up here.
            default:
                qt0.f((qt0) target, (ImpressionData) this.argument);
                return;
        }
    }
}
