/*
 * Resumable frame for PremiumHelper.waitForInitComplete. Each resume stores the result, sets the
 * sign bit of label and calls the method again on the same helper with itself. helperRef gives
 * that method a slot to keep the helper between suspensions.
 */
package app.premium;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.zipoapps.premiumhelper.PremiumHelper", f = "PremiumHelper.kt", l = 488, m = "waitForInitComplete")
public final class WaitForInitContinuation extends ContinuationImpl {
    public PremiumHelper helperRef;
    public int label;
    public Object result;
    public final PremiumHelper premiumHelper;

    public WaitForInitContinuation(PremiumHelper premiumHelper, ContinuationImpl continuation) {
        super(continuation);
        this.premiumHelper = premiumHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.premiumHelper.waitForInitComplete(this);
    }
}
