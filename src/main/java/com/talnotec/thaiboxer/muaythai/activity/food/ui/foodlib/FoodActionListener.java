package com.talnotec.thaiboxer.muaythai.activity.food.ui.foodlib;

/**
 * Callbacks for adding, removing or opening one food item.
 */
public interface FoodActionListener {

    public void onFoodAdd(model.FoodItem2 foodItem);

    public void onFoodRemove(model.FoodItem2 foodItem);

    public void onFoodClick(model.FoodItem2 foodItem);
}
