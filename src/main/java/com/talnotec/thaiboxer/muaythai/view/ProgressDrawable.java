package com.talnotec.thaiboxer.muaythai.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.util.List;

/**
 * The workout's progress bar: one segment per exercise, side by side with small gaps, each filled
 * to its value in progress (0 = not started, 1 = done). The current exercise's segment has a
 * lighter track than the others.
 */
public class ProgressDrawable extends Drawable {

    public final int count;
    public final int current;
    public final List<Float> progress;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ProgressDrawable(int count, int current, List<Float> progress) {
        this.count = count;
        this.current = current;
        this.progress = progress;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (count <= 0) return;
        float gap = 4;
        float width = (bounds.width() - gap * (count - 1)) / count;
        for (int i = 0; i < count; i++) {
            float left = bounds.left + i * (width + gap);
            paint.setColor(i == current ? Color.LTGRAY : Color.GRAY);
            canvas.drawRect(left, bounds.top, left + width, bounds.bottom, paint);
            paint.setColor(Color.rgb(0xC6, 0x28, 0x28));
            canvas.drawRect(left, bounds.top, left + width * Math.min(1f, progress.get(i)), bounds.bottom, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
