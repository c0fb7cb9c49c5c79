package app.premium;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A multi-kind action
 *
 * @param target - A multi-type target ('Analytics' or 'AppCompatActivity')
 * @param kind - The 'type' of this action (0 sets the "user_status" property, any other value runs an action with the activity)
 * @param payload - Payload for the operation - String (Analytics) or Function0 (AppCompatActivity)
 */
public final class AnalyticsUserStatusAction extends Lambda<Unit> implements Function0<Unit> {

    public final int kind;
    public final Object target;
    public final Object payload;

    public AnalyticsUserStatusAction(Object target, int kind, Object payload) {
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
                PremiumHelper.Companion companion = PremiumHelper.Companion;
                PremiumHelper instance = companion.getInstance();
                AppCompatActivity activity = (AppCompatActivity) target;
                Function0<Unit> action = (Function0<Unit>) payload;
                // The action is handed to the helper together with the activity instead of being
                // called here.
                instance.runWithActivity(activity, action);
        }
        return Unit.INSTANCE;
    }
}
