/*
 * Adapter for the MPAndroidChart stand-in: the newest build's obfuscated name of LineDataSet and
 * the styling fields it sets (kept, nothing is drawn; o(int) = setValueTextColor).
 */
package o2;

import java.util.List;

@SuppressWarnings("rawtypes")
public class j_2 extends e_2 implements s2.e_2 {

    public enum a_2 { LINEAR }

    public boolean j, u, v, E, F;
    public float w, x, B, C, D;
    public a_2 y;
    public List z;
    public int A, t;
    public n2.j_2.a_2 d;

    public j_2(String label, List entries) {
        super(label, entries);
    }

    @Override
    public void o(int color) {
    }
}
