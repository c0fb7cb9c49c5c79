/*
 * Adapter, not a stand-in: Kotlin's Function1 under its short name.
 */
package S9;

import kotlin.jvm.functions.Function1;

@SuppressWarnings("rawtypes")
public interface l_2 extends Function1 {
}
