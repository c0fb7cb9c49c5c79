/*
 * Lists food items in a RecyclerView, with a parallel array of selection flags indexed by row
 * position. setItems replaces the contents and sizes the flags to match. Each bound row shows the
 * name plus the calories and description of the first serving. Its icon is wired to a
 * FoodCheckClickListener, which flips the flag and calls back into the fragment passed to the
 * constructor.
 */
package com.talnotec.thaiboxer.muaythai.activity.food.ui.foodlib;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import listener.ItemClickListener;
import model.FoodItem;

import com.talnotec.thaiboxer.muaythai.R;

import java.util.ArrayList;
import java.util.List;

public final class FoodListAdapter extends RecyclerView.Adapter {

    public final Fragment fragment;
    /**
     * One flag per row position; onBindViewHolder reads selected[position], so the array must be
     * at least as long as items.
     */
    public boolean[] selected;
    public final ArrayList items = new ArrayList<>();

    public FoodListAdapter(FoodActionListener foodActionListener) {
        this.fragment = (Fragment) foodActionListener;
        // Until setItems runs the list is empty, so no row reads these 100 starting flags.
        this.selected = new boolean[100];
    }

    public final void setItems(List<FoodItem> items) {

        this.items.clear();
        this.items.addAll(items);

        // A fresh boolean array is sized to the new list, which keeps flags aligned with
        // positions; new Java arrays are already all false, so the loop only restates that.
        this.selected = new boolean[items.size()];
        for (int i = 0; i < items.size(); i++) {
            selected[i] = false;
        }

        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_food_layout, parent, false);
        return new FoodViewHolder(v);
    }

    @SuppressLint({"DefaultLocale"})
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        FoodViewHolder viewHolder = (FoodViewHolder) holder;
        FoodItem item = (FoodItem) items.get(position);

        // Only the first serving is used, so each item must have at least one serving or get(0)
        // throws.
        float energy = item.servings.get(0).calories.floatValue();

        viewHolder.nameText.setText(item.getName());
        // %.0f rounds the calories to a whole number: 250.6 calories with serving "1 cup" shows
        // "251 ", then the kcal string, then " / 1 cup".
        viewHolder.detailText.setText(
                String.format(
                        "%.0f " + viewHolder.addButton.getContext().getString(R.string.kcal) + " / %s",
                        energy,
                        item.servings.get(0).description
                )
        );
        // A new listener is made on each bind because it captures this binding's position and
        // item.
        viewHolder.icon.setOnClickListener(new FoodCheckClickListener(this, position, item));

        // Selected rows show the detail line and a check icon; other rows hide the detail and show
        // a grey plus.
        if (selected[position]) {
            viewHolder.detailText.setVisibility(View.VISIBLE);
            viewHolder.icon.setImageResource(R.drawable.ic_check);
        } else {
            viewHolder.detailText.setVisibility(View.GONE);
            viewHolder.icon.setImageResource(R.drawable.ic_plus_grey);
        }

        // The add button gets its own ItemClickListener, built from this adapter, the value 1 and
        // the row's item.
        viewHolder.addButton.setOnClickListener(new ItemClickListener(this, 1, item));

    }

}
