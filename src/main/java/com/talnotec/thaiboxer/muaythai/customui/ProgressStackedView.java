/*
 * Draws a thin horizontal bar split into track segments at the positions firstValue and
 * secondValue take on a 0..maxValue scale, then paints coloured overlay segments up to thirdValue.
 * Values and colours come from XML attributes in the constructor, or from setNutritionData, which
 * redraws. onMeasure stores the measured width in viewWidth and onDraw uses it for every x
 * coordinate, so drawing relies on a prior measure pass; before one, the 600 default applies.
 */
package com.talnotec.thaiboxer.muaythai.customui;

import model.LearnMoreItem;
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

import java.util.ArrayList;

public class ProgressStackedView extends View {

    /**
     * The constructor always overwrites these elements, so the initial colours never reach the
     * canvas; onDraw picks overlay i's colour as colors[i].
     */
    public final int[] colors = {Color.RED, Color.BLUE, Color.GREEN};
    public final int trackColor = Color.parseColor("#C69F9F9F");
    public final TextPaint textPaint;
    public ArrayList<RectF> barRects;
    public ArrayList<RectF> overlayRects;
    public float maxValue = 150;
    public float firstValue = 56;
    public float secondValue = 100;
    public float thirdValue = 30;
    public boolean showText = false;

    /**
     * Set by onMeasure except under an UNSPECIFIED width spec, where the last value is kept.
     */
    public int viewWidth = 600;
    public final int defaultHeight = 50;

    public ProgressStackedView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // barValue feeds thirdValue while barValueLimit1 and barValueLimit2 feed firstValue and
        // secondValue.
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.stackedView, 0, 0);
        {
            // Attribute indices within the stacked view styleable
            colors[0] = a.getColor(R.styleable.stackedView_barColor1, Color.RED);
            colors[1] = a.getColor(R.styleable.stackedView_barColor2, Color.GREEN);
            colors[2] = a.getColor(R.styleable.stackedView_barColor3, Color.YELLOW);
            maxValue = a.getFloat(R.styleable.stackedView_barMax, 100);
            firstValue = a.getFloat(R.styleable.stackedView_barValueLimit1, 0);
            secondValue = a.getFloat(R.styleable.stackedView_barValueLimit2, 0);
            thirdValue = a.getFloat(R.styleable.stackedView_barValue, 0);
            showText = a.getBoolean(R.styleable.stackedView_barValuesShown, false);
            a.recycle();
        }

        textPaint = new TextPaint();
        textPaint.setTextSize(36f);
        textPaint.setColor(Color.BLACK);
    }

    @Override
    @SuppressLint({"DrawAllocation", "DefaultLocale"})
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int top = getPaddingTop();
        int textTop = getPaddingTop() + 50;
        int bottom = getPaddingTop() + 10;
        int barSpace = 5;
        // Two barSpace gaps come off the width used for the limit positions. Example: viewWidth
        // 600 gives 590, so with maxValue 150 a firstValue of 56 ends at 56*590/150 ≈ 220.3 and a
        // secondValue of 100 at ≈ 393.3. A maxValue of zero gives infinite or NaN widths rather
        // than an exception.
        int drawableWidth = viewWidth - barSpace * 2;

        barRects = new ArrayList<>();
        overlayRects = new ArrayList<>();

        float left = 0;

        // End positions of the first and second segments on the scale
        float barWidth1 = (firstValue * drawableWidth) / maxValue;
        float barWidth2 = (secondValue * drawableWidth) / maxValue;

        // Three tracks only when both limits are positive; with the numbers above they span
        // 0..220.3, 225.3..393.3 and 398.3..590. Otherwise the else branch splits once at
        // barWidth1 and runs the second track to viewWidth.
        if(firstValue > 0 && secondValue >0){
            barRects.add(new RectF(left, top ,barWidth1, bottom));
            barRects.add(new RectF(left + barWidth1 + barSpace, top ,barWidth2, bottom));
            barRects.add(new RectF(left + barWidth2 + barSpace, top , drawableWidth, bottom));

            // Each label starts at the boundary it names, 40 px below the bar bottom, in the
            // colour of the overlay that begins there.
            if(showText){
                textPaint.setColor(colors[1]);
                canvas.drawText(String.format("%2.0f", firstValue), barWidth1, textTop, textPaint);
                textPaint.setColor(colors[2]);
                canvas.drawText(String.format("%2.0f", secondValue), barWidth2, textTop , textPaint);
            }

            // Overlays fill whole segments up to the one holding thirdValue, whose end is scaled
            // by viewWidth, not drawableWidth. Example: thirdValue 120 with maxValue 150 and
            // viewWidth 600 gives three overlays, the last ending at min(480, 600) = 480;
            // thirdValue 30 gives one overlay from 0 to 120.
            if(thirdValue > secondValue){
                overlayRects.add(new RectF(left, top ,barWidth1, bottom));
                overlayRects.add(new RectF(left + barWidth1 + barSpace, top ,barWidth2, bottom));
                overlayRects.add(new RectF(left + barWidth2 + barSpace, top ,
                        Math.min((thirdValue * viewWidth) / maxValue, viewWidth), bottom));
            }else if(thirdValue > firstValue){
                overlayRects.add(new RectF(left, top ,barWidth1, bottom));
                overlayRects.add(new RectF(left + barWidth1 + barSpace, top , (thirdValue * viewWidth) / maxValue, bottom));
            }else{
                overlayRects.add(new RectF(left, top , (thirdValue * viewWidth) / maxValue, bottom));
            }
        }
        else{
            if(showText){
                textPaint.setColor(colors[1]);
                canvas.drawText(String.format ("%2.0f", firstValue), barWidth1, textTop , textPaint);
            }
            barRects.add(new RectF(left, top ,barWidth1, bottom));
            barRects.add(new RectF(left + barWidth1 + barSpace, top , viewWidth, bottom));

            if(thirdValue > firstValue){
                overlayRects.add(new RectF(left, top ,barWidth1, bottom));
                overlayRects.add(new RectF(left + barWidth1 + barSpace, top ,
                        Math.min((thirdValue * viewWidth) / maxValue, viewWidth), bottom));
            }else{
                overlayRects.add(new RectF(left, top ,(thirdValue * viewWidth) / maxValue, bottom));
            }
        }

        // Tracks are painted first so overlays land on top; at most three overlays are built, so
        // colors[i] stays in range.
        Paint paint = new Paint();
        for (int i = 0; i < barRects.size(); i++) {
            paint.setColor(trackColor);
            canvas.drawRoundRect(barRects.get(i), 10, 10, paint);
        }
        for (int i = 0; i < overlayRects.size(); i++) {
            paint.setColor(this.colors[i]);
            canvas.drawRoundRect(overlayRects.get(i), 10, 10, paint);
        }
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

        // Applies under every spec mode: without labels the view is 10 px, the bar's own height.
        if (!showText) {
            height = 10;
        }

        setMeasuredDimension(width, height);
    }

    /**
     * Only stores the flag; nothing here remeasures or redraws, so the change shows at the next
     * passes.
     */
    public void setIsShowText(boolean showText) {
        this.showText = showText;
    }

    public void setNutritionData(LearnMoreItem learnMoreItem) {

        // Color.parseColor throws IllegalArgumentException on an unparseable string, after any
        // earlier colours were already replaced.
        this.colors[0] = Color.parseColor(learnMoreItem.firstColor);
        this.colors[1] = Color.parseColor(learnMoreItem.secondColor);
        this.colors[2] = Color.parseColor(learnMoreItem.thirdColor);
        maxValue = learnMoreItem.maxValue;
        firstValue = learnMoreItem.firstValue;
        secondValue = learnMoreItem.secondValue;
        thirdValue = learnMoreItem.thirdValue;

        invalidate();
    }
}
