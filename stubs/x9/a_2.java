/*
 * Adapter, not a stand-in: RxJava's CompletableFromCallable (final) under the short name the
 * newest build's DAOs return: completes when the callable has run.
 */
package x9;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;

import java.util.concurrent.Callable;

public final class a_2 extends Completable {

    public final Callable<?> callable;

    public a_2(Callable<?> callable) {
        this.callable = callable;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        Completable.fromCallable(callable).subscribe(observer);
    }
}
