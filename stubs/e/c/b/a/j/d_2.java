/* Adapter for the MPAndroidChart stand-in: the ui build's obfuscated name of OnChartValueSelectedListener. */
package e.c.b.a.j;

public interface d_2 {
}
