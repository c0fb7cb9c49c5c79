/*
 * Adapter for the MPAndroidChart stand-in: the ui build's obfuscated name of the y-axis base and
 * the settings it makes (a_4 = enabled, A/B/C/D = custom minimum flag, maximum, minimum, range).
 */
package e.c.b.a.d;

public class a extends n2.j_2 {

    public boolean a_4 = true;
    public boolean s, A;
    public float B, C, D;

    public void g(int count) {
    }
}
