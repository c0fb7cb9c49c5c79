package app.premium;

import android.os.Bundle;

import com.zipoapps.premiumhelper.performance.StartupPerformanceTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A multi-kind action
 *
 * @param target - A multi-type target ('Analytics' or 'StartupPerformanceTracker')
 * @param kind - The 'type' of this action (0 sets the "user_status" property, any other value reports the startup data)
 * @param payload - Payload for the operation - String (Analytics) or StartupData (StartupPerformanceTracker)
 */
public final class PerformanceReportAction extends Lambda<Unit> implements Function0<Unit> {

    public final int kind;
    public final Object target;
    public final Object payload;

    public PerformanceReportAction(Object target, int kind, Object payload) {
        super(0);
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Unit invoke() {
        // The casts throw if target or payload do not match kind.
        switch (kind) {
            case 0:
                ((Analytics) target).setUserProperty((String) payload, "user_status");
                break;
            default:
                ((StartupPerformanceTracker) target).b = null;
                // The tracker's held data is cleared first; the payload still holds the data being
                // reported.
                StartupPerformanceTracker.StartupData startupData = (StartupPerformanceTracker.StartupData) payload;
                // One bundle feeds both the log line and the analytics event.
                Bundle dataBundle = startupData.toBundle();
                Na.a_2.e("PerformanceTracker").a(dataBundle.toString());
                PremiumHelper.Companion companion = PremiumHelper.Companion;
                Analytics analytics = companion.getInstance().analytics;
                analytics.logEvent(analytics.createEvent("Performance_initialization", false, dataBundle));
                break;
        }
        return Unit.INSTANCE;
    }
}
