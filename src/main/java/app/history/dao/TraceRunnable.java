package app.history.dao;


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
        }

    }
}
