/*
 * Finds the RecyclerView with id learn_more_list in the source view and assigns it to the
 * activity's list field. unbind leaves that reference in place.
 */
package com.talnotec.thaiboxer.muaythai.activity.food.ui.learnmore;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnotec.thaiboxer.muaythai.R;

public class LearnMoreActivity_ViewBinding implements Unbinder {
  public LearnMoreActivity_ViewBinding(LearnMoreActivity target, View source) {
    // Throws when the id is missing or the view is not a RecyclerView.
    target.mLearnMoreList = Utils.findRequiredViewAsType(source, R.id.learn_more_list, "field 'mLearnMoreList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Nothing to release.
  }
}
