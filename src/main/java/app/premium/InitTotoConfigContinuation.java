/*
 * Resumable frame for PremiumHelper.initTotoConfig. On resume it records the result, sets the sign
 * bit of label and hands the helper and itself back to the static method. The config field gives
 * that method a slot to keep a value between suspensions.
 */
package app.premium;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.zipoapps.premiumhelper.PremiumHelper", f = "PremiumHelper.kt", l = 967, m = "initTotoConfig")
public final class InitTotoConfigContinuation extends ContinuationImpl {
    public T9.t_2 config;
    public final PremiumHelper helper;
    public int label;
    public Object result;

    public InitTotoConfigContinuation(PremiumHelper premiumHelper, ContinuationImpl continuation) {
        super(continuation);
        this.helper = premiumHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PremiumHelper.initTotoConfig(this.helper, this);
    }
}
