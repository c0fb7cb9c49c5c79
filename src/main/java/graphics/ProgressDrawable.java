package graphics;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.util.List;

/**
 * The workout's progress bar: one segment per exercise, each filled by its fraction done (0 to 1);
 * the current one in the accent colour.
 */
public class ProgressDrawable extends Drawable {

    public final List<Float> progress;
    public final int total;
    public final int current;
    private final Paint paint = new Paint();

    @SuppressWarnings("unchecked")
    public ProgressDrawable(List progress, int total, int current) {
        this.progress = progress;
        this.total = total;
        this.current = current;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (total <= 0) {
            return;
        }
        float width = bounds.width() / (float) total;
        for (int i = 0; i < total; i++) {
            float left = bounds.left + i * width;
            paint.setColor(0xFF616161);
            canvas.drawRect(left + 1, bounds.top, left + width - 1, bounds.bottom, paint);
            paint.setColor(i == current ? 0xFFFFC107 : 0xFFC62828);
            canvas.drawRect(left + 1, bounds.top, left + 1 + (width - 2) * progress.get(i), bounds.bottom, paint);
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
