/*
 * Acts as the resumable frame of Preferences.allPreferencesToString. On resume it stores the
 * incoming result, flags label and calls that method again with itself, so the string building can
 * carry on.
 */
package app.premium;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.zipoapps.premiumhelper.Preferences", f = "Preferences.kt", l = 262, m = "allPreferencesToString")
public final class AllPreferencesContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final Preferences preferences;

    public AllPreferencesContinuation(Preferences preferences, ContinuationImpl continuation) {
        super(continuation);
        this.preferences = preferences;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR keeps the lower bits of label and sets only the sign bit.
        this.label |= Integer.MIN_VALUE;
        return this.preferences.allPreferencesToString(this);
    }
}
