/*
 * Adapter, not a stand-in: RxJava's MaybeFromCallable (final) under the short name the newest
 * build's DAOs return.
 */
package y9;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;

import java.util.concurrent.Callable;

public final class c_2<T> extends Maybe<T> {

    public final Callable<? extends T> callable;

    public c_2(Callable<? extends T> callable) {
        this.callable = callable;
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super T> observer) {
        Maybe.<T>fromCallable(callable).subscribe(observer);
    }
}
