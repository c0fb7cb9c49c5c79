/*
 * Adapter for the MPAndroidChart stand-in: the newest build's obfuscated name of XAxis and the
 * settings it makes (E = position, f = value formatter, e = text colour, o = granularity).
 */
package n2;

public class i_2 {

    public enum a_2 { BOTTOM }

    public a_2 E;
    public boolean p, r, s;
    public float o;
    public int e;
    public p2.c_2 f;

    public void a(float textSize) {
    }

    public void g(int labelCount) {
    }
}
