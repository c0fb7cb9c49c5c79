/* Stand-in (play-services-fitness is not served): the ui build's short name of TaskCompletionSource (a_4 = its task). */
package e.d.b.a.j;

public final class d_2<T> {

    public final l a_4 = new l();
}
