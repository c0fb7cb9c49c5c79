/*
 * Rx Consumer called with the row id from saving a favorite meal; its only effect is to close the
 * naming dialog.
 */
package listeners;

import androidx.appcompat.app.AlertDialog;

import com.talnotec.thaiboxer.muaythai.activity.food.ui.logmeal.LogMealActivity;

import io.reactivex.functions.Consumer;

/** The meal is stored under its name: the naming dialog closes. */
public final class FavoriteSavedCallback implements Consumer<Long> {
    public final LogMealActivity activity;
    public final AlertDialog dialog;

    public FavoriteSavedCallback(LogMealActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void accept(Long rowId) {
        // Neither the row id nor the activity is read; if the save fails, Rx does not call accept,
        // so the dialog stays open.
        dialog.dismiss();
    }
}
