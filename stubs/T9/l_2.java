/*
 * Adapter, not a stand-in: Kotlin's Intrinsics under its short name (f = checkNotNullParameter,
 * e = checkNotNullExpressionValue, a = areEqual).
 */
package T9;

import kotlin.jvm.internal.Intrinsics;

public final class l_2 {

    public static void f(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void e(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
