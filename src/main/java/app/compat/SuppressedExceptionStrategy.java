/*
 * Attaches one throwable to another as suppressed, picking between the inherited a_2 behavior and
 * Throwable.addSuppressed by Android SDK level. The level is read by reflection inside a nested
 * holder class, which runs only once, when sdkInt is first read.
 */
package app.compat;

import N9.a_2;

import android.os.Build;

import kotlin.jvm.internal.Intrinsics;

public class SuppressedExceptionStrategy extends a_2 {

    public static final class AndroidSdkVersion {
        public static final Integer sdkInt;
        static {
            Integer version = null;
            try {
                Object obj = Class.forName("android.os.Build$VERSION")
                        .getField("SDK_INT")
                        .get(null);
                if (obj instanceof Integer) {
                    version = (Integer) obj;
                }
            } catch (Throwable ignored) {
                // fall back to null
            }
            // Only a positive Integer is kept; a missing field, a non-Integer value or a value of
            // zero or less all leave null, and a() then takes the addSuppressed branch.
            sdkInt = (version != null && version.intValue() > 0) ? version : null;
        }
    }

    @Override
    public final void a(
            Throwable cause,
            Throwable exception
    ) {
        Intrinsics.checkNotNullParameter(cause, "cause");
        Intrinsics.checkNotNullParameter(exception, "exception");

        Integer sdkInt = AndroidSdkVersion.sdkInt;

        // On devices below API 19, [addSuppressed] is not available.
        if (sdkInt != null && sdkInt.intValue() < Build.VERSION_CODES.KITKAT) {
            // Handles only a known level below KITKAT, by delegating to the parent class.
            super.a(cause, exception);
        } else {
            cause.addSuppressed(exception);
        }
    }
}
