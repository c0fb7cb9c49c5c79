/*
 * Opens AddFoodActivity in edit mode for the tapped food, passing the mode and a JSON copy of the
 * item as extras.
 */
package listeners;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import model.FoodItem;

import com.google.gson.Gson;
import com.talnotec.thaiboxer.muaythai.activity.food.ui.addfood.AddFoodActivity;
import com.talnotec.thaiboxer.muaythai.activity.food.ui.fooddetail.FoodDetailMode;
import com.talnotec.thaiboxer.muaythai.activity.ui.food.MyFoodActivity;

public final class EditFoodClickListener implements View.OnClickListener {
    public final MyFoodActivity.FoodAdapter adapter;
    public final FoodItem item;

    public EditFoodClickListener(MyFoodActivity.FoodAdapter foodAdapter, FoodItem foodItem) {
        this.adapter = foodAdapter;
        this.item = foodItem;
    }

    @Override
    public final void onClick(View v) {
        // The adapter's activity serves as the context, so startActivity is called from an
        // Activity and needs no new-task flag.
        Context context = this.adapter.activity;
        Intent intent = new Intent(context, AddFoodActivity.class);
        Bundle bundle = new Bundle();
        // The receiver must read OPTION and FOOD_ITEM under these exact keys. FOOD_ITEM holds a
        // Gson JSON snapshot, so edits there leave this FoodItem unchanged.
        bundle.putInt("OPTION", FoodDetailMode.EDIT.getValue());
        bundle.putString("FOOD_ITEM", new Gson().toJson(this.item));
        // putExtras copies the bundle's entries into the intent.
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
