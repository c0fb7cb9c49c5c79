/*
 * Records an outline as a list of edges (straight lines and arcs) plus a parallel list of shadow
 * pieces that follow those edges. lineTo adds a line edge and its band shadow. It first calls
 * arcTo, which adds a corner wedge when the heading turns by at most 180 degrees. The mutable
 * angle, lastX and lastY carry the current heading and end point from call to call, and reset
 * clears both lists and restarts them. applyTo replays the edges onto a Path, and each Shadow
 * draws itself onto a Canvas with gradients from a ShadowStyle.
 */
package app.shadow;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import java.util.ArrayList;

import render.ShadowStyle;

public final class ShadowPath {
    @Deprecated
    public float endAngle;
    @Deprecated
    public float angle;
    @Deprecated
    public float radius;
    @Deprecated
    public float lastX;
    @Deprecated
    public float lastY;
    /**
     * Edges in call order; applyTo replays exactly this list, so the shadows never change the
     * Path.
     */
    public final ArrayList edges = new ArrayList<>();
    /**
     * Shadow pieces in drawing order; within one lineTo, any corner ArcShadow comes before the
     * EdgeShadow.
     */
    public final ArrayList shadows = new ArrayList<>();

    public ShadowPath() {
        // Starts at the origin heading 270 degrees with zero radius, so lastY is also 0.
        reset(0.0f, 270.0f, 0.0f);
    }

    public static abstract class Edge {
        public final Matrix scratch = new Matrix();

        /**
         * Implementations assume path is already in matrix space: they map it back with the
         * inverse, append in local coordinates, then map it forward again.
         */
        public abstract void apply(Matrix shadowMatrix, Path path);
    }

    public static final class ArcEdge extends Edge {
        /**
         * Static buffer shared by all arcs, refilled just before each arcTo call.
         */
        public static final RectF rect = new RectF();

        @Deprecated
        public final float left, top, right, bottom;
        @Deprecated
        public float startAngle, sweepAngle;

        public ArcEdge(float left, float top, float right, float bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        @Override
        public final void apply(Matrix matrix, Path path) {
            Matrix inverse = this.scratch;
            matrix.invert(inverse);
            path.transform(inverse);
            RectF rectF = rect;
            rectF.set(this.left, this.top, this.right, this.bottom);
            // forceMoveTo false joins the arc to the current point with a line instead of starting
            // a new contour.
            path.arcTo(rectF, this.startAngle, this.sweepAngle, false);
            path.transform(matrix);
        }
    }

    public static final class LineEdge extends Edge {
        public float x, y;

        @Override
        public final void apply(Matrix matrix, Path path) {
            Matrix inverse = this.scratch;
            matrix.invert(inverse);
            path.transform(inverse);
            path.lineTo(this.x, this.y);
            path.transform(matrix);
        }
    }

    public final void lineTo(float x, float y) {
        LineEdge lineEdge = new LineEdge();
        lineEdge.x = x;
        lineEdge.y = y;
        this.edges.add(lineEdge);
        // The shadow starts from the previous end point, so it must be built before lastX and
        // lastY move.
        EdgeShadow edgeShadow = new EdgeShadow(lineEdge, this.lastX, this.lastY);
        // Heading of the new edge: from (0,0) to (10,10), atan gives 45, so 315. Coincident points
        // give 0/0 and a NaN heading.
        float degrees = edgeShadow.getAngle() + 270.0f;
        // Runs while angle, lastX and lastY still describe the old corner, so any wedge is centred
        // on the previous end point.
        arcTo(degrees);
        this.shadows.add(edgeShadow);
        // Set even when arcTo skipped the turn, so the next corner is measured from this edge.
        this.angle = degrees;
        this.lastX = x;
        this.lastY = y;
    }

    public final void arcTo(float targetAngle) {
        float currentAngle = this.angle;
        if (currentAngle == targetAngle) {
            return;
        }
        // Turn from the old heading, wrapped to 0–360: from 270 to 0 gives (0 - 270 + 360) % 360 =
        // 90.
        float sweep = ((targetAngle - currentAngle) + 360.0f) % 360.0f;
        // A turn over 180 adds no wedge, and angle stays unchanged here.
        if (sweep > 180.0f) {
            return;
        }
        float x = this.lastX;
        float y = this.lastY;
        // Zero-size rect at the corner; ArcShadow.draw grows it by the shadow radius.
        ArcEdge arcEdge = new ArcEdge(x, y, x, y);
        arcEdge.startAngle = this.angle;
        arcEdge.sweepAngle = sweep;
        this.shadows.add(new ArcShadow(arcEdge));
        this.angle = targetAngle;
    }

    public final void reset(float radius, float startAngle, float sweepAngle) {
        this.radius = radius;
        this.lastX = 0.0f;
        this.lastY = radius;
        this.angle = startAngle;
        // Wrapped with %: start 270 with sweep 180 gives 90.
        this.endAngle = (startAngle + sweepAngle) % 360.0f;
        this.edges.clear();
        this.shadows.clear();
    }

    public final void applyTo(Matrix matrix, Path path) {
        ArrayList arrayList = this.edges;
        int i = 0;
        int size = arrayList.size();
        // Size is read once, so edges added during the loop are not replayed.
        while (i < size) {
            ((Edge) arrayList.get(i)).apply(matrix, path);
            i++;
        }
    }

    public static abstract class Shadow {
        public static final Matrix scratch = new Matrix();

        public abstract void draw(Matrix shadowMatrix, ShadowStyle shadowRenderer, int radius, Canvas shadowCanvas);
    }

    public static final class ArcShadow extends Shadow {
        public final ArcEdge arc;

        public ArcShadow(ArcEdge arcEdge) {
            this.arc = arcEdge;
        }

        @Override
        public final void draw(Matrix matrix, ShadowStyle shadowRenderer, int radius, Canvas shadowCanvas) {
            ArcEdge arcEdge = this.arc;
            float startAngle = arcEdge.startAngle;
            float sweepAngle = arcEdge.sweepAngle;
            RectF rectF = new RectF(arcEdge.left, arcEdge.top, arcEdge.right, arcEdge.bottom);

            // Only a null check: throws NullPointerException if no renderer is given.
            shadowRenderer.getClass();
            // arcTo stores sweeps from 0 to 180, so arcs it creates always take the else branch.
            boolean inverted = sweepAngle < 0.0f;
            Path path = shadowRenderer.scratchPath;

            // Static arrays shared through ShadowStyle are overwritten on every draw, so they hold
            // whatever the last shadow wrote.
            int[] colors = ShadowStyle.arcColors;
            if (inverted) {
                colors[0] = 0;
                colors[1] = shadowRenderer.endColor;
                colors[2] = shadowRenderer.middleColor;
                colors[3] = shadowRenderer.startColor;
            } else {
                path.rewind();
                path.moveTo(rectF.x(), rectF.y());
                path.arcTo(rectF, startAngle, sweepAngle);
                path.close();

                // Grows the zero-size corner rect to 2·radius across. With radius 4 the width
                // below is 4 and innerStop is 1 - 4/4 = 0, so the gradient spans the whole disc.
                float outset = -radius;
                rectF.inset(outset, outset);

                colors[0] = 0;
                colors[1] = shadowRenderer.startColor;
                colors[2] = shadowRenderer.middleColor;
                colors[3] = shadowRenderer.endColor;
            }

            float width = rectF.width() / 2.0f;
            // Written as a negated test so NaN widths are skipped too; a zero radius on a corner
            // rect draws nothing.
            if (!(width <= 0.0f)) {
                float innerStop = 1.0f - (radius / width);
                float[] positions = ShadowStyle.arcPositions;
                positions[1] = innerStop;
                // Puts the middle colour halfway between innerStop and the rim, e.g. 0.5 when
                // innerStop is 0.
                positions[2] = ((1.0f - innerStop) / 2.0f) + innerStop;
                RadialGradient radialGradient = new RadialGradient(rectF.x(), rectF.y(), width, colors, positions, Shader.TileMode.CLAMP);
                Paint paint = shadowRenderer.arcPaint;
                paint.setShader(radialGradient);
                shadowCanvas.save();
                shadowCanvas.concat(matrix);
                // Vertical scale is height over width, which is 1 for the square corner rects
                // arcTo produces.
                float height = rectF.height() / rectF.width();
                shadowCanvas.scale(1.0f, height);

                if (!inverted) {
                    // Removes the wedge traced before the outset, so the gradient paints only
                    // outside it.
                    shadowCanvas.clipPath(path, Region.Op.DIFFERENCE);
                    shadowCanvas.drawPath(path, shadowRenderer.pathPaint);
                }
                shadowCanvas.drawArc(rectF, startAngle, sweepAngle, true, paint);
                shadowCanvas.restore();
            }
        }
    }

    public static final class EdgeShadow extends Shadow {
        public final float startX, startY;
        public final LineEdge line;

        public EdgeShadow(LineEdge edge, float startX, float startY) {
            this.line = edge;
            this.startX = startX;
            this.startY = startY;
        }

        public final float getAngle() {
            LineEdge lineEdge = this.line;
            return (float) Math.toDegrees(Math.atan((lineEdge.y - this.startY) / (lineEdge.x - this.startX)));
        }

        @Override
        public final void draw(Matrix matrix, ShadowStyle shadowRenderer, int radius, Canvas shadowCanvas) {
            LineEdge lineEdge = this.line;
            // Length of the edge; rectF spans it along the local x axis.
            float length = (float) Math.hypot(lineEdge.y - this.startY, lineEdge.x - this.startX);
            RectF rectF = new RectF(0.0f, 0.0f, length, 0.0f);
            // Copied so preTranslate and preRotate leave the caller's matrix unchanged. Together
            // they move the origin to the start point and turn the x axis along the edge.
            Matrix matrixCopy = new Matrix(matrix);
            matrixCopy.preTranslate(this.startX, this.startY);
            matrixCopy.preRotate(getAngle());

            shadowRenderer.getClass();
            rectF.bottom += radius;
            // The band ends up running from -radius to 0. For example, length 5 and radius 3 give
            // (0,-3,5,0), on the negative local y side of the line.
            rectF.offset(0.0f, -radius);

            int[] colors = ShadowStyle.edgeColors;
            colors[0] = shadowRenderer.endColor;
            colors[1] = shadowRenderer.middleColor;
            colors[2] = shadowRenderer.startColor;

            Paint paint = shadowRenderer.edgePaint;
            float left = rectF.left;
            float top = rectF.top;
            float bottom = rectF.bottom;
            float[] positions = ShadowStyle.edgePositions;
            // Vertical gradient across the band: endColor at the outer edge, startColor along the
            // line itself.
            paint.setShader(new LinearGradient(left, top, left, bottom, colors, positions, Shader.TileMode.CLAMP));
            shadowCanvas.save();
            shadowCanvas.concat(matrixCopy);
            shadowCanvas.drawRect(rectF, paint);
            shadowCanvas.restore();
        }
    }
}
