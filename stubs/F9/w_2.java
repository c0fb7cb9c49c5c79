/*
 * Adapter, not a stand-in: Kotlin's Unit under its short name (a = Unit.INSTANCE).
 */
package F9;

import kotlin.Unit;

public final class w_2 {

    public static final Unit a = Unit.INSTANCE;
}
