/*
 * Shows a day's four meal slots as RecyclerView rows, reading titles, default images and the meals
 * list by row position. The constructor seeds the meals list with four empty slots, and
 * FoodDataObserver refills it. Each bound row gets click listeners tied to its current Meal.
 */
package app.food.ui;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.activity.ui.food.FoodActivity;
import com.talnotec.thaiboxer.muaythai.activity.food.ui.foodmain.MealActionClickListener;

import model.Meal;

import java.util.ArrayList;

public final class MealTypeAdapter extends RecyclerView.Adapter {
    public String[] mealTypes;
    public int[] imageResIds;
    public String[] titles;
    public ArrayList meals;
    public long dayTimestamp;
    public FoodActivity activity;

    @Override
    public final int getItemCount() {
        // Fixed at four, so meals, titles and imageResIds must each hold at least four entries.
        return 4;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        MealViewHolder holder = (MealViewHolder) viewHolder;
        holder.titleView.setText(this.titles[i]);

        final Meal meal = (Meal) this.meals.get(i);
        // Image and visibility are set in both branches because holders are recycled; otherwise a
        // row that showed calories before would keep showing them.
        if (meal.descriptions == null || meal.descriptions.isEmpty()) {
            holder.imageView.setImageResource(imageResIds[i]);
            holder.subtitleView.setVisibility(View.GONE);
            holder.caloriesView.setVisibility(View.GONE);
        } else {
            holder.imageView.setImageResource(R.drawable.image_food_placeholder);
            // %.0f rounds the energy to a whole number and puts the uppercased calories label on a
            // second line; for example, 512.4 shows 512 above the label.
            String caloriesText = String.format("%.0f\n" + holder.itemView.getContext().getString(R.string.common_calories).toUpperCase(), meal.energy);
            holder.caloriesView.setText(caloriesText);
            holder.caloriesView.setVisibility(View.VISIBLE);
            holder.subtitleView.setVisibility(View.VISIBLE);
            holder.subtitleView.setText(meal.descriptions);
        }

        // Listeners are replaced on every bind so they refer to the meal now at this position, not
        // the one a recycled holder showed last.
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

    /** The four meal types' rows for the diary: titles, default times, images, empty slots. */
    public MealTypeAdapter(String[] titles, FoodActivity activity) {
        this.titles = titles;
        this.activity = activity;
        // meal_times must have at least four entries, or the loop below throws
        // ArrayIndexOutOfBoundsException.
        this.mealTypes = activity.getResources().getStringArray(R.array.meal_times);
        this.imageResIds = new int[]{R.drawable.ic_meal_breakfast, R.drawable.ic_meal_lunch, R.drawable.ic_meal_dinner, R.drawable.ic_meal_snack};
        this.meals = new ArrayList();
        // Slots dated 0 keep the four rows bindable before any day's data arrives.
        for (int i = 0; i < 4; i++) meals.add(new Meal(0, i, new ArrayList<>(), mealTypes[i]));
    }
}
