/*
 * Chart marker that reads the highlighted entry's x as a day count and its y as calories, then
 * shows both as one line of text in the marker_view layout, placed above the touched point.
 */
package app.food.ui;

import android.annotation.SuppressLint;
import android.widget.TextView;

import com.github.mikephil.charting.data.Entry;
import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.activity.ui.food.FoodActivity;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

@SuppressLint("ViewConstructor")
public final class ChartTooltip extends MarkerView {
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MMM", Locale.getDefault());

    {
        // The x value counts UTC days, so its date is read in UTC in every time zone.
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    public final TextView tooltipView;
    /**
     * Whole-number pattern with no grouping separator: 1234.6 prints as 1235 under DecimalFormat's
     * default half-even rounding.
     */
    public final DecimalFormat calorieFormat = new DecimalFormat("####");

    public ChartTooltip(FoodActivity context) {
        super(context, R.layout.marker_view);
        this.tooltipView = findViewById(R.id.tipContent);
    }

    @Override
    public final void refreshContent(Entry entry, Highlight highlight) {
        // The cast drops any fraction of x, so 18999.9 maps to the same day as 18999.
        long timestampMillis = TimeUnit.DAYS.toMillis((long) entry.getX()); // x value counts days since the epoch
        Date date = new Date(timestampMillis);
        String formattedDate = this.dateFormat.format(date);
        String tooltipText = formattedDate + " eaten " + this.calorieFormat.format(entry.getY()) + " calories";
        this.tooltipView.setText(tooltipText);
        // Called last so the base class lays out the marker with the new text.
        super.refreshContent(entry, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Shifts the marker left by half its width and up by its full height so it sits centred
        // above the point; integer division means a 201-pixel width shifts by 100.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
