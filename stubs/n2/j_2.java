/*
 * Adapter for the MPAndroidChart stand-in: the newest build's obfuscated name of YAxis and the
 * settings it makes (a_2 = AxisDependency, b_2 / H = label position, h = setLabelCount).
 */
package n2;

public class j_2 {

    public enum a_2 { LEFT, RIGHT }

    public enum b_2 { OUTSIDE_CHART }

    public b_2 H;
    public float F;
    public int e;
    public boolean r;

    public void h(int labelCount, boolean force) {
    }

    public void f() {
    }
}
