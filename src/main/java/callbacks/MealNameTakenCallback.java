/*
 * Shows an error on the meal-name field when a failed save has kind 3.
 */
package callbacks;

import android.widget.EditText;

import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.activity.food.ui.logmeal.LogMealActivity;

import io.reactivex.functions.Consumer;

/** Saving a meal under a name failed (kind 3: the name is taken): the name field says so. */
public final class MealNameTakenCallback implements Consumer<Throwable> {
    public final LogMealActivity activity;
    public final int kind;
    public final EditText editText;

    public MealNameTakenCallback(LogMealActivity activity, int kind, EditText editText) {
        this.activity = activity;
        this.kind = kind;
        this.editText = editText;
    }

    @Override
    public void accept(Throwable error) {
        // Errors of any other kind are consumed silently, leaving the field unchanged.
        if (kind == 3) editText.setError(activity.getString(R.string.meal_name_taken));
    }
}
