/*
 * Saved-meal record storing the name, description, calorie total and food list exactly as passed;
 * it computes nothing from the foods.
 */
package model;

import java.util.List;

/** A saved meal (table MealFavorite), found by its name. */
public class MealFavorite {
    public String name;
    public String description;
    public float calories;
    public List<FoodItem> foods;

    public MealFavorite(String name, String description, float calories, List<FoodItem> foods) {
        this.name = name;
        this.description = description;
        this.calories = calories;
        this.foods = foods;
    }
}
