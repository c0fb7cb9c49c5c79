/* Stand-in (play-services-fitness is not served): the ui build's short name of a data point's Value (d = format, e_4 = set, f = float value). */
package e.d.b.a.f.d;

public final class g_2 {

    public final int d;
    public boolean e_4;
    public float f;
    public int intValue;

    public g_2(int format) {
        d = format;
    }

    /** The value as an int (format 1). */
    public int f() {
        return intValue;
    }
}
