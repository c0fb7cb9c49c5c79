/*
 * Wraps the insert of one HistoryDate as a Runnable that goes through the target holder's
 * historyDao.
 */
package app.history.dao;


import entity.HistoryDate;

// Stores one history date; kind 0 is the only kind
public final class InsertHistoryDateRunnable implements Runnable {
    public final int kind;
    public final Object target;
    /**
     * Held as an Object and cast to HistoryDate only when run executes.
     */
    public final Object argument;

    /**
     * The kind must match the casts in run(), or run() throws ClassCastException.
     */
    public InsertHistoryDateRunnable(Object thiz, int kind, Object argument) {
        this.kind = kind;
        this.target = thiz;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Any kind other than 0 returns without inserting anything.
        switch (kind) {
            // Runs the insert on whatever thread calls run().
            case 0:
                ((HistoryDao) ((HistoryDatabaseHolder) target).historyDao)
                        .insertDate((HistoryDate) this.argument);
                return;
        }
    }
}
