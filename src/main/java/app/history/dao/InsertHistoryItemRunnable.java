/*
 * Wraps the insert of one HistoryItem as a Runnable that casts its target to HistoryDatabaseHolder
 * and inserts through its historyDao.
 */
package app.history.dao;

import com.talnotec.thaiboxer.muaythai.activity.history.model.HistoryItem;

// Stores one history item; kind 0 is the only kind
public final class InsertHistoryItemRunnable implements Runnable {
    public final int kind;
    public final Object target;
    /**
     * Held as an Object and cast to HistoryItem only when run executes, so a wrong type surfaces
     * then and not at construction.
     */
    public final Object argument;

    /**
     * The kind must match the casts in run() for target and argument, or run() throws
     * ClassCastException.
     */
    public InsertHistoryItemRunnable(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Kinds other than 0 fall through, and nothing is inserted.
        switch (this.kind) {
            // Runs the insert on whatever thread calls run().
            case 0:
                ((HistoryDao) ((HistoryDatabaseHolder) this.target).historyDao)
                        .insertItem((HistoryItem) this.argument);
                return;
        }
    }
}
