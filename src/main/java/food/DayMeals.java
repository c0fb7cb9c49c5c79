/*
 * Holds one day's DayMeal with the list of Meal entries logged on it.
 */
package food;

import java.util.ArrayList;

import model.DayMeal;
import model.Meal;

/** A day's totals with the meals logged on that day (the DayMeal to Meal relation). */
public class DayMeals {
    public DayMeal day;
    public ArrayList<Meal> meals;

    public DayMeals(DayMeal day, ArrayList<Meal> meals) {
        this.day = day;
        this.meals = meals;
    }
}
