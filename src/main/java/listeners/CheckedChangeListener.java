/*
 * Check-change listener whose constructor ignores the activity and whose callback ignores the new
 * state; it keeps no fields.
 */
package listeners;

import android.app.Activity;
import android.widget.CompoundButton;

/**
 * The preview's "x2" check box. Nothing in the program reads an x2 choice (neither preview nor
 * workout screen), so checking it changes nothing.
 */
public class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public CheckedChangeListener(Activity activity) {
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }
}
