/*
 * Meal record whose energy and descriptions are derived from its foods. The constructor stores
 * foods as given without computing them, so updateFoods must be called before those two match the
 * list.
 */
package model;

import java.util.ArrayList;
import java.util.List;

/**
 * A logged meal (table Meal): the day number, the meal type (rep, 0..3), its foods, time "HH:mm",
 * total kcal (energy) and the food names (descriptions).
 */
public class Meal {
    public long date;
    public int rep;
    public List<FoodItem> foods;
    public String time;
    public float energy;
    public String descriptions;
    public boolean isReminder;

    public Meal(long date, int rep, List<FoodItem> foods, String time) {
        this.date = date;
        this.rep = rep;
        this.foods = foods;
        this.time = time;
    }

    /** Takes the foods and recomputes the kcal and the names joined with ", ". */
    public void updateFoods(List<FoodItem> foods) {
        // The list is copied, so later changes to the caller's list do not alter the meal.
        this.foods = new ArrayList<>(foods);
        energy = 0f;
        StringBuilder names = new StringBuilder();
        for (FoodItem food : this.foods) {
            // Each food adds its selected serving's calories times its quantity; for example,
            // 200×1 plus 150×2 gives 500.
            energy += food.amountOf(s -> s.calories);
            // The separator goes only before the second and later names: Rice and Egg give "Rice,
            // Egg".
            names.append(names.length() == 0 ? "" : ", ").append(food.getName());
        }
        descriptions = names.toString();
    }
}
