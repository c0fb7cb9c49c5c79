/*
 * Two small wrappers around Android media builders. One adds HDR10 to the supported HDR types and
 * returns the builder; the other sets a DRM type in place.
 */
package app.reminder;

import android.media.ApplicationMediaCapabilities;
import android.media.metrics.PlaybackMetrics;

public final class MediaFeatureUtils {

    public static ApplicationMediaCapabilities.Builder enableHdr10(ApplicationMediaCapabilities.Builder builder) {
        return builder.addSupportedHdrType("android.media.feature.hdr.hdr10");
    }

    public static void applyDrmType(PlaybackMetrics.Builder builder, int drmType) {
        builder.setDrmType(drmType);
    }
}
