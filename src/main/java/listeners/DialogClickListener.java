/*
 * Handles taps on list rows for two adapters, chosen by kind. With kind 0 it opens a delete
 * confirmation whose Yes button goes to DeleteRecipeClickListener. Any other kind reads the row's
 * recipe id and checks the adapter and its fragment, showing nothing.
 */
package listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import model.FoodItem;

import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.activity.food.ui.foodlib.RecipeAdapter;
import com.talnotec.thaiboxer.muaythai.activity.ui.food.MyFoodActivity;

/**
 * kind 0 expects a FoodAdapter owner with FoodItem data and asks before deleting the recipe.
 * Other values expect a RecipeAdapter owner with FoodKey data. Wrong types throw
 * ClassCastException.
 */
public final class DialogClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so one instance always takes the same branch.
     */
    public final int kind;
    public final RecyclerView.Adapter owner;
    /**
     * Stored as Object and cast only in onClick, so a type mismatch shows up at tap time.
     */
    public final Object data;

    public DialogClickListener(RecyclerView.Adapter owner, Object data, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                MyFoodActivity activity = ((MyFoodActivity.FoodAdapter) owner).activity;
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(R.string.confirm_delete_title);
                builder.setNegativeButton(activity.getString(R.string.confirm_delete_no), null);
                // The negative button has no listener and only dismisses; the recipe is removed
                // only when Yes is pressed.
                builder.setPositiveButton(activity.getString(R.string.confirm_delete_yes), new DeleteRecipeClickListener(activity, (FoodItem) data));
                builder.show();
                return;
            }
            default: {
                RecipeAdapter recipeAdapter = (RecipeAdapter) owner;
                // These getClass calls act only as null checks, throwing NullPointerException on a
                // null adapter or fragment.
                recipeAdapter.getClass();
                Long foodId = ((model.Recipe) data).id;
                foodId.longValue();
                recipeAdapter.fragment.getClass();
                return;
            }
        }
    }
}
