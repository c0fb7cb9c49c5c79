/*
 * Adapter, not a stand-in: Kotlin's Function1 under its short name.
 */
package S9;

public interface l_2 {

    Object invoke(Object p0);
}
