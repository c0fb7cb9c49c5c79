/*
 * Swaps the optional nutrient section with its checkbox: checking shows mNutrientLayout and hides
 * the checkbox, and unchecking reverses both. It reads the activity's bound fields directly, so it
 * must be attached only after ButterKnife.bind has run, as onCreate does.
 */
package com.talnotec.thaiboxer.muaythai.activity.food.ui.addfood;

import android.view.View;
import android.widget.CompoundButton;

public final class NutrientCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final AddFoodActivity activity;

    public NutrientCheckListener(AddFoodActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            this.activity.mNutrientLayout.setVisibility(View.VISIBLE);
            this.activity.mCheckboxNutrient.setVisibility(View.GONE);
            return;
        }
        this.activity.mCheckboxNutrient.setVisibility(View.VISIBLE);
        this.activity.mNutrientLayout.setVisibility(View.GONE);
    }
}
