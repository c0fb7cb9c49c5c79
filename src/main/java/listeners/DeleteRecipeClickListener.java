package listeners;

import recipetasks.RecipeDeleteTask;

import android.content.DialogInterface;

import foodmodel.FoodItem2;

import com.talnotec.thaiboxer.muaythai.activity.food.data.RecipeDatabase;
import com.talnotec.thaiboxer.muaythai.activity.food.ui.myfood.MyFoodActivity;

public final class DeleteRecipeClickListener implements DialogInterface.OnClickListener {
    public final MyFoodActivity activity;
    public final FoodItem2 recipe;

    public DeleteRecipeClickListener(MyFoodActivity activity, FoodItem2 foodItem) {
        this.activity = activity;
        this.recipe = foodItem;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The delete runs on the database executor, not the dialog's thread. dialog and which are
        // ignored, so any button wired here deletes the recipe.
        RecipeDatabase.databaseExecutor.execute(new RecipeDeleteTask(this.activity.viewModel.repository, 4, this.recipe));
    }
}
