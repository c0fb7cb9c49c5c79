package app.diet.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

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
        // The message puts the day number between two resource strings, joined by single spaces.
        // For day 5 that gives the first string, " 5 ", then the second. The dialog is handed a
        // MealCompleteListener for this activity, which marks that day done.
        StringBuilder sb = new StringBuilder();
        sb.append(mealDetailActivity.getString(2131952079));
        sb.append(" ");
        sb.append(mealDetailActivity.day);
        sb.append(" ");
        sb.append(mealDetailActivity.getString(2131952069));
        builder.setMessage(sb.toString());
        MealCompleteListener mealCompleteListener = new MealCompleteListener(mealDetailActivity);
        builder.setPositiveButton(17039370, mealCompleteListener);
        builder.setNegativeButton(17039360, null);
        builder.show();
    }
}
