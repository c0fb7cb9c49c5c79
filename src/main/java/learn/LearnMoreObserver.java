/*
 * Copies a DayMeal's values into the learn-more items by position and then refreshes the cards.
 */
package learn;

import androidx.lifecycle.Observer;

import com.talnotec.thaiboxer.muaythai.activity.food.ui.learnmore.LearnMoreActivity;

import model.DayMeal;

/** Puts the chosen day's totals on the learn-more cards (0 when nothing is logged). */
public class LearnMoreObserver implements Observer<DayMeal> {
    public final LearnMoreActivity activity;

    public LearnMoreObserver(LearnMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(DayMeal day) {
        // A null day yields 12 zeros, so the cards show 0 instead of old values.
        float[] values = day == null ? new float[12] : day.values();
        // Copying stops at the shorter of the two lengths, so any extra items keep their previous
        // values.
        for (int i = 0; i < activity.items.size() && i < values.length; i++) {
            activity.items.get(i).thirdValue = values[i];
        }
        activity.adapter.notifyDataSetChanged();
    }
}
