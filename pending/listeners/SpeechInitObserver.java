/*
 * TEMPORARY placeholder until the workout issue brings listeners/SpeechInitObserver (its workout
 * kind needs activity.workout.WorkoutActivity) into the build: its food kind (0) only, filling
 * MyFoodActivity.MealAdapter.items by name (placeholders compile before the app's classes).
 */
package listeners;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class SpeechInitObserver implements Observer {
    public final int kind;
    public final Object owner;

    public SpeechInitObserver(Object obj, int kind) {
        this.kind = kind;
        this.owner = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        try {
            List items = (List) owner.getClass().getField("items").get(owner);
            items.clear();
            items.addAll((List) obj);
            ((RecyclerView.Adapter) owner).notifyDataSetChanged();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
