/*
 * Adapter, not a stand-in: the emitter room-rxjava2's RxRoom.createSingle builds around a DAO
 * query (the query's result is the Single's value; no row is an error). Kept: room-rxjava2 is
 * not served.
 */
package w0;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.concurrent.Callable;

public final class q_2<T> implements SingleOnSubscribe<T> {

    public final Callable<T> callable;

    public q_2(Callable<T> callable) {
        this.callable = callable;
    }

    @Override
    public void subscribe(SingleEmitter<T> emitter) throws Exception {
        T value = callable.call();
        if (value == null) {
            // An empty result fails with IllegalStateException here, while Room uses
            // EmptyResultSetException.
            emitter.tryOnError(new IllegalStateException("Query returned empty result set"));
        } else {
            emitter.onSuccess(value);
        }
    }
}
