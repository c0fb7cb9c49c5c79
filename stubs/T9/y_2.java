/*
 * Adapter, not a stand-in: Kotlin's Reflection.getOrCreateKotlinClass under its short name.
 */
package T9;

public final class y_2 {

    public static e_2 a(Class<?> type) {
        return new e_2(type);
    }
}
