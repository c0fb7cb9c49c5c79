/*
 * Shows the days of a WorkoutDataProvider as expandable groups and each day's actions as child
 * rows, naming each action by looking it up in the exercises list. The drag-and-drop manager asks
 * onCheckChildCanStartDrag and onCheckChildCanDrop before a drag, calls onMoveChildItem to reorder
 * the day's actions list in place, and then calls onChildDragFinished, which rebinds every row.
 * The provider's plans list is shared with the screen, so every change made here is visible to it
 * at once. editMode is read on each bind, so changing it takes effect only after rows are rebound.
 * Taps on the add button and on exercise rows go to listener, which must be set before the list is
 * shown.
 */
package com.talnotec.thaiboxer.muaythai.workout.adapter;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableDraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemState;
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemViewHolder;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;
import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.activity.CustomLannoVelActivity;
import com.talnotec.thaiboxer.muaythai.activity.exercise.ExerciseObject;
import com.talnotec.thaiboxer.muaythai.activity.plan.PlanObject;
import com.talnotec.thaiboxer.muaythai.workout.provider.WorkoutDataProvider;

import java.util.List;

/**
 * The days of a plan as expandable groups, their exercises as children. Exercises are reordered by
 * dragging their handle within a day. editMode true locks the list (no drag, no add, no edit).
 */
public class CustomWorkoutAdapter extends AbstractExpandableItemAdapter<CustomWorkoutAdapter.Holder, CustomWorkoutAdapter.Holder>
        implements ExpandableDraggableItemAdapter<CustomWorkoutAdapter.Holder, CustomWorkoutAdapter.Holder> {

    /** What the adapter's buttons ask of the screen. */
    public interface Listener {
        /**
         * day is the 0-based group position of the tapped row, captured when the row was bound.
         */
        void onAddExercises(int day);

        /**
         * day and index are the group and child positions the row had when it was last bound.
         */
        void onEditAction(int day, int index);
    }

    /**
     * Supplies the formatted day name and count strings in onBindGroupViewHolder.
     */
    public final CustomLannoVelActivity activity;
    public final WorkoutDataProvider data;
    public final RecyclerViewExpandableItemManager expandableManager;
    /**
     * Indexed by each action's actionId, so entry i must be the exercise whose id is i.
     */
    public final List<ExerciseObject> exercises;
    /**
     * Read only while binding, so after changing it the screen must rebind (for example with
     * notifyDataSetChanged) for buttons, clicks and dragging to follow.
     */
    public boolean editMode;
    /**
     * Called without a null check from the click handlers, so it must be set before the user can
     * tap.
     */
    public Listener listener;

    public CustomWorkoutAdapter(CustomLannoVelActivity activity, WorkoutDataProvider data,
                                RecyclerViewExpandableItemManager expandableManager,
                                List<ExerciseObject> exercises, boolean editMode) {
        this.activity = activity;
        this.data = data;
        this.expandableManager = expandableManager;
        this.exercises = exercises;
        this.editMode = editMode;
        // Ids come from getGroupId and getChildId; the drag manager uses them to follow a row
        // while it moves.
        setHasStableIds(true);
    }

    /**
     * One holder type serves both row kinds; button is the add-exercise button on a day row and
     * the drag handle on an exercise row. expandState keeps the flags the expandable manager
     * writes and reads back.
     */
    public static class Holder extends AbstractDraggableItemViewHolder implements ExpandableItemViewHolder {
        private final ExpandableItemState expandState = new ExpandableItemState();
        public final TextView name;
        public final TextView count;
        public final View button;

        public Holder(View view, int buttonId) {
            super(view);
            name = view.findViewById(R.id.txt_name);
            count = view.findViewById(R.id.txt_count);
            // buttonId picks which view fills button, R.id.btn_add_exercise for days or
            // R.id.drag_handle for exercises.
            button = view.findViewById(buttonId);
        }

        @Override
        public void setExpandStateFlags(int flags) {
            expandState.setFlags(flags);
        }

        @Override
        public int getExpandStateFlags() {
            return expandState.getFlags();
        }

        @NonNull
        @Override
        public ExpandableItemState getExpandState() {
            return expandState;
        }
    }

    @Override
    public int getGroupCount() {
        return data.plans.size();
    }

    @Override
    public int getChildCount(int group) {
        return data.plans.get(group).actions.size();
    }

    @Override
    public long getGroupId(int group) {
        // A day's id is its position, which is unique because there is no group drag that could
        // move it.
        return group;
    }

    @Override
    public long getChildId(int group, int child) {
        // The id belongs to the action, not its position, so a reordered exercise keeps the same
        // id.
        return data.plans.get(group).actions.get(child).id;
    }

    @NonNull
    @Override
    public Holder onCreateGroupViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_day, parent, false), R.id.btn_add_exercise);
    }

    @NonNull
    @Override
    public Holder onCreateChildViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_exercise, parent, false), R.id.drag_handle);
    }

    @Override
    public void onBindGroupViewHolder(@NonNull Holder holder, int group, int viewType) {
        PlanObject day = data.plans.get(group);
        // Days are shown counting from 1, so group 0 reads as day 1.
        holder.name.setText(activity.getString(R.string.custom_day_name, group + 1));
        holder.count.setText(activity.getString(R.string.custom_day_count, day.actions.size()));
        // A hidden add button also makes hits() false, so in edit mode a tap anywhere on the day
        // row toggles it.
        holder.button.setVisibility(editMode ? View.GONE : View.VISIBLE);
        holder.button.setOnClickListener(v -> listener.onAddExercises(group));
    }

    @Override
    public void onBindChildViewHolder(@NonNull Holder holder, int group, int child, int viewType) {
        PlanObject.ActionObject action = data.plans.get(group).actions.get(child);
        // actionId is used directly as a list index; an id at or past exercises.size() throws.
        ExerciseObject exercise = exercises.get(action.actionId);
        holder.name.setText(exercise.name);
        // A unit containing "s" marks a timed exercise: count 30 shows "30s", while count 12 with
        // any other or a null unit shows "x12".
        holder.count.setText(exercise.unit != null && exercise.unit.contains("s") ? action.count + "s" : "x" + action.count);
        holder.button.setVisibility(editMode ? View.GONE : View.VISIBLE);
        // A null listener removes the tap in edit mode; otherwise group and child are fixed at
        // bind time and are refreshed by the full rebind after a drag.
        holder.itemView.setOnClickListener(editMode ? null : v -> listener.onEditAction(group, child));
    }

    /**
     * getHitRect gives the view's bounds in its parent's coordinates, and a view that is not
     * VISIBLE never counts as hit.
     */
    private static boolean hits(View view, int x, int y) {
        Rect rect = new Rect();
        view.getHitRect(rect);
        return view.getVisibility() == View.VISIBLE && rect.contains(x, y);
    }

    @Override
    public boolean onCheckCanExpandOrCollapseGroup(@NonNull Holder holder, int group, int x, int y, boolean expand) {
        // A tap on the visible add button only adds exercises; a tap anywhere else on the day row
        // expands or collapses it.
        return !hits(holder.button, x, y);
    }

    @Override
    public boolean onCheckGroupCanStartDrag(@NonNull Holder holder, int group, int x, int y) {
        // Days never start a drag, so group positions and the ids derived from them stay fixed.
        return false;
    }

    /** A drag starts on the handle strip at the left of the row (its whole height). */
    @Override
    public boolean onCheckChildCanStartDrag(@NonNull Holder holder, int group, int child, int x, int y) {
        // Only x is compared, as a half-open range: with a handle spanning left 0 to right 48, x
        // from 0 to 47 starts a drag at any height. In edit mode no drag starts.
        return !editMode && x >= holder.button.getLeft() && x < holder.button.getRight();
    }

    @Override
    public ItemDraggableRange onGetGroupItemDraggableRange(@NonNull Holder holder, int group) {
        // Null sets no range; keeping a drag inside its day is left to onCheckChildCanDrop.
        return null;
    }

    @Override
    public ItemDraggableRange onGetChildItemDraggableRange(@NonNull Holder holder, int group, int child) {
        return null;
    }

    /**
     * Never called with a real move, because no group drag can start.
     */
    @Override
    public void onMoveGroupItem(int from, int to) {
    }

    @Override
    public void onMoveChildItem(int fromGroup, int fromChild, int toGroup, int toChild) {
        // Only fromGroup's list is used, which holds because onCheckChildCanDrop allows only
        // same-day drops.
        List<PlanObject.ActionObject> actions = data.plans.get(fromGroup).actions;
        // Remove-then-insert places the item at toChild in the final list: [A,B,C] moving 0 to 2
        // becomes [B,C] and then [B,C,A].
        actions.add(toChild, actions.remove(fromChild));
    }

    @Override
    public boolean onCheckGroupCanDrop(int from, int to) {
        return false;
    }

    /** An exercise stays in its own day. */
    @Override
    public boolean onCheckChildCanDrop(int fromGroup, int fromChild, int toGroup, int toChild) {
        // This is what keeps onMoveChildItem's single-list move valid.
        return fromGroup == toGroup;
    }

    @Override
    public void onGroupDragStarted(int group) {
    }

    @Override
    public void onChildDragStarted(int group, int child) {
    }

    @Override
    public void onGroupDragFinished(int from, int to, boolean result) {
    }

    @Override
    public void onChildDragFinished(int fromGroup, int fromChild, int toGroup, int toChild, boolean result) {
        // Runs whether or not the drop succeeded; it rebinds every row so that click handlers pick
        // up the new child positions.
        notifyDataSetChanged();
    }
}
