/*
 * Resumable frame for Analytics.init. It saves the resume value, sets the sign bit of label and
 * re-enters that method with itself. The analyticsCache and initializer fields give that method
 * room to hold values between suspensions.
 */
package app.premium;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.zipoapps.premiumhelper.Analytics", f = "Analytics.kt", l = {77, 673}, m = "init$premium_helper_4_4_2_12_regularRelease")
public final class InitAnalyticsContinuation extends ContinuationImpl {
    public final Analytics analytics;
    public Analytics analyticsCache;
    public na.a_2 initializer;
    public int label;
    public Object result;

    public InitAnalyticsContinuation(Analytics analytics, ContinuationImpl continuation) {
        super(continuation);
        this.analytics = analytics;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.analytics.init$premium_helper_4_4_2_12_regularRelease(this);
    }
}
