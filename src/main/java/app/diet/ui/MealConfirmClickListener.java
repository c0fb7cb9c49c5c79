/*
 * Opens a confirmation dialog when its view is clicked. Nothing is stored here; the write happens
 * only in MealCompleteListener, and only if the user presses OK.
 */
package app.diet.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.activity.MealDetailActivity;

public final class MealConfirmClickListener implements View.OnClickListener {
    public final MealDetailActivity activity;

    public MealConfirmClickListener(MealDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MealDetailActivity mealDetailActivity = this.activity;
        mealDetailActivity.getClass();
        AlertDialog.Builder builder = new AlertDialog.Builder(mealDetailActivity);
        // The message puts the day number between the two localized strings, for example day 5
        // gives "<mark text> 5 <completed text>".
        StringBuilder sb = new StringBuilder();
        sb.append(mealDetailActivity.getString(R.string.txt_mark_day));
        sb.append(" ");
        sb.append(mealDetailActivity.day);
        sb.append(" ");
        sb.append(mealDetailActivity.getString(R.string.txt_as_completed));
        builder.setMessage(sb.toString());
        MealCompleteListener mealCompleteListener = new MealCompleteListener(mealDetailActivity);
        builder.setPositiveButton(android.R.string.ok, mealCompleteListener);
        // A null listener makes Cancel just dismiss the dialog, leaving the day's flag unchanged.
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.show();
    }
}
