/*
 * Shows the exercises in items as check boxes and remembers picks by exercise id in its own set,
 * so ticks survive scrolling and recycling. Each change updates the set, then tells the listener.
 */
package com.talnotec.thaiboxer.muaythai.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.activity.exercise.ExerciseObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The exercises to pick from, one check box each; the listener hears each pick and unpick.
 */
public class SelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Filled by the caller, which must notify after changing it.
     */
    public final List<ExerciseObject> items = new ArrayList<>();
    /**
     * Exercise ids, not positions.
     */
    private final Set<Integer> picked = new HashSet<>();
    private final Listener listener;

    public SelectAdapter(Context context, Listener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_exercise, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ExerciseObject exercise = items.get(position);
        CheckBox box = (CheckBox) holder.itemView;
        // Removed first, so setChecked on a recycled row does not report the row's previous
        // exercise.
        box.setOnCheckedChangeListener(null);
        box.setText(exercise.name);
        box.setChecked(picked.contains(exercise.id));
        box.setOnCheckedChangeListener((button, checked) -> {
            if (checked) picked.add(exercise.id); else picked.remove(exercise.id);
            listener.onExerciseChecked(exercise, checked);
        });
    }

    public interface Listener {
        void onExerciseChecked(ExerciseObject exercise, boolean checked);
    }
}
