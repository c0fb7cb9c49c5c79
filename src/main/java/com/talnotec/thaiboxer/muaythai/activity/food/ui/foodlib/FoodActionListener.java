/*
 * Declares the callbacks for adding, removing and clicking a single food item.
 */
package com.talnotec.thaiboxer.muaythai.activity.food.ui.foodlib;

public interface FoodActionListener {

    public void onFoodAdd(model.FoodItem foodItem);

    public void onFoodRemove(model.FoodItem foodItem);

    public void onFoodClick(model.FoodItem foodItem);
}
