/*
 * Binds the search activity's ViewPager and TabLayout, by id, into vpFood and tabFood; both views
 * are required, and unbind leaves them in place.
 */
package com.talnotec.thaiboxer.muaythai.activity.ui.food;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.talnotec.thaiboxer.muaythai.R;

public class FoodSearchActivity_ViewBinding implements Unbinder {
    public FoodSearchActivity_ViewBinding(FoodSearchActivity foodSearchActivity, View view) {
        foodSearchActivity.vpFood = Utils.castView(Utils.findRequiredView(view, R.id.vp_food, "field 'vpFood'"), R.id.vp_food, "field 'vpFood'", ViewPager.class);
        foodSearchActivity.tabFood = Utils.castView(Utils.findRequiredView(view, R.id.tab_food, "field 'tabFood'"), R.id.tab_food, "field 'tabFood'", TabLayout.class);
    }

    @Override
    public void unbind() {
    }
}
