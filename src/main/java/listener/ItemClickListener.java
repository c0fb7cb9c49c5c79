/*
 * A click listener bound to one food row, carrying its adapter, an int kind and the FoodItem.
 */
package listener;

import android.view.View;

import com.talnotec.thaiboxer.muaythai.activity.food.ui.foodlib.FoodActionListener;
import com.talnotec.thaiboxer.muaythai.activity.food.ui.foodlib.FoodListAdapter;

import model.FoodItem;

/** A food row's button of a FoodListAdapter; kind 1 opens the food (the fragment's onFoodClick). */
public final class ItemClickListener implements View.OnClickListener {
    public final FoodListAdapter adapter;
    public final int kind;
    public final FoodItem item;

    public ItemClickListener(FoodListAdapter adapter, int kind, FoodItem item) {
        this.adapter = adapter;
        this.kind = kind;
        this.item = item;
    }

    /**
     * Every click, whatever kind, passes item to onFoodClick; adapter.fragment must implement
     * FoodActionListener, or the cast throws ClassCastException.
     */
    @Override
    public void onClick(View v) {
        ((FoodActionListener) adapter.fragment).onFoodClick(item);
    }
}
