package listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import model.FoodItem;

import com.talnotec.thaiboxer.muaythai.activity.food.ui.foodlib.RecipeAdapter;
import com.talnotec.thaiboxer.muaythai.activity.ui.food.MyFoodActivity;

/**
 * kind 0 expects a FoodAdapter owner with FoodItem data and asks before deleting the recipe.
 * Other values expect a RecipeAdapter owner with FoodKey data. Wrong types throw
 * ClassCastException.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.Adapter owner;
    public final Object data;

    public DialogClickListener(RecyclerView.Adapter owner, Object data, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                MyFoodActivity activity = ((MyFoodActivity.FoodAdapter) owner).activity;
                activity.getClass();
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(2131952083);
                // This button gets no listener; only the one carrying DeleteRecipeClickListener
                // deletes.
                builder.setNegativeButton(activity.getString(2131952058), null);
                builder.setPositiveButton(activity.getString(2131952082), new DeleteRecipeClickListener(activity, (FoodItem) data));
                builder.show();
                return;
            }
            default: {
                RecipeAdapter recipeAdapter = (RecipeAdapter) owner;
                recipeAdapter.getClass();
                Long foodId = ((model.Recipe) data).id;
                // Unboxing throws NullPointerException when the key's id is null.
                foodId.longValue();
                recipeAdapter.fragment.getClass();
                return;
            }
        }
    }
}
