/*
 * Lists the exercises of the day state.dayIndex points to, reading state.plans on every call, so
 * the rows always reflect the shared plan. Drag and swipe edit that list in place and notify the
 * RecyclerView. In edit mode a tap tells the listener the row, then opens DialogEditWorkout with a
 * clone of that row's action.
 */
package com.talnotec.thaiboxer.muaythai.common.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.activity.exercise.ExerciseObject;
import com.talnotec.thaiboxer.muaythai.activity.plan.PlanObject;
import com.talnotec.thaiboxer.muaythai.customui.DialogEditWorkout;

import java.util.Collections;
import java.util.List;

import state.PlanState;

/**
 * The exercises of the previewed day: name and count. In edit mode a drag handle shows, and a tap
 * opens DialogEditWorkout for that exercise (the host learns the row through its Listener).
 */
public class DemoAdapter extends RecyclerView.Adapter<DemoAdapter.ActionHolder> {

    /**
     * Read at bind and at tap time; after changing it, rebind so the drag handles show or hide.
     */
    public boolean editMode;
    public final FragmentActivity activity;
    public final Listener listener;
    public final PlanState state;

    public DemoAdapter(Context context, boolean editMode, FragmentActivity activity, Listener listener, PlanState state, int level) {
        // Delegates, then sets editMode.
        this(context, activity, listener, state);
        this.editMode = editMode;
    }

    public DemoAdapter(Context context, FragmentActivity activity, Listener listener, PlanState state) {
        this.activity = activity;
        this.listener = listener;
        // Leaves editMode false.
        this.state = state;
    }

    private List<PlanObject.ActionObject> actions() {
        // Read fresh each time, so a change of state.dayIndex shows after a notify call.
        return state.plans.get(state.dayIndex).actions;
    }

    @Override
    public int getItemCount() {
        return actions().size();
    }

    @Override
    public ActionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ActionHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_demo, parent, false));
    }

    @Override
    public void onBindViewHolder(ActionHolder holder, int position) {
        PlanObject.ActionObject action = actions().get(position);
        // The exercise is looked up by actionId.
        ExerciseObject exercise = state.exercises.get(action.actionId);
        holder.name.setText(exercise.name);
        holder.count.setText("x" + action.count + exercise.unit);
        holder.handle.setVisibility(editMode ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            // Checked at tap time, so turning edit mode on needs no rebind for taps to work.
            if (!editMode) return;
            // Position at tap time, so it stays right after drags.
            int row = holder.getAdapterPosition();
            listener.onActionSelected(row);
            DialogEditWorkout dialog = new DialogEditWorkout();
            Bundle args = new Bundle();
            // A clone, so the dialog changes a copy rather than the row's own object.
            args.putParcelable("ACTION", actions().get(row).clone());
            dialog.setArguments(args);
            dialog.show(activity.getSupportFragmentManager(), "edit_workout");
        });
    }

    /** Dragging an exercise from one row to another. */
    public void moveAction(int from, int to) {
        // Changes the plan's own list, so the new order is in the shared state.
        Collections.swap(actions(), from, to);
        notifyItemMoved(from, to);
    }

    /** Swiping an exercise away. */
    public void removeAction(int position) {
        // Removes from the plan's own list too.
        actions().remove(position);
        notifyItemRemoved(position);
    }

    public static class ActionHolder extends RecyclerView.ViewHolder {
        final TextView name, count, handle;

        ActionHolder(View view) {
            super(view);
            name = view.findViewById(R.id.txt_exercise_name);
            count = view.findViewById(R.id.txt_exercise_count);
            handle = view.findViewById(R.id.txt_drag);
        }
    }

    public interface Listener {
        /** The row whose exercise the edit dialog is about to change. */
        void onActionSelected(int position);
    }
}
