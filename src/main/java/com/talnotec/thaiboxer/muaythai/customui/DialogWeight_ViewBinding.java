/*
 * Connects DialogWeight to its layout. The constructor finds each required id under the given view
 * and assigns the unit buttons and both text fields to the dialog. It routes clicks on the five
 * unit buttons and on the confirm and cancel buttons to the dialog's single onClick, which tells
 * them apart by view id.
 */
package com.talnotec.thaiboxer.muaythai.customui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnotec.thaiboxer.muaythai.R;

public class DialogWeight_ViewBinding implements Unbinder {
    /**
     * The seven clickable views, kept as found in the constructor.
     */
    public View kgView;
    public View lbsView;
    public View incView;
    public View cmView;
    public View ftView;
    public View confirmView;
    public View cancelView;

    @UiThread
    public DialogWeight_ViewBinding(final DialogWeight target, View view) {
        // Each unit button is found once and serves both as the bound field and as the click
        // source; the description string names them in the exception thrown if the id is missing.
        View view2 = Utils.findRequiredView(view, R.id.btKG, "field 'mKg' and method 'onClick'");
        target.mKg = Utils.castView(view2, R.id.btKG, "field 'mKg'", TextView.class);
        kgView = view2;
        // The debouncing listener drops a click that follows another in quick succession, so a
        // double tap on confirm does not save twice and insert two records.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // btIncLbs is the pounds toggle; onClick turns kilograms off for it.
        View view3 = Utils.findRequiredView(view, R.id.btIncLbs, "field 'mLbs' and method 'onClick'");
        target.mLbs = Utils.castView(view3, R.id.btIncLbs, "field 'mLbs'", TextView.class);
        lbsView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // btInc selects inches, height unit code 2 in onClick.
        View view4 = Utils.findRequiredView(view, R.id.btInc, "field 'mInc' and method 'onClick'");
        target.mInc = Utils.castView(view4, R.id.btInc, "field 'mInc'", TextView.class);
        incView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // btCM selects centimetres, height unit code 0.
        View view5 = Utils.findRequiredView(view, R.id.btCM, "field 'mCm' and method 'onClick'");
        target.mCm = Utils.castView(view5, R.id.btCM, "field 'mCm'", TextView.class);
        cmView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // btIncFt selects feet, height unit code 1.
        View view6 = Utils.findRequiredView(view, R.id.btIncFt, "field 'mFt' and method 'onClick'");
        target.mFt = Utils.castView(view6, R.id.btIncFt, "field 'mFt'", TextView.class);
        ftView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The edit texts are bound only as fields and get no click listener.
        target.edtWeight = Utils.castView(Utils.findRequiredView(view, R.id.edtWeight, "field 'edtWeight'"), R.id.edtWeight, "field 'edtWeight'", EditText.class);
        target.edtHeight = Utils.castView(Utils.findRequiredView(view, R.id.edtHeight, "field 'edtHeight'"), R.id.edtHeight, "field 'edtHeight'", EditText.class);
        (confirmView = Utils.findRequiredView(view, R.id.confirmButton, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        (cancelView = Utils.findRequiredView(view, R.id.cancelButton, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    public void unbind() {
    }
}
