/* Adapter for the MPAndroidChart stand-in: the ui build's obfuscated name of Legend and its settings. */
package e.c.b.a.d;

public class e_2 extends n2.e_2 {

    public enum e_3 { BOTTOM }

    public enum c_2 { LEFT }

    public enum d_2 { HORIZONTAL }

    public enum b_2 { SQUARE }

    public e_3 h;
    public c_2 g;
    public d_2 i;
    public b_2 l;
    public boolean j;
    public float m, o;
}
