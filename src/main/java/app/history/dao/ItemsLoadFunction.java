package app.history.dao;

import F9.w_2;

/**
 * Hands each map it receives back to HistoryDaoImpl.attachItems and always returns w_2.a.
 */
public final class ItemsLoadFunction implements S9.l_2 {

    public final HistoryDaoImpl dao;

    public ItemsLoadFunction(HistoryDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public final Object invoke(Object p0) {
        // Throws ClassCastException if the argument is not an s.d_2.
        dao.attachItems((s.d_2) p0);
        return w_2.a;
    }
}
