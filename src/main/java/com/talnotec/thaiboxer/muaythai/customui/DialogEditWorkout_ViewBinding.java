/*
 * Wires DialogEditWorkout's views: the constructor puts the number picker into
 * target.numberPicker. It also routes both buttons to target.onClick through one shared listener,
 * so the dialog tells Cancel from Save by the clicked view's id. Each lookup throws if source
 * lacks that view.
 */
package com.talnotec.thaiboxer.muaythai.customui;

import android.view.View;
import android.widget.NumberPicker;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnotec.thaiboxer.muaythai.R;

/**
 * Binds the time picker and the Cancel and Save buttons of DialogEditWorkout.
 */
public class DialogEditWorkout_ViewBinding implements Unbinder {

    public DialogEditWorkout_ViewBinding(final DialogEditWorkout target, View source) {
        target.numberPicker = Utils.findRequiredViewAsType(source, R.id.numberPicker, "field 'numberPicker'", NumberPicker.class);
        // A debouncing listener drops a second click arriving before the first is handled, such as
        // a double tap on Save.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        };
        Utils.findRequiredView(source, R.id.btCancel, "method 'onClick'").setOnClickListener(click);
        Utils.findRequiredView(source, R.id.btSave, "method 'onClick'").setOnClickListener(click);
    }

    /**
     * Does nothing, so the field and both click listeners stay in place after unbinding.
     */
    @Override
    public void unbind() {
    }
}
