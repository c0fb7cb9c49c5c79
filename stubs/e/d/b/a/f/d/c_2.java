/* Stand-in (play-services-fitness is not served): the ui build's short name of a data type's Field (d = name, e_4 = format, 2 = float, f = optional). */
package e.d.b.a.f.d;

public final class c_2 {

    public static final c_2 G = new c_2("calories", 2, null);

    public final String d;
    public final double e_4;
    public final Boolean f;

    public c_2(String name, double format, Boolean optional) {
        d = name;
        e_4 = format;
        f = optional;
    }
}
