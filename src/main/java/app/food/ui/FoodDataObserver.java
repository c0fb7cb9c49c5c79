/*
 * Observer that rebuilds the meal adapter's rows when a day's meals arrive, then redraws the whole
 * list.
 */
package app.food.ui;

import androidx.lifecycle.Observer;

import com.talnotec.thaiboxer.muaythai.activity.ui.food.FoodActivity;

import food.DayMeals;
import model.Meal;

import java.util.ArrayList;

public final class FoodDataObserver implements Observer {
    public final FoodActivity activity;

    public FoodDataObserver(FoodActivity foodActivity) {
        this.activity = foodActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        DayMeals dayMeals = (DayMeals) obj;
        FoodActivity foodActivity = activity;

        // A null value leaves the adapter unchanged.
        if (dayMeals != null) {
            MealTypeAdapter adapter = foodActivity.mealAdapter;

            // Set first because the empty slots below take their date from it.
            adapter.dayTimestamp = dayMeals.day.date;
            adapter.meals.clear();
            // one empty slot per meal type, replaced below by the meals that were logged
            adapter.meals.add(new Meal(adapter.dayTimestamp, 0, new ArrayList<>(), adapter.mealTypes[0]));
            adapter.meals.add(new Meal(adapter.dayTimestamp, 1, new ArrayList<>(), adapter.mealTypes[1]));
            adapter.meals.add(new Meal(adapter.dayTimestamp, 2, new ArrayList<>(), adapter.mealTypes[2]));
            adapter.meals.add(new Meal(adapter.dayTimestamp, 3, new ArrayList<>(), adapter.mealTypes[3]));
            // Each logged meal replaces the slot at index rep, so rep must be 0 to 3 or set throws
            // IndexOutOfBoundsException; two meals with the same rep leave only the later one.
            for (Meal meal : (ArrayList<Meal>) dayMeals.meals) {
                adapter.meals.set(meal.rep, meal);
            }

            adapter.notifyDataSetChanged();
        }
    }
}
