/* Adapter for the MPAndroidChart stand-in: the ui build's obfuscated name of YAxis and its settings. */
package e.c.b.a.d;

public class j extends a {

    public enum b_2 { OUTSIDE_CHART }

    public b_2 K;
    public int e_4;
    public boolean q;
    public float c, I;
}
