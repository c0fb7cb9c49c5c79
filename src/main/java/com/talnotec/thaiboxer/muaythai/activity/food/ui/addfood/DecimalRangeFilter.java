package com.talnotec.thaiboxer.muaythai.activity.food.ui.addfood;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Accepts an edit only if the whole resulting text parses as a float between 0 and the given
 * maximum.
 */
public final class DecimalRangeFilter implements InputFilter {
    public final float minValue;
    public final float maxValue;

    public DecimalRangeFilter(String maxValue) {
        minValue = Float.parseFloat("0");
        this.maxValue = Float.parseFloat(maxValue);
    }

    /**
     * Returning null keeps the change. Returning "" drops the inserted text, but a pure deletion
     * has an empty source and still goes through. Example with max 999.9: "99" plus "9" gives 999,
     * kept; "999" plus "9" gives 9999, dropped.
     */
    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {

            // Builds the text as it would be after the edit: the part before dstart, the new
            // chars, then the part after dend.
            float newVal = Float.parseFloat(dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length()));

            // Check if the input value is within the specified range
            if ((maxValue <= minValue)? (newVal >= maxValue && newVal <= minValue) : (newVal >= minValue && newVal <= maxValue))
                return null; // Allow the input
            else
                return "";

        } catch (NumberFormatException nfe) {
            // Input that is not a valid number is rejected below
        }
        return "";
    }
}
