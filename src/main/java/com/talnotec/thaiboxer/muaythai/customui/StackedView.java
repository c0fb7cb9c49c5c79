/*
 * Draws a three-part horizontal bar whose segment lengths are the fractions in progresses times
 * viewWidth, with each percentage printed below its segment in that segment's colour. The third
 * segment is never drawn as a shape: a full-width rounded track in tertiaryColor lies behind, and
 * what the first two segments leave uncovered shows as the third. onMeasure sets viewWidth before
 * drawing, and setProgress swaps in new fractions and redraws.
 */
package com.talnotec.thaiboxer.muaythai.customui;

import com.talnotec.thaiboxer.muaythai.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

public class StackedView extends View {

    public int primaryColor = Color.GREEN;
    public int secondaryColor = Color.DKGRAY;
    public int tertiaryColor = Color.BLUE;
    public final TextPaint textPaint;
    public final Paint paint;
    /**
     * The bar ends exactly at viewWidth only when these sum to 1, which nothing enforces; a null
     * element fails on unboxing in onDraw.
     */
    public Float[] progresses = {0.55f, 0.25f, 0.2f};
    public int viewWidth = 600;
    public final int defaultHeight = 80;

    public StackedView(Context context, AttributeSet attrs) {
        super(context, attrs);

        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.stackedView, 0, 0);
        {
            // Attribute indices within the stacked view styleable
            primaryColor = a.getColor(R.styleable.stackedView_barColor1, Color.RED);
            secondaryColor = a.getColor(R.styleable.stackedView_barColor2, Color.GREEN);
            tertiaryColor = a.getColor(R.styleable.stackedView_barColor3, Color.YELLOW);
        }

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // onDraw sets the colour before every shape, so this initial colour is never drawn.
        paint.setColor(primaryColor);
        paint.setStrokeWidth(2);

        // Fixed padding replaces any from XML; onDraw offsets by the top padding only.
        setPadding(5, 5, 5, 5);
        a.recycle();

        textPaint = new TextPaint();
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTextSize(36f);
        textPaint.setColor(Color.BLACK);
    }

    @Override
    @SuppressLint({"DrawAllocation", "DefaultLocale"})
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int top = getPaddingTop();
        // The bar runs from paddingTop to paddingTop + 30; with 5 px padding the label baseline is
        // 75, inside the 80 px default height.
        int textTop = getPaddingTop() + 70;
        int bottom = getPaddingTop() + 30;

        // Example: the default {0.55, 0.25, 0.2} on 600 px gives lengths 330, 150 and 120 and
        // percentages 55, 25 and 20.
        float barLength1 = viewWidth * progresses[0];
        float barLength2 = viewWidth * progresses[1];
        float barLength3 = viewWidth * progresses[2];
        float percent1 = progresses[0] * 100;
        float percent2 = progresses[1] * 100;
        float percent3 = progresses[2] * 100;

        paint.setStyle(Paint.Style.FILL);
        //Full-width background track
        paint.setColor(tertiaryColor);
        canvas.drawRoundRect(new RectF(0, top, viewWidth, bottom), 20, 20, paint);

        //First Percent Display
        textPaint.setColor(primaryColor);
        String percentString = String.format ("%2.0f", percent1);
        if (percent1 > 5)
            percentString += "%";
        // With the defaults this label starts at 330/2 - 25 = 140; at 5% or less it starts at
        // barLength1 - 25 instead, negative when the segment is under 25 px.
        canvas.drawText(percentString, percent1 > 5 ? barLength1 / 2f - 25 : barLength1 - 25, textTop , textPaint);
        //First Segment
        paint.setColor(primaryColor);
        canvas.drawRoundRect(new RectF(0, top, barLength1, bottom), 20, 20, paint);
        //Square off the right corner
        if (percent1 < 98)
            canvas.drawRect(20, top, barLength1, bottom, paint);

        //Second Percent Display
        textPaint.setColor(secondaryColor);
        percentString = String.format("%.0f", percent2);
        if (percent2 > 5)
            percentString += "%";
        // Centred on the second segment: 330 + 150/2 - 25 = 380 with the defaults.
        canvas.drawText(percentString, barLength1 + barLength2 / 2f - 25, textTop, textPaint);

        //Second Segment
        paint.setColor(secondaryColor);
        // Square at both ends unless it covers 98% or more, when it is rounded.
        if (percent2 < 98)
            canvas.drawRect(barLength1, top, barLength1 + barLength2, bottom, paint);
        else
            canvas.drawRoundRect(new RectF(barLength1, top, barLength1 + barLength2, bottom), 20, 20, paint);

        //Third Percent Display
        textPaint.setColor(tertiaryColor);
        percentString = String.format("%.0f", percent3);
        if (percent3 > 5)
            percentString += "%";
        // Only this label marks the third segment; with the defaults it starts at 330 + 150 + 60 -
        // 25 = 515.
        canvas.drawText(percentString, barLength1 + barLength2 + barLength3 / 2f - 25, textTop, textPaint);

    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desiredHeight = defaultHeight;

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width;
        int height;

        //Measure Width
        if (widthMode == MeasureSpec.EXACTLY) {
            //Must be this size
            width = widthSize;
            // This width is what onDraw scales progresses against; UNSPECIFIED keeps the last
            // value.
            viewWidth = width;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            //Can't be bigger than...
            width = widthSize;
            viewWidth = width;
        } else {
            //Be whatever you want
            width = viewWidth;
        }

        //Measure Height
        if (heightMode == MeasureSpec.EXACTLY) {
            //Must be this size
            height = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            //Can't be bigger than...
            height = Math.min(desiredHeight, heightSize);
        } else {
            //Be whatever you want
            height = desiredHeight;
        }

        setMeasuredDimension(width, height);
    }

    /**
     * Keeps the caller's array itself, so later writes to it show at the next redraw; no remeasure
     * is requested.
     */
    public void setProgress(Float[] newProgress) {
        this.progresses = newProgress;
        invalidate();
    }

}
