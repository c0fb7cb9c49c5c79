/*
 * Shows each food of the meal being logged as a row with its name, calories and scaled serving
 * size, plus increment, decrement, open and long-press-remove actions. Rows are read from items,
 * which MealListObserver refills from the view model. Every listener reaches back through activity
 * to change the view model's list or to call the activity. Both fields must be set before the
 * RecyclerView asks for a count or binds rows.
 */
package com.talnotec.thaiboxer.muaythai.activity.food.ui.logmeal;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.thaiboxer.muaythai.R;

import java.util.ArrayList;

import model.FoodItem;
import model.ServingInfo;

public final class MealAdapter extends RecyclerView.Adapter {
    /**
     * Mirror of the view model's food list, so an adapter position indexes the same food in both
     * lists.
     */
    public ArrayList<FoodItem> items;
    public LogMealActivity activity;

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MealViewHolder viewHolder = (MealViewHolder) holder;
        FoodItem item = items.get(position);
        float itemAmount = item.quantity;
        // selectedServing indexes servings, so it must be in range for each item.
        ServingInfo servingInfo = item.servings.get(item.selectedServing);
        // Calories and size scale linearly with quantity: a 100 kcal, 30 g serving at quantity 1.5
        // shows 150 and 45.0 g.
        float amount = servingInfo.calories.floatValue() * itemAmount;
        float unitAmount = servingInfo.amount.floatValue();
        viewHolder.nameView.setText(item.getName());
        viewHolder.detailView.setText(String.format("%.0f " + viewHolder.contentView.getContext().getString(R.string.kcal) + " | %.1f %s", amount, unitAmount * itemAmount, servingInfo.unit));

        // Listeners capture position and quantity at bind time. A list change triggers
        // notifyDataSetChanged and a rebind, which replaces them with fresh values.
        IncrementClickListener incrementClickListener = new IncrementClickListener(this, position, itemAmount);
        viewHolder.incrementButton.setOnClickListener(incrementClickListener);
        DecrementOrRemoveClickListener decrementClickListener = new DecrementOrRemoveClickListener(this, itemAmount, position, item);
        viewHolder.decrementButton.setOnClickListener(decrementClickListener);
        viewHolder.contentView.setOnClickListener(new OpenFoodDetailClickListener(this, position, item));
        viewHolder.contentView.setOnLongClickListener(new RemoveItemLongClickListener(this, item));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_food_item, parent, false);

        MealViewHolder viewHolder = new MealViewHolder(view);
        viewHolder.contentView = view.findViewById(R.id.food_item_ln);
        viewHolder.nameView = view.findViewById(R.id.name_tv);
        viewHolder.detailView = view.findViewById(R.id.detail_tv);
        viewHolder.decrementButton = view.findViewById(R.id.decrement_btn);
        viewHolder.incrementButton = view.findViewById(R.id.increment_btn);
        return viewHolder;
    }

    public final class MealViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView detailView;
        public ImageView decrementButton;
        public ImageView incrementButton;
        public View contentView;
        public MealViewHolder(View itemView) {
            super(itemView);
        }

    }
}
