/* Adapter for the MPAndroidChart stand-in: the newest build's obfuscated name of IDataSet (o = setValueTextColor). */
package s2;

public interface d_2 {

    void o(int color);
}
