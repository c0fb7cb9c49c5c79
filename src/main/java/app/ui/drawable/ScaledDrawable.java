/*
 * Wraps a child Drawable and draws it scaled by one factor on both axes, reporting an intrinsic
 * size scaled to match. Alpha, color filter and opacity pass straight to the child, and animation
 * calls reach it only when it implements Animatable, otherwise doing nothing.
 */
package app.ui.drawable;

import math.NumberUtils;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public final class ScaledDrawable extends Drawable implements Animatable {

    public final Drawable child;
    public final float scaleX;
    public final float scaleY;

    public ScaledDrawable(Drawable child, float scale) {
        super();
        this.child = child;
        this.scaleX = scale;
        this.scaleY = scale;
    }

    @Override
    public final void draw(Canvas canvas) {
        // Restoring in finally undoes the scale even if the child throws, so later drawing on the
        // canvas is not scaled.
        int save = canvas.save();
        try {
            canvas.scale(this.scaleX, this.scaleY);
            this.child.draw(canvas);
        } finally {
            canvas.restoreToCount(save);
        }
    }

    @Override
    public final int getIntrinsicHeight() {
        // -1 means no intrinsic size and is passed through unscaled; otherwise a child height of
        // 24 at scale 1.5 gives 36.0, which NumberUtils.round turns into an int.
        return this.child.getIntrinsicHeight() == -1 ? -1 : NumberUtils.round(this.child.getIntrinsicHeight() * this.scaleY);
    }

    @Override
    public final int getIntrinsicWidth() {
        return this.child.getIntrinsicWidth() == -1 ? -1 : NumberUtils.round(this.child.getIntrinsicWidth() * this.scaleX);
    }

    @Override
    public final int getOpacity() {
        return this.child.getOpacity();
    }

    @Override
    public final boolean isRunning() {
        Drawable drawable = this.child;
        return (drawable instanceof Animatable) && ((Animatable) drawable).isRunning();
    }

    @Override
    public final void setAlpha(int i) {
        this.child.setAlpha(i);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.child.setColorFilter(colorFilter);
    }

    @Override
    public final void start() {
        Drawable drawable = this.child;
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }

    @Override
    public final void stop() {
        Drawable drawable = this.child;
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).stop();
        }
    }
}
