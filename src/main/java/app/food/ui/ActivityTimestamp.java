/*
 * Immutable pair of a FoodActivity and a long timestamp, both set once in the constructor.
 */
package app.food.ui;

import com.talnotec.thaiboxer.muaythai.activity.ui.food.FoodActivity;

public final class ActivityTimestamp {
    public final FoodActivity activity;
    public final long timestamp;

    public ActivityTimestamp(FoodActivity activity, long timestamp) {
        this.activity = activity;
        this.timestamp = timestamp;
    }
}
