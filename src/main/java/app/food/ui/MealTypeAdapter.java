package app.food.ui;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.activity.food.ui.foodmain.FoodActivity;
import com.talnotec.thaiboxer.muaythai.activity.food.ui.foodmain.MealActionClickListener;

import food.Meal;

import java.util.ArrayList;

/**
 * One row per meal type; meals must hold one entry per index, as the food observer fills it.
 */
public final class MealTypeAdapter extends RecyclerView.Adapter {
    public String[] mealTypes;
    public int[] imageResIds;
    public String[] titles;
    public ArrayList meals;
    public long dayTimestamp;
    public FoodActivity activity;

    @Override
    public final int getItemCount() {
        // Always four rows, so mealTypes, imageResIds, titles and meals each need at least four
        // entries.
        return 4;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        MealViewHolder holder = (MealViewHolder) viewHolder;
        holder.titleView.setText(this.titles[i]);

        final Meal meal = (Meal) this.meals.get(i);
        // A meal without a description counts as not logged: the row shows the type's own image
        // and hides subtitle and calories.
        if (meal.description == null || meal.description.isEmpty()) {
            holder.imageView.setImageResource(imageResIds[i]);
            holder.subtitleView.setVisibility(View.GONE);
            holder.caloriesView.setVisibility(View.GONE);
        } else {
            holder.imageView.setImageResource(R.drawable.image_food_placeholder);
            // Calories are rounded to a whole number and placed above the upper-cased label, e.g.
            // 512.6 shows as "513".
            String caloriesText = String.format("%.0f\n" + holder.itemView.getContext().getString(R.string.common_calories).toUpperCase(), meal.calories);
            holder.caloriesView.setText(caloriesText);
            holder.caloriesView.setVisibility(View.VISIBLE);
            holder.subtitleView.setVisibility(View.VISIBLE);
            holder.subtitleView.setText(meal.description);
        }

        // Listeners are set on every bind because a recycled holder still carries the previous
        // row's meal.
        holder.itemView.setOnClickListener(new MealClickListener(this, meal));
        holder.actionButton.setOnClickListener(new MealActionClickListener(this, meal));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_meal, viewGroup, false);
        MealViewHolder holder = new MealViewHolder(inflate);
        holder.titleView = inflate.findViewById(R.id.titleView);
        holder.subtitleView = inflate.findViewById(R.id.subtitleView);
        holder.actionButton = inflate.findViewById(R.id.btnAction);
        holder.imageView = inflate.findViewById(R.id.imageView);
        holder.caloriesView = inflate.findViewById(R.id.caloriesView);
        return holder;
    }

    public final class MealViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView, subtitleView, caloriesView;
        public ImageView imageView, actionButton;

        public MealViewHolder(View view) {
            super(view);
        }
    }
}
