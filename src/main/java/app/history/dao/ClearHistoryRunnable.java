/*
 * Deletes all stored history as a task that can be handed to an executor.
 */
package app.history.dao;


// Clears the history, items first, then dates; kind 0 is the only kind
public final class ClearHistoryRunnable implements Runnable {
    public final int kind;
    /**
     * Must be a HistoryDatabaseHolder, or run throws ClassCastException. Any kind other than 0
     * makes run do nothing.
     */
    public final Object target;

    public ClearHistoryRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Each delete finishes in its own beginTransaction(), setTransactionSuccessful(), endTransaction() sequence, so if the second throws,
                // items stay deleted while dates remain.
                HistoryDao dao = ((HistoryDatabaseHolder) this.target).historyDao;
                dao.deleteAllItems();
                dao.deleteAllDates();
                break;
        }

    }
}
