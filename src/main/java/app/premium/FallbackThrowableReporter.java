/*
 * Casts the accepted object to Throwable and passes it to two handlers in turn.
 */
package app.premium;

public final class FallbackThrowableReporter implements Q.a_2 {
    @Override
    public final void accept(Object obj) {
        Throwable th = (Throwable) obj;
        Z4.f_2.a().b(th);
        Na.a_2.c.b(th);
    }
}
