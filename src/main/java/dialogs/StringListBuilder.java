/*
 * Turns an array of string resource ids into their texts, in the same order.
 */
package dialogs;

import android.app.Activity;

import com.talnotec.thaiboxer.muaythai.utils.AppSettings;

import java.util.ArrayList;

/**
 * Builds the list of the texts with the given string ids, in the activity's language.
 */
public final class StringListBuilder {

    /**
     * Must be set before build(); a null element fails when it is unboxed.
     */
    public Integer[] stringIds;
    public Activity activity;
    public AppSettings settings;

    public ArrayList<String> build() {
        ArrayList<String> texts = new ArrayList<>();
        for (Integer id : stringIds) {
            // Texts are resolved through the activity, so they follow its current configuration.
            texts.add(activity.getString(id));
        }
        return texts;
    }
}
