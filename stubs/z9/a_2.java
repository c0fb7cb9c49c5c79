/*
 * Adapter, not a stand-in: RxJava's SingleCreate (final) under the short name the newest build's
 * DAOs return (a Single around RxRoom's emitter, w0.q_2).
 */
package z9;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;

public final class a_2<T> extends Single<T> {

    public final SingleOnSubscribe<T> source;

    public a_2(SingleOnSubscribe<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        Single.create(source).subscribe(observer);
    }
}
