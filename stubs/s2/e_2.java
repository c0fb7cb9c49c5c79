/* Adapter for the MPAndroidChart stand-in: the newest build's obfuscated name of ILineDataSet. */
package s2;

public interface e_2 extends d_2 {
}
