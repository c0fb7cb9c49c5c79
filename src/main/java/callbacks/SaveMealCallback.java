/*
 * Closes the meal-logging screen once the save emits its result.
 */
package callbacks;

import com.talnotec.thaiboxer.muaythai.activity.food.ui.logmeal.LogMealActivity;

import io.reactivex.functions.Consumer;

/** The logged meal and its day totals are stored: the meal screen closes. */
public final class SaveMealCallback implements Consumer<Object> {
    public final LogMealActivity activity;

    public SaveMealCallback(LogMealActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object dayTotals) {
        // The emitted totals are ignored; their arrival is only used as the signal to close.
        activity.finish();
    }
}
