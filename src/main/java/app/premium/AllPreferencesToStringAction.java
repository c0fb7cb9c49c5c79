/*
 * Suspend body that turns every entry of the preference store into one text line. invoke makes a
 * new instance through create and runs invokeSuspend at once. That method reads the whole map in
 * one go and appends each entry, so the result is complete without ever suspending.
 */
package app.premium;

import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.zipoapps.premiumhelper.Preferences$allPreferencesToString$2", f = "Preferences.kt", l = {}, m = "invokeSuspend")
public final class AllPreferencesToStringAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super String>, Object> {
    public final Preferences preferences;

    public AllPreferencesToStringAction(Preferences preferences, Continuation<? super AllPreferencesToStringAction> continuation) {
        super(2, (Continuation) continuation);
        this.preferences = preferences;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AllPreferencesToStringAction(this.preferences, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super String> continuation) {
        return ((AllPreferencesToStringAction) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows here if the resume value is a failed Result, before any preference is read.
        ResultKt.throwOnFailure(obj);
        StringBuilder sb = new StringBuilder();
        Map<String, ?> all = this.preferences.sharedPreferences.getAll();
        for (Map.Entry<String, ?> entry : all.entrySet()) {
            // String concatenation writes a null value as "null"; for example, key "a" with value
            // 3 gives the line "a : 3".
            sb.append(entry.getKey() + " : " + entry.getValue());
            sb.append('\n');
        }
        // An empty store yields an empty string.
        return sb.toString();
    }
}
