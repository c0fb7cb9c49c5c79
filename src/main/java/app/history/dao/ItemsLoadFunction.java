package app.history.dao;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.collection.LongSparseArray;

/**
 * Hands each map it receives back to HistoryDaoImpl.attachItems and always returns Unit.INSTANCE.
 */
public final class ItemsLoadFunction implements Function1 {

    public final HistoryDaoImpl dao;

    public ItemsLoadFunction(HistoryDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public final Object invoke(Object p0) {
        // Throws ClassCastException if the argument is not a LongSparseArray.
        dao.attachItems((LongSparseArray) p0);
        return Unit.INSTANCE;
    }
}
