package com.talnotec.thaiboxer.muaythai.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talnotec.thaiboxer.muaythai.R;

import d.b.b_2;
import d.b.c_2;

public class DietActivity$DietAdapter$DietViewHolder_ViewBinding implements Unbinder {
  public View dayView;

  public DietActivity$DietAdapter$DietViewHolder_ViewBinding(DietActivity.DietAdapter.DietViewHolder target,
      View source) {
    View view;
    target.mDay = c_2.a(c_2.b(source, R.id.txt_diet_day, "field 'mDay'"), R.id.txt_diet_day, "field 'mDay'", TextView.class);
    // The rl_diet view is both stored in bg and given the listener that calls onClick. It is also
    // kept in this.dayView.
    target.bg = view = c_2.b(source, R.id.rl_diet, "field 'bg' and method 'onClick'");
    this.dayView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clicked) {
        target.onClick();
      }
    });
    target.mIconDone = c_2.a(c_2.b(source, R.id.img_diet_done, "field 'mIconDone'"), R.id.img_diet_done, "field 'mIconDone'", ImageView.class);
  }

  @Override public void unbind() { }
}
