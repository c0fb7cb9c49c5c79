/*
 * Opens the dialog for creating a custom workout: each click inflates a fresh layout with a name
 * field and a day-count picker, wires up the buttons and shows it. The positive button gets no
 * listener here; CustomWorkoutDialogShowListener installs the real save handler once the dialog is
 * showing.
 */
package app.lannovel.dialogs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;

import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.activity.LannoVelActivity;

public final class AddCustomWorkoutClickListener implements View.OnClickListener {
    public final LannoVelActivity activity;

    public AddCustomWorkoutClickListener(LannoVelActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LannoVelActivity activity = this.activity;
        activity.getClass();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_prepare, null);
        NumberPicker numberPicker = inflate.findViewById(R.id.time_picker);
        numberPicker.setSaveFromParentEnabled(false);
        numberPicker.setSaveEnabled(true);
        // With a range of 1 to 60 and a start of 28, the save handler always receives a value of
        // at least one.
        numberPicker.setMinValue(1);
        numberPicker.setMaxValue(60);
        numberPicker.setValue(28);
        // Blocking descendant focus keeps the picker's inner text field from taking focus, so the
        // value changes only by scrolling.
        numberPicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        numberPicker.setWrapSelectorWheel(true);
        EditText editText = inflate.findViewById(R.id.txt_name);
        builder.setView(inflate);
        builder.setNegativeButton(activity.getString(R.string.cancel), new NoOpClickListener());
        builder.setPositiveButton(activity.getString(R.string.add), null);
        AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new CustomWorkoutDialogShowListener(editText, numberPicker, dialog, activity));
        dialog.show();
    }
}
