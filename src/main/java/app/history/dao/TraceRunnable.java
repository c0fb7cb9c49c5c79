package app.history.dao;

import android.content.Context;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.util.Timer;

// Runs one of several unrelated tasks, chosen by kind
public final class TraceRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TraceRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Each delete finishes in its own c(), n(), j() sequence, so if the second throws,
                // items stay deleted while dates remain.
                HistoryDao dao = ((HistoryDatabaseHolder) this.target).historyDao;
                dao.deleteAllItems();
                dao.deleteAllDates();
                break;
            case 1:
                AppStartTrace trace = (AppStartTrace) this.target;
                // The block runs only while trace.q is null and sets it first, so repeat runs on
                // the same trace skip it.
                if (trace.q == null) {
                    trace.q = new Timer();
                    Q5.m_2.b_2 metricBuilder = Q5.m_2.V();
                    metricBuilder.s("_experiment_preDrawFoQ");
                    metricBuilder.q(trace.g().c);
                    Timer startTimer = trace.g();
                    Timer preDrawTimer = trace.q;
                    metricBuilder.r(startTimer.d(preDrawTimer));
                    Q5.m_2 metric = metricBuilder.l();
                    final Q5.m_2.b_2 traceBuilder = trace.f;
                    traceBuilder.o(metric);
                    trace.i(traceBuilder);
                }
                break;
            default:
                // Any kind other than 0 or 1 needs a Context as target.
                androidx.appcompat.app.m_2.H((Context) this.target);
                break;
        }

    }
}
