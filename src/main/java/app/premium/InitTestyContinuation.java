/*
 * Resumable frame for PremiumHelper.initTesty. On resume it records the result, sets the sign bit
 * of label and passes the helper and itself back into the static method. It keeps no other state.
 */
package app.premium;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.zipoapps.premiumhelper.PremiumHelper", f = "PremiumHelper.kt", l = 993, m = "initTesty")
public final class InitTestyContinuation extends ContinuationImpl {
    public final PremiumHelper helper;
    public int label;
    public Object result;

    public InitTestyContinuation(PremiumHelper premiumHelper, ContinuationImpl continuation) {
        super(continuation);
        this.helper = premiumHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PremiumHelper.initTesty(this.helper, this);
    }
}
