package listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import model.MealFavorite;

import com.talnotec.thaiboxer.muaythai.activity.ui.food.MyFoodActivity;

/**
 * Asks before deleting. Nothing is removed until the button carrying DeleteMealClickListener runs.
 */
public final class ConfirmDeleteClickListener implements View.OnClickListener {
    public final MyFoodActivity.MealAdapter holder;
    public final MealFavorite meal;

    public ConfirmDeleteClickListener(MyFoodActivity.MealAdapter mealViewHolder, MealFavorite mealFavorite) {
        this.holder = mealViewHolder;
        this.meal = mealFavorite;
    }

    @Override
    public final void onClick(View v) {
        MyFoodActivity activity = this.holder.activity;
        activity.getClass();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(2131952083);
        // This button gets no listener; deletion happens only through the next one.
        builder.setNegativeButton(activity.getString(2131952058), null);
        builder.setPositiveButton(activity.getString(2131952082), new DeleteMealClickListener(activity, this.meal));
        builder.show();
    }
}
