/*
 * Connects DietActivity's five views to its layout, looking each up by id and casting it to its
 * widget type. It also gives the shopping list button a click listener that opens
 * ShoppingListActivity. Only the button is kept in a field here; the activity's other views are
 * written straight into the target's fields.
 */
package com.talnotec.thaiboxer.muaythai.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.gms.ads.AdView;
import com.talnotec.thaiboxer.muaythai.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DietActivity_ViewBinding implements Unbinder {
  public View shoppingListButton;

  public DietActivity_ViewBinding(DietActivity target, View source) {
    target.mMealRc = Utils.castView(Utils.findRequiredView(source, R.id.rc_diet, "field 'mMealRc'"), R.id.rc_diet, "field 'mMealRc'", RecyclerView.class);
    target.mBanner = Utils.castView(Utils.findRequiredView(source, R.id.img_banner, "field 'mBanner'"), R.id.img_banner, "field 'mBanner'", ImageView.class);
    target.mProgressDiet = Utils.castView(Utils.findRequiredView(source, R.id.plan_progressBar, "field 'mProgressDiet'"), R.id.plan_progressBar, "field 'mProgressDiet'", ProgressBar.class);
    target.mProgressTxt = Utils.castView(Utils.findRequiredView(source, R.id.txt_plan_progress, "field 'mProgressTxt'"), R.id.txt_plan_progress, "field 'mProgressTxt'", TextView.class);
    target.mAdBanner = Utils.castView(Utils.findRequiredView(source, R.id.adView, "field 'mAdBanner'"), R.id.adView, "field 'mAdBanner'", AdView.class);
    View view;
    // btn_shopping_list has no matching field in the activity; the view is kept only in
    // shoppingListButton, so its listener stays reachable.
    shoppingListButton = view = Utils.findRequiredView(source, R.id.btn_shopping_list, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Starts ShoppingListActivity from the target activity without any extras.
        target.startActivity(new Intent(target, ShoppingListActivity.class));
      }
    });
  }

  /**
   * Does nothing, so the activity keeps its views and the button keeps its listener.
   */
  @Override public void unbind() { }
}
