/* TEMPORARY placeholder (h1011) until issue 5 (h45) brings the real dialog into the build. */
package com.talnotec.thaiboxer.muaythai.customui;

public class DialogEditWorkout extends androidx.fragment.app.DialogFragment {
    public interface ActionEditListener {
        void onActionSaved(com.talnotec.thaiboxer.muaythai.activity.plan.PlanObject.ActionObject action);
    }
}
