/*
 * Renders the two custom stacked bars into an off-screen bitmap and checks the pixel colours where
 * each segment should fall. attributes() supplies one shared set of colours, scale, limits and
 * value. draw() sizes, lays out and paints a view at a fixed 600 × 80 pixels, and each test then
 * samples single pixels. Native graphics mode is what makes drawing on the Canvas write real
 * pixels into the bitmap that getPixel can read back.
 */
package com.talnotec.thaiboxer.muaythai;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import com.talnotec.thaiboxer.muaythai.customui.ProgressStackedView;
import com.talnotec.thaiboxer.muaythai.customui.StackedView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StackedViewTest {

    /** Red, green and blue; a scale of 100 split at 40 and 70, filled to 80. */
    private static AttributeSet attributes() {
        return Robolectric.buildAttributeSet()
                .addAttribute(R.attr.barColor1, "#FFFF0000")
                .addAttribute(R.attr.barColor2, "#FF00FF00")
                .addAttribute(R.attr.barColor3, "#FF0000FF")
                .addAttribute(R.attr.barMax, "100")
                .addAttribute(R.attr.barValue, "80")
                .addAttribute(R.attr.barValueLimit1, "40")
                .addAttribute(R.attr.barValueLimit2, "70")
                .build();
    }

    /**
     * Measure, layout and draw must run in this order. The exact measure specs and the matching
     * layout bounds pin the view to 600 × 80, so the sampled x positions always land in the same
     * place on the track.
     */
    private static Bitmap draw(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 600, 80);
        // ARGB_8888 keeps a full alpha channel per pixel, which the alpha assertion on the
        // unfilled part reads back.
        Bitmap bitmap = Bitmap.createBitmap(600, 80, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void progressStackedViewSplitsItsTrackAtTheLimitsAndFillsUpToTheValue() {
        // With a scale of 100 over 600 px, the limits 40 and 70 sit at 240 and 420 px and the
        // value 80 at 480 px. x = 100 lies in the first segment, 300 in the second, 450 in the
        // third below the fill, and 550 lies past the fill.
        Bitmap bar = draw(new ProgressStackedView(RuntimeEnvironment.getApplication(), attributes()));
        assertEquals(Color.RED, bar.getPixel(100, 5));
        assertEquals(Color.GREEN, bar.getPixel(300, 5));
        assertEquals(Color.BLUE, bar.getPixel(450, 5));
        // Beyond the filled part only the alpha of the pixel is compared, not its colour.
        assertEquals(0xC6, Color.alpha(bar.getPixel(550, 5)));
    }

    @Test
    public void stackedViewDrawsThreeSegmentsInItsColors() {
        // The plain StackedView is sampled at y = 20 and at x = 400 and 550, so the second and
        // third segments are tested near their far ends rather than in the same places as the
        // progress bar.
        Bitmap bar = draw(new StackedView(RuntimeEnvironment.getApplication(), attributes()));
        assertEquals(Color.RED, bar.getPixel(100, 20));
        assertEquals(Color.GREEN, bar.getPixel(400, 20));
        assertEquals(Color.BLUE, bar.getPixel(550, 20));
    }
}
