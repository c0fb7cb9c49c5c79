/* Adapter for the MPAndroidChart stand-in: the ui build's obfuscated name of ChartData (i = data sets). */
package e.c.b.a.e;

public class h_2 extends o2.g_2 {
}
