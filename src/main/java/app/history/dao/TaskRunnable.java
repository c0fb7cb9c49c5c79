package app.history.dao;

import F9.w_2;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.talnotec.thaiboxer.muaythai.activity.history.model.HistoryItem;
import com.yandex.mobile.ads.impl.da0;
import com.yandex.mobile.ads.impl.k11;
import com.yandex.mobile.ads.impl.qt0;

// Runs one of several unrelated tasks, chosen by kind
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * The kind must match the casts in run() for target and argument, or run() throws
     * ClassCastException.
     */
    public TaskRunnable(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Runs the insert on whatever thread calls run().
            case 0:
                ((HistoryDao) ((HistoryDatabaseHolder) this.target).historyDao)
                        .insertItem((HistoryItem) this.argument);
                return;
            case 1:
                // Any kind above 3 takes the default branch.
                ConstraintTrackingWorker worker = (ConstraintTrackingWorker) this.target;
                P4.a_2 result = (P4.a_2) this.argument;
                T9.l_2.f(worker, "this$0");
                // The check of worker.e and the write to worker.f happen under one lock, so no
                // other holder of worker.d can change the flag between them.
                synchronized (worker.d) {
                    // When set, result is never used and the future completes with a_2.b_2
                    // instead.
                    if (worker.e) {
                        W0.c_2<androidx.work.c_2.a_2> future = worker.f;
                        T9.l_2.e(future, "future");
                        String tag = Y0.a_2.a;
                        future.k(new androidx.work.c_2.a_2.b_2());
                    } else {
                        worker.f.m(result);
                    }

                    w_2 unit = w_2.a;
                }
                return;
            case 2:
                com.applovin.exoplayer2.m.n_2.a_2.j((com.applovin.exoplayer2.m.n_2.a_2) this.target, (String) this.argument);
                return;
            case 3:
                da0.a((da0) this.target, (String) this.argument);
                return;
            default:
                qt0.e((qt0) this.target, (k11) this.argument);
                return;
        }
    }
}
