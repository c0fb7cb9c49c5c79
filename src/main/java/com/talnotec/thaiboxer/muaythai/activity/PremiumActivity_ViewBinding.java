/*
 * Binds the views of a premium-purchase screen onto a PremiumActivity and sends taps on three plan
 * rows to its onClick method. The constructor finds each view by id inside the source view, casts
 * it to the field's type and assigns it to the target. A missing id or a wrong view type makes the
 * constructor throw, before the screen is used. The three row views are also kept in public fields
 * of this binding. The layout holding these ids must already be inside source when the constructor
 * runs.
 */
package com.talnotec.thaiboxer.muaythai.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talnotec.thaiboxer.muaythai.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PremiumActivity_ViewBinding implements Unbinder {
  /**
   * These row fields are set only in the constructor, one per plan row, and each holds the view
   * whose click listener was installed there.
   */
  public View leftTimeLayout;
  public View yearlyLayout;
  public View monthlyLayout;

  public PremiumActivity_ViewBinding(final PremiumActivity target, View source) {
    // The field name is passed as the description, so a failed lookup or cast names the field
    // involved. Note that the fab_restore id fills fabPremium.
    target.fabPremium = Utils.castView(Utils.findRequiredView(source, R.id.fab_restore, "field 'fabPremium'"), R.id.fab_restore, "field 'fabPremium'", FloatingActionButton.class);
    target.mBanner = Utils.castView(Utils.findRequiredView(source, R.id.img_banner, "field 'mBanner'"), R.id.img_banner, "field 'mBanner'", ImageView.class);
    target.mPlatinumIntro = Utils.castView(Utils.findRequiredView(source, R.id.img_platinum, "field 'mPlatinumIntro'"), R.id.img_platinum, "field 'mPlatinumIntro'", ImageView.class);
    target.mMonthlyPrice = Utils.castView(Utils.findRequiredView(source, R.id.txt_monthly_price, "field 'mMonthlyPrice'"), R.id.txt_monthly_price, "field 'mMonthlyPrice'", TextView.class);
    target.mYearlyPrice = Utils.castView(Utils.findRequiredView(source, R.id.txt_yearly_price, "field 'mYearlyPrice'"), R.id.txt_yearly_price, "field 'mYearlyPrice'", TextView.class);
    target.mYearlyDiscount = Utils.castView(Utils.findRequiredView(source, R.id.txt_yearly_discount, "field 'mYearlyDiscount'"), R.id.txt_yearly_discount, "field 'mYearlyDiscount'", TextView.class);
    target.mLeftTimePrice = Utils.castView(Utils.findRequiredView(source, R.id.txt_left_time_price, "field 'mLeftTimePrice'"), R.id.txt_left_time_price, "field 'mLeftTimePrice'", TextView.class);
    target.mPremiumProgress = Utils.castView(Utils.findRequiredView(source, R.id.plan_progressBar, "field 'mPremiumProgress'"), R.id.plan_progressBar, "field 'mPremiumProgress'", ProgressBar.class);
    target.mPremiumPrgText = Utils.castView(Utils.findRequiredView(source, R.id.txt_plan_progress, "field 'mPremiumPrgText'"), R.id.txt_plan_progress, "field 'mPremiumPrgText'", TextView.class);
    target.mYearlyDiscountDelta = Utils.castView(Utils.findRequiredView(source, R.id.txt_yearly_price_nn, "field 'mYearlyDiscountDelta'"), R.id.txt_yearly_price_nn, "field 'mYearlyDiscountDelta'", TextView.class);
    // clickView is reused for all three rows, so each row is stored in its own field before the
    // next lookup overwrites it.
    View clickView = Utils.findRequiredView(source, R.id.ln_premium_left_time, "method 'onClick'");
    this.leftTimeLayout = clickView;
    // DebouncingOnClickListener drops taps that arrive too quickly after one it has just handled.
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every row calls the same handler with the clicked view, so that handler can tell the
        // rows apart by the view's id.
        target.onClick(clicked);
      }
    });
    clickView= Utils.findRequiredView(source, R.id.ln_premium_yearly, "method 'onClick'");
    this.yearlyLayout = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    clickView= Utils.findRequiredView(source, R.id.ln_premium_monthly, "method 'onClick'");
    this.monthlyLayout = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  public void unbind() {
  }
}
