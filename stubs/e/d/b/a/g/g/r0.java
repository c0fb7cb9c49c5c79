/* Stand-in (play-services-fitness is not served): the ui build's short name of a field's valid range (a = lowest, b = highest). */
package e.d.b.a.g.g;

public final class r0 {

    public final double a;
    public final double b;

    public r0(double low, double high) {
        a = low;
        b = high;
    }
}
