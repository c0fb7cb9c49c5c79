/*
 * Deletes one row of the my_workout table by id when the dialog button is pressed, then reloads
 * every saved workout from the database into the activity's adapter and shows a short confirmation
 * toast.
 */
package app.lannovel.dialogs;

import android.content.DialogInterface;
import android.widget.Toast;

import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.activity.LannoVelActivity;
import com.talnotec.thaiboxer.muaythai.common.adapter.LannoVelAdapter;

import java.util.ArrayList;

public final class DeleteWorkoutClickListener implements DialogInterface.OnClickListener {
    public final LannoVelActivity activity;
    public final int workoutId;

    public DeleteWorkoutClickListener(LannoVelActivity activity, int workoutId) {
        this.activity = activity;
        this.workoutId = workoutId;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        LannoVelActivity activity = this.activity;
        activity.database.db.delete("my_workout", "id = " + this.workoutId, null);
        LannoVelAdapter lannoVelAdapter = activity.adapter;
        ArrayList workouts = activity.database.getMyWorkouts();
        // The adapter's own list is cleared and refilled in place rather than replaced, so the
        // adapter keeps its reference and notifyDataSetChanged redraws the new contents.
        ArrayList items = lannoVelAdapter.items;
        items.clear();
        items.addAll(workouts);
        lannoVelAdapter.notifyDataSetChanged();
        Toast.makeText(activity, activity.getString(R.string.deleted), Toast.LENGTH_SHORT).show();
    }
}
