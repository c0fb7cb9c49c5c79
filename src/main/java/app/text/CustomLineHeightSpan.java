/*
 * Line height span that works on the font metrics that layout hands it for each line. It keeps the
 * metrics of the first covered line and restores them on later lines. It then scales ascent and
 * descent to the fixed height, and lifts the line holding the span start by extraAscent.
 */
package app.text;

import android.graphics.Paint;
import android.text.Spanned;
import android.text.style.LineHeightSpan;

import kotlin.math.MathKt;

/**
 * A span which sets a fixed line height for the lines it covers and adds extra space above its first line.
 */
public final class CustomLineHeightSpan implements LineHeightSpan {

    public boolean started;
    public final int extraAscent;
    public final int lineHeight;
    public int savedAscent;
    public int savedDescent;
    public int savedTop;

    public CustomLineHeightSpan(int extraAscent, int lineHeight) {
        this.extraAscent = extraAscent;
        this.lineHeight = lineHeight;
        savedAscent = -1;
        savedDescent = -1;
        savedTop = -1;
    }

    @Override
    public final void chooseHeight(CharSequence text, int start, int end, int spanStartV, int v, Paint.FontMetricsInt fm) {

        // Text without spans has no span bounds, so the metrics are left untouched.
        Spanned spanned = (text instanceof Spanned) ? (Spanned) text : null;

        if (spanned == null) {
            return;
        }

        int spanStart = spanned.getSpanStart(this);
        int spanEnd = spanned.getSpanEnd(this);

        // Restoring the saved metrics makes each covered line scale from the same original values
        // instead of from the previous line's result.
        if (started) {
            fm.ascent = savedAscent;
            fm.descent = savedDescent;
            fm.top = savedTop;
        } else if (start >= spanStart) {
            started = true;
            savedAscent = fm.ascent;
            savedDescent = fm.descent;
            savedTop = fm.top;
        }

        if (start >= spanStart && end <= spanEnd && lineHeight > 0) {
            int descent = fm.descent;
            int ascent = fm.ascent;
            int currentHeight = descent - ascent;
            if (currentHeight > 0) {
                // For example, lineHeight 60 with descent 10 and ascent -40 gives height 50 and
                // proportion 1.2, so descent becomes 12 and ascent 12 - 60 = -48.
                float proportion = 1.0f * lineHeight / currentHeight;
                fm.descent = MathKt.roundToInt(descent * proportion);
                fm.ascent = fm.descent - lineHeight;
            }
        }
        // extraAscent applies only to the line that contains spanStart, and a zero or negative
        // value adds nothing.
        if (start <= spanStart && spanStart <= end && extraAscent > 0) {
            fm.ascent = fm.ascent - extraAscent;
            fm.top = fm.top - extraAscent;
        }

        // A line break ends the span's current paragraph, so the saved metrics are taken again
        if (ca.m_2.x(text.subSequence(start, end).toString(), "\n", false)) {
            // The next covered line then captures fresh metrics rather than restoring these.
            started = false;
        }
    }
}
