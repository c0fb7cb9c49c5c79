/*
 * Shows foods grouped under category headers: header rows are plain text, food rows are check
 * boxes. The adapter keeps its own copy of the list; checking writes selected onto the FoodItem
 * itself and reports the food's id, not its row, to the listener.
 */
package com.talnotec.thaiboxer.muaythai.common.adapter;

import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.common.model.FoodItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The food picker's list: category headers and foods with a check box. A check reports the
 * food's id (its index in the repository's foods) to the listener.
 */
public class NutritionFoodAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface Listener {
        void onItemClick(int pos);

        void onItemChecked(int pos, boolean isChecked);

        void onItemLongClick(int pos);
    }

    public final List<FoodItem> items = new ArrayList<>();
    private final Listener listener;

    /** mode: the picker's rows with a check box (2), the only kind its caller asks for. */
    public NutritionFoodAdapter(Listener listener, int mode) {
        this.listener = listener;
    }

    public void setItems(List<FoodItem> foods) {
        items.clear();
        // Copies the given list into items.
        items.addAll(foods);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // 0 for a header, 1 for a food.
        return items.get(position).header ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // CheckBox is a TextView, so one variable holds both kinds.
        TextView view = viewType == 0 ? new TextView(parent.getContext()) : new CheckBox(parent.getContext());
        view.setPadding(32, 16, 32, 16);
        view.setTextSize(viewType == 0 ? 18 : 16);
        return new RecyclerView.ViewHolder(view) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FoodItem food = items.get(position);
        if (food.header) {
            String[] names = holder.itemView.getResources().getStringArray(R.array.food_categories);
            ((TextView) holder.itemView).setText(names[food.category - 1]);
            return;
        }
        CheckBox box = (CheckBox) holder.itemView;
        // The old listener is removed first, so setChecked on a recycled row does not report the
        // previous food.
        box.setOnCheckedChangeListener(null);
        box.setText(food.name);
        box.setChecked(food.selected);
        box.setOnCheckedChangeListener((button, checked) -> {
            // Stored on the item, so the tick survives recycling.
            food.selected = checked;
            listener.onItemChecked(food.id, checked);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
