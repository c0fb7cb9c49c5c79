/* Adapter for the MPAndroidChart stand-in: the ui build's obfuscated name of XAxis and its settings. */
package e.c.b.a.d;

public class i_2 extends n2.i_2 {

    public enum a { BOTTOM }

    public a G;
    public int e_4;
    public boolean q, v;
    public float p;
    public e.c.b.a.f.d_2 f;
}
