/* Stand-in (play-services-fitness is not served): the ui build's short name of the converter from a status result to a task result (a = keep the result as it is). */
package e.d.b.a.c.m;

public final class q {

    private q() {
    }

    public interface b_2 {
        Object a(Object result);
    }

    public static final b_2 a = result -> result;
}
