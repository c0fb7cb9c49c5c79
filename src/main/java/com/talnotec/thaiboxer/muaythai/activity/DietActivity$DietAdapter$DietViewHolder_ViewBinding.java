/*
 * Fills one diet grid cell's holder with its day label, clickable background and done icon, all
 * found in the cell's view. Clicks on the background are routed to the holder's onClick, which
 * opens that day's meals.
 */
package com.talnotec.thaiboxer.muaythai.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talnotec.thaiboxer.muaythai.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DietActivity$DietAdapter$DietViewHolder_ViewBinding implements Unbinder {
  public View dayView;

  public DietActivity$DietAdapter$DietViewHolder_ViewBinding(DietActivity.DietAdapter.DietViewHolder target,
      View source) {
    View view;
    target.mDay = Utils.castView(Utils.findRequiredView(source, R.id.txt_diet_day, "field 'mDay'"), R.id.txt_diet_day, "field 'mDay'", TextView.class);
    // The rl_diet view is both stored in bg and given the listener that calls onClick. It is also
    // kept in this.dayView.
    target.bg = view = Utils.findRequiredView(source, R.id.rl_diet, "field 'bg' and method 'onClick'");
    // Keeping the view here lets the binding hold on to the view that carries the click listener.
    this.dayView = view;
    // The debouncing listener ignores a click that comes right after another one, so one tap
    // starts the meal screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.mIconDone = Utils.castView(Utils.findRequiredView(source, R.id.img_diet_done, "field 'mIconDone'"), R.id.img_diet_done, "field 'mIconDone'", ImageView.class);
  }

  /**
   * Does nothing, so the holder keeps its views and the background keeps its listener.
   */
  @Override public void unbind() { }
}
