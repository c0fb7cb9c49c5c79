package listeners;

import android.content.DialogInterface;

import mealmodel.MealFavorite;
import mealtasks.MealDeleteTask;

import com.talnotec.thaiboxer.muaythai.activity.food.data.RecipeDatabase;
import com.talnotec.thaiboxer.muaythai.activity.food.ui.myfood.MyFoodActivity;

public final class DeleteMealClickListener implements DialogInterface.OnClickListener {
    public final MyFoodActivity activity;
    public final MealFavorite meal;

    public DeleteMealClickListener(MyFoodActivity activity, MealFavorite mealFavorite) {
        this.activity = activity;
        this.meal = mealFavorite;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The delete runs on the database executor, not the dialog's thread. dialog and which are
        // ignored, so any button wired here deletes the meal.
        RecipeDatabase.databaseExecutor.execute(new MealDeleteTask(this.activity.viewModel.repository, 3, this.meal));
    }
}
