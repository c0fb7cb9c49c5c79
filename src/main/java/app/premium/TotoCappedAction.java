/*
 * Suspend body run when the Toto configuration is skipped because of capping. It logs the skip,
 * marks the current startup data as capped and reports success to the startup tracker. invoke
 * builds a fresh instance through create and runs it at once, without suspending.
 */
package app.premium;

import com.zipoapps.premiumhelper.performance.StartupPerformanceTracker;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.zipoapps.premiumhelper.PremiumHelper$initTotoConfig$3", f = "PremiumHelper.kt", l = {}, m = "invokeSuspend")
public final class TotoCappedAction extends SuspendLambda implements Function1 {
    public final PremiumHelper helper;

    public TotoCappedAction(PremiumHelper premiumHelper, Continuation<? super TotoCappedAction> continuation) {
        super(1, (Continuation) continuation);
        this.helper = premiumHelper;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new TotoCappedAction(this.helper, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is the caller's continuation, which create passes to the new instance.
        return ((TotoCappedAction) (Object) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows at once if the resume value carries a failure.
        ResultKt.throwOnFailure(obj);
        this.helper.getLogger().a("Toto configuration skipped due to capping");
        StartupPerformanceTracker tracker = StartupPerformanceTracker.a_2.a();
        StartupPerformanceTracker.StartupData startupData = tracker.b;
        // With no startup data the capped flag is not set, yet the tracker still receives success
        // below.
        if (startupData != null) {
            startupData.setTotoConfigCapped(true);
        }
        tracker.r("success");
        return Unit.INSTANCE;
    }
}
