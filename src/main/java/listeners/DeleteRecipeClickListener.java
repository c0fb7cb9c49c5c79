/*
 * Dialog button handler that deletes a stored recipe. It passes
 * RecipeDatabase.databaseWriteExecutor a DatabaseTask with the repository, code 4 and the
 * FoodItem.
 */
package listeners;

import tasks.DatabaseTask;

import android.content.DialogInterface;

import model.FoodItem;

import com.talnotec.thaiboxer.muaythai.utils.RecipeDatabase;
import com.talnotec.thaiboxer.muaythai.activity.ui.food.MyFoodActivity;

public final class DeleteRecipeClickListener implements DialogInterface.OnClickListener {
    public final MyFoodActivity activity;
    public final FoodItem recipe;

    public DeleteRecipeClickListener(MyFoodActivity activity, FoodItem foodItem) {
        this.activity = activity;
        this.recipe = foodItem;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The database work goes to the executor, and onClick returns as soon as execute does.
        RecipeDatabase.databaseWriteExecutor.execute(new DatabaseTask(this.activity.viewModel.repository, 4, this.recipe));
    }
}
