/*
 * Adapter, not a stand-in: the Kotlin string-builder helper the newest build's DAOs call
 * (d = a new StringBuilder holding the text).
 */
package N;

public final class h_2 {

    private h_2() {
    }

    public static StringBuilder d(String text) {
        return new StringBuilder(text);
    }
}
