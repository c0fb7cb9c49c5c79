/*
 * Copies the value picked on a NumberPicker into the edit dialog's action, so the dialog's action
 * count always matches the last value shown on the picker.
 */
package app.shared.core.base.listener;

import android.widget.NumberPicker;

import com.talnotec.thaiboxer.muaythai.customui.DialogEditWorkout;

/**
 * The edit dialog's picker: the picked value becomes the action's count.
 */
public class EditWorkoutValueListener implements NumberPicker.OnValueChangeListener {

    private final DialogEditWorkout dialog;

    public EditWorkoutValueListener(DialogEditWorkout dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // The count is written straight into the dialog's action as the picker moves, so the
        // picker's own min and max are the only limits on it.
        dialog.action.count = newVal;
    }
}
