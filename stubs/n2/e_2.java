/* Adapter for the MPAndroidChart stand-in: the newest build's obfuscated name of Legend and its settings. */
package n2;

public class e_2 {

    public enum f_2 { BOTTOM }

    public enum d_2 { LEFT }

    public enum e_3 { HORIZONTAL }

    public enum c_2 { SQUARE }

    public f_2 h;
    public d_2 g;
    public e_3 i;
    public c_2 k;
    public float l, n;
    public int e;

    public void a(float textSize) {
    }
}
