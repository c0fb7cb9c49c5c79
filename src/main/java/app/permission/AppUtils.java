/*
 * Groups static helpers for job objects, bit packing, a storage permission check and stream
 * reading, alongside constant implementations of the f3.b_2 and i_2 members.
 */
package app.permission;

import J9.f_2;

import kotlin.jvm.internal.Intrinsics;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import com.google.gson.internal.i_2;
import com.talnotec.thaiboxer.muaythai.activity.main.FitnessActivity;

import ea.n0_2;
import ea.q0_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.CancellationException;

public final class AppUtils implements f3.b_2, i_2 {
    public static q0_2
    createNullJob() {
        return new q0_2(null);
    }

    public static final void cancelJob(f_2 context, CancellationException e) {
        // Looks up the element keyed by n0_2.b_2.c in the given context and, only when one exists,
        // calls Z with the exception.
        n0_2 it = context.l(n0_2.b_2.c);
        if (it != null) {
            it.Z(e);
        }
    }

    public static long packTwoInts(int low, int high) {
        // Masking low to 32 bits stops sign extension from overwriting the high half, e.g. low -1
        // and high 1 give 0x1FFFFFFFF.
        return (long) low & 4294967295L | (long) high << 32;
    }

    @Override
    public int getAmount() {
        return 1;
    }

    @Override
    public Object j() {
        return new ArrayList<>();
    }

    @Override
    public String getType() {
        return "";
    }
    public static long toUnsignedLong(int value) {
        // Keeps the low 32 bits and sets every high bit, e.g. 5 becomes 0xFFFFFFFF00000005.
        return (long) value & 4294967295L | 0xffffffff00000000L;
    }
    public static final boolean isWriteStoragePermissionGranted(
            FitnessActivity activity,
            String permission
    ) {
        Intrinsics.checkNotNullParameter(permission, "permission");

        if (permission.equals("android.permission.WRITE_EXTERNAL_STORAGE")) {
            int sdkInt = Build.VERSION.SDK_INT;

            // Above API 29 the permission is reported as granted without a real check, and a
            // message is logged.
            if (sdkInt > 29) {
                Na.a_2.c.m("Do not request WRITE_EXTERNAL_STORAGE on Android " + sdkInt, new Object[0]);
                return true;
            }

            // On API 29 it counts as granted unless the app runs with legacy external storage.
            if (sdkInt == 29 && !Environment.isExternalStorageLegacy()) {
                return true;
            }
        }

        // Every other permission, and the storage cases not handled above, get a real grant check.
        return F.a_2.a(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }
    public static final byte[] readAllBytes(InputStream stream) throws IOException {
        ByteArrayOutputStream output =
                new ByteArrayOutputStream(Math.max(8192, stream.available()));

        byte[] buffer = new byte[8192];

        int read;
        // Reads until read returns -1 and copies only the bytes actually read in each pass.
        for (read = stream.read(buffer); read >= 0; read = stream.read(buffer)) {
            output.write(buffer, 0, read);
        }

        byte[] bytes = output.toByteArray();
        Intrinsics.checkNotNullExpressionValue(bytes, "toByteArray(...)");
        return bytes;
    }
}
