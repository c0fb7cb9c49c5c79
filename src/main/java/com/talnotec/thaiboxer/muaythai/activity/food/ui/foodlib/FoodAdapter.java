/*
 * Shows a list of food items in a RecyclerView and tracks which of them the user has picked. The
 * items live in foods and their picked flags in the parallel array selected. The owner sets both
 * after construction. fragment gives the row listeners their way back to the search screen.
 * Binding draws each row from those two sources, and markSelected lets a finished load flip one
 * flag by id and redraw just that row.
 */
package com.talnotec.thaiboxer.muaythai.activity.food.ui.foodlib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.thaiboxer.muaythai.R;

import java.util.ArrayList;

public final class FoodAdapter extends RecyclerView.Adapter {
    public FoodSearchFragment fragment;
    /**
     * Indexed like foods; it must be at least as long as foods, since binding reads selected[i]
     * for every shown position.
     */
    public boolean[] selected;
    public ArrayList foods;

    public FoodAdapter() {
    }

    public void markSelected(long foodId, boolean selected) {

        // Linear search for the first item whose id equals foodId; an id that is not in the list
        // leaves every flag and row untouched.
        int index = -1;
        for (int i = 0; i < this.foods.size(); i++) {
            if (((model.FoodItem) this.foods.get(i)).getId().equals(foodId)) {
                index = i;
                break;
            }
        }

        if (index < 0) return;
        this.selected[index] = selected;
        notifyItemChanged(index);
    }

    @Override
    public int getItemCount() {
        return this.foods.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        FoodViewHolder foodViewHolder = (FoodViewHolder) holder;
        // Out-of-range positions and null items bind nothing; any other exception while binding is
        // printed and swallowed rather than propagated.
        if (i >= this.foods.size() || i == -1) {
            return;
        }
        try {
            model.FoodItem food = (model.FoodItem) this.foods.get(i);
            if (food == null) {
                return;
            }
            TextView nameText = foodViewHolder.nameText;
            TextView detailText = foodViewHolder.detailText;
            ImageView iconImage = foodViewHolder.icon;
            nameText.setText(food.getName());
            detailText.setText(food.getDescription());
            iconImage.setOnClickListener(new FoodToggleClickListener(this, i, food, foodViewHolder));

            View progress = foodViewHolder.progress;
            // Picked rows show the check icon and the description; unpicked rows show the grey
            // plus on its background and hide the description. The spinner is hidden either way.
            if (this.selected[i]) {
                progress.setVisibility(View.GONE);
                iconImage.setImageResource(R.drawable.ic_check);
                detailText.setVisibility(View.VISIBLE);
            } else {
                progress.setVisibility(View.GONE);
                iconImage.setBackgroundResource(R.drawable.bg_food_icon);
                iconImage.setImageResource(R.drawable.ic_plus_grey);
                detailText.setVisibility(View.GONE);
            }


            // The add button loads this food by id through FoodAddClickListener.
            View addButton = foodViewHolder.addButton;
            addButton.setOnClickListener(new FoodAddClickListener(this, food));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the view type is
        // ignored, so every row uses the same layout.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(com.talnotec.thaiboxer.muaythai.R.layout.item_food_layout, viewGroup, false);
        return new FoodViewHolder(itemView);
    }
}
