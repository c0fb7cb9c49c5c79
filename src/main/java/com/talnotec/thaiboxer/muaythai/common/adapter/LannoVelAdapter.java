/*
 * Shows the user's workouts from items, each with its name and day count. A row tap and the bin
 * both hand that row's PlanInfo to LannoVelActivity, which opens it or asks before deleting.
 */
package com.talnotec.thaiboxer.muaythai.common.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.activity.LannoVelActivity;
import com.talnotec.thaiboxer.muaythai.model.PlanInfo;

import java.util.ArrayList;

/** The rows of the my-workouts list: name and number of days; tap opens, the bin deletes. */
public class LannoVelAdapter extends RecyclerView.Adapter<LannoVelAdapter.Holder> {

    public final LannoVelActivity activity;
    /**
     * Filled by the activity; it must notify after changing it.
     */
    public final ArrayList<PlanInfo> items = new ArrayList<>();

    public LannoVelAdapter(LannoVelActivity activity) {
        this.activity = activity;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView days;
        final View delete;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.txt_workout_name);
            days = view.findViewById(R.id.txt_workout_days);
            delete = view.findViewById(R.id.img_delete_workout);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_workout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        PlanInfo workout = items.get(position);
        holder.name.setText(workout.name);
        // The day count goes into a format string resource.
        holder.days.setText(activity.getString(R.string.txt_workout_days, workout.dayCount));
        // The PlanInfo bound to this row is passed, not a position.
        holder.itemView.setOnClickListener(v -> activity.openWorkout(workout));
        holder.delete.setOnClickListener(v -> activity.confirmDelete(workout));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
