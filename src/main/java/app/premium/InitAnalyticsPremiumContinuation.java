/*
 * Resumable frame for PremiumHelper.initAnalytics. Each resume stores the incoming value, sets the
 * sign bit of label and calls the static method again with the helper and this frame. The
 * analytics and helperCache fields hold values for that method between suspensions.
 */
package app.premium;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.zipoapps.premiumhelper.PremiumHelper", f = "PremiumHelper.kt", l = {1013, 1015}, m = "initAnalytics")
public final class InitAnalyticsPremiumContinuation extends ContinuationImpl {
    public Analytics analytics;
    public PremiumHelper helperCache;
    public final PremiumHelper helper;
    public int label;
    public Object result;

    public InitAnalyticsPremiumContinuation(PremiumHelper premiumHelper, ContinuationImpl continuation) {
        super(continuation);
        this.helper = premiumHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PremiumHelper.initAnalytics(this.helper, this);
    }
}
