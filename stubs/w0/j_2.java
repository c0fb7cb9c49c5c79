/*
 * Adapter, not a stand-in: Room's InvalidationTracker under its short name; a(...) is
 * createLiveData, returned as the short-named LiveData the DAOs declare.
 */
package w0;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

public class j_2 extends InvalidationTracker {

    public j_2(RoomDatabase database, Map<String, String> shadowTables, Map<String, Set<String>> viewTables,
               String... tableNames) {
        super(database, shadowTables, viewTables, tableNames);
    }

    public <T> p_2<T> a(String[] tableNames, boolean inTransaction, Callable<T> computeFunction) {
        return new p_2<>(createLiveData(tableNames, inTransaction, computeFunction));
    }
}
