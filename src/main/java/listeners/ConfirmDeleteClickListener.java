/*
 * Shows a Yes/No dialog when a saved meal's delete control is tapped. Only Yes deletes, by handing
 * the meal to DeleteMealClickListener; No just closes the dialog.
 */
package listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import model.MealFavorite;

import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.activity.ui.food.MyFoodActivity;

public final class ConfirmDeleteClickListener implements View.OnClickListener {
    public final MyFoodActivity.MealAdapter adapter;
    public final MealFavorite meal;

    public ConfirmDeleteClickListener(MyFoodActivity.MealAdapter adapter, MealFavorite mealFavorite) {
        this.adapter = adapter;
        this.meal = mealFavorite;
    }

    @Override
    public final void onClick(View v) {
        MyFoodActivity activity = this.adapter.activity;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.confirm_delete_title);
        builder.setNegativeButton(activity.getString(R.string.confirm_delete_no), null);
        // The delete listener is built now with this adapter's activity and this meal, so Yes
        // removes the meal that was bound when the dialog opened.
        builder.setPositiveButton(activity.getString(R.string.confirm_delete_yes), new DeleteMealClickListener(activity, this.meal));
        builder.show();
    }
}
