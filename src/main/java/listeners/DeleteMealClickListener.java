/*
 * Dialog button handler that deletes one saved meal. It hands RecipeDatabase.databaseWriteExecutor
 * a DatabaseTask built from the activity view model's repository, code 3 and the meal.
 */
package listeners;

import android.content.DialogInterface;

import model.MealFavorite;
import tasks.DatabaseTask;

import com.talnotec.thaiboxer.muaythai.utils.RecipeDatabase;
import com.talnotec.thaiboxer.muaythai.activity.ui.food.MyFoodActivity;

public final class DeleteMealClickListener implements DialogInterface.OnClickListener {
    public final MyFoodActivity activity;
    public final MealFavorite meal;

    public DeleteMealClickListener(MyFoodActivity activity, MealFavorite mealFavorite) {
        this.activity = activity;
        this.meal = mealFavorite;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // dialog and which are ignored, so any button wired to this listener triggers the delete.
        RecipeDatabase.databaseWriteExecutor.execute(new DatabaseTask(this.activity.viewModel.repository, 3, this.meal));
    }
}
