/*
 * Adapter, not a stand-in: the compiler's outlined "new StringBuilder().append(text)".
 */
package N;

public final class h_2 {

    public static StringBuilder d(String text) {
        return new StringBuilder(text);
    }
}
