/*
 * Resumable frame for PremiumHelper.initPurchases. On resume it records the result, sets the sign
 * bit of label and passes the helper and itself back into the static method. The billing and
 * helperCache fields give that method slots to keep values between suspensions.
 */
package app.premium;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import support.BillingManager;

@DebugMetadata(c = "com.zipoapps.premiumhelper.PremiumHelper", f = "PremiumHelper.kt", l = {1003, 1004}, m = "initPurchases")
public final class InitPurchasesContinuation extends ContinuationImpl {
    public BillingManager billing;
    public PremiumHelper helperCache;
    public final PremiumHelper helper;
    public int label;
    public Object result;

    public InitPurchasesContinuation(PremiumHelper premiumHelper, ContinuationImpl continuation) {
        super(continuation);
        this.helper = premiumHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PremiumHelper.initPurchases(this.helper, this);
    }
}
