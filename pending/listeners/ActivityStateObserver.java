/*
 * TEMPORARY placeholder until the workout issue brings listeners/ActivityStateObserver (its
 * workout kind needs activity.workout.WorkoutActivity) into the build: its food kind (0) only,
 * reaching MyFoodActivity.foodAdapter by name (placeholders compile before the app's classes).
 */
package listeners;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class ActivityStateObserver implements Observer {
    public final int kind;
    public final AppCompatActivity activity;

    public ActivityStateObserver(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        try {
            Object foodAdapter = activity.getClass().getField("foodAdapter").get(activity);
            List items = (List) foodAdapter.getClass().getField("items").get(foodAdapter);
            items.clear();
            items.addAll((List) obj);
            ((RecyclerView.Adapter) foodAdapter).notifyDataSetChanged();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
