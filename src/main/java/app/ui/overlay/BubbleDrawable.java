/*
 * Paints a speech-bubble shape: a rectangle with a triangular tail on one side. appendShapePath
 * writes the outline for the side chosen by an IndexHolder into a given Path, pulled inward by an
 * inset. When there is no corner radius, or the inset exceeds it, it falls back to
 * straight-cornered helpers. draw paints strokePath first and fillPath over it, skipping the
 * stroke when strokeWidth is not positive. Both paths and both paints are read from fields, so
 * they must be set before drawing. Alpha and color filter changes reach only the fill paint.
 */
package app.ui.overlay;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class BubbleDrawable extends Drawable {
    /**
     * The shape's own rectangle, used for geometry and intrinsic size; it is separate from the
     * Drawable bounds passed to onBoundsChange.
     */
    public RectF bounds;
    public float cornerRadius;
    /**
     * For left and right tails, arrowWidth is the tail's depth and arrowHeight its span along the
     * side; for top and bottom tails the two roles swap, and arrowOffset places the tail along its
     * side.
     */
    public float arrowOffset;
    public float arrowWidth;
    public float arrowHeight;
    public float strokeWidth;
    public Paint fillPaint;
    public Paint strokePaint;
    public Path fillPath;
    public Path strokePath;

    /**
     * Index 0 puts the tail on the left, 1 on the right, 2 on top and 3 on the bottom; any other
     * index appends nothing. inset moves the edges inward, so the same call can build an outline
     * nested inside the bounds.
     */
    public final void appendShapePath(IndexHolder shape,
                                   Path path, float inset) {
        float ao = this.arrowOffset;
        float aw = this.arrowWidth;
        float ah = this.arrowHeight;
        float r = this.cornerRadius;
        RectF b = this.bounds;

        switch (shape.index) {
            case 0:
                // With no radius, or an inset larger than the radius, the corner arc rectangles
                // would be empty or inverted (left above right), so the straight-edged polygon is
                // used instead.
                if (r <= 0)      addLeftTailPath(b, path, inset);
                else if (inset > 0 && inset > r) addLeftTailPath(b, path, inset);
                else {
                    // The body leaves a strip aw wide on the left for the tail; corner arcs sweep
                    // clockwise in 90-degree steps, starting from 270 at the top-right.
                    path.moveTo(b.left + aw + r + inset, b.top + inset);
                    path.lineTo(b.width() - r - inset, b.top + inset);                              // Top rail (line)
                    path.arcTo(new RectF(b.right - r, b.top + inset, b.right - inset, b.top + r), 270, 90); // Right-top corner (90º arc)
                    path.lineTo(b.right - inset, b.bottom - r - inset);                                      // Right edge
                    path.arcTo(new RectF(b.right - r, b.bottom - r, b.right - inset, b.bottom - inset), 0, 90);
                    path.lineTo(b.left + aw + r + inset, b.bottom - inset);     // Bottom rail
                    path.arcTo(new RectF(b.left + aw + inset, b.bottom - r, b.left + r + aw, b.bottom - inset), 90, 90);
                    // Tail base points move inset/2 toward the tail and the tip moves in by twice
                    // the inset; for example inset 2, ao 10 and ah 20 give base y 29 and 11, and
                    // the tip at left+4, y 20.
                    path.lineTo(b.left + aw + inset, ah + ao - inset / 2);
                    path.lineTo(b.left + inset + inset, ah / 2 + ao);
                    path.lineTo(b.left + aw + inset, ao + inset / 2);
                    path.lineTo(b.left + aw + inset, b.top + r + inset);
                    path.arcTo(new RectF(b.left + aw + inset, b.top + inset, b.left + r + aw, b.top + r), 180, 90);
                    path.close();
                }
                break;
            case 1:
                if (r <= 0)
                    addRightTailPath(b, path, inset);
                else if (inset > 0 && inset > r)
                    addRightTailPath(b, path, inset);
                else {
                    // Mirror of case 0: the tail takes the last aw of the width, so the right-hand
                    // arcs and edge are shifted left by aw.
                    path.moveTo(b.left + r + inset, b.top + inset);
                    path.lineTo(b.width() - r - aw - inset, b.top + inset);
                    path.arcTo(new RectF(b.right - r - aw, b.top + inset, b.right - aw - inset, b.top + r), 270, 90);
                    path.lineTo(b.right - aw - inset, ao + inset / 2);
                    path.lineTo(b.right - inset - inset, ah / 2 + ao);
                    path.lineTo(b.right - aw - inset, ao + ah - inset / 2);
                    path.lineTo(b.right - aw - inset, b.bottom - r - inset);
                    path.arcTo(new RectF(b.right - r - aw, b.bottom - r, b.right - aw - inset, b.bottom - inset), 0, 90);
                    path.lineTo(b.left + r + inset, b.bottom - inset);    // Bottom rail
                    path.arcTo(new RectF(b.left + inset, b.bottom - r, b.left + r, b.bottom - inset), 90, 90);
                    // No left-edge line is added here; arcTo joins the current point to the arc's
                    // start with a straight line, and that line draws the edge.
                    path.arcTo(new RectF(b.left + inset, b.top + inset, b.left + r, b.top + r), 180, 90);
                    path.close();
                }
                break;
            case 2:
                if (r <= 0)
                    addTopTailPath(b, path, inset);
                else if (inset > 0 && inset > r)
                    addTopTailPath(b, path, inset);
                else {
                    // The body starts ah below the top to make room for the tail; starting at the
                    // smaller of ao and r keeps the first point from lying right of the tail's
                    // left base.
                    path.moveTo(b.left + Math.min(ao, r) + inset, b.top + ah + inset);
                    path.lineTo(b.left + ao + inset / 2, b.top + ah + inset);
                    // The tip sits at the top edge, pushed down by twice the inset and centered at
                    // ao + aw/2.
                    path.lineTo(b.left + aw / 2 + ao, b.top + inset + inset);
                    path.lineTo(b.left + aw + ao - inset / 2, b.top + ah + inset);
                    path.lineTo(b.right - r - inset, b.top + ah + inset);
                    path.arcTo(new RectF(b.right - r, b.top + ah + inset, b.right - inset, b.top + r + ah), 270, 90);
                    path.lineTo(b.right - inset, b.bottom - r - inset);
                    path.arcTo(new RectF(b.right - r, b.bottom - r, b.right - inset, b.bottom - inset), 0, 90);
                    path.lineTo(b.left + r + inset, b.bottom - inset);                                           // Bottom rail
                    path.arcTo(new RectF(b.left + inset, b.bottom - r, b.left + r, b.bottom - inset), 90, 90);
                    path.lineTo(b.left + inset, b.top + ah + r + inset);                                         // Left edge
                    path.arcTo(new RectF(b.left + inset, b.top + ah + inset, b.left + r, b.top + r + ah), 180, 90); // Top-left corner
                    path.close(); // Corner detail; return to start
                }
                break;
            case 3:
                if (r <= 0) addBottomTailPath(b, path, inset);
                else if (inset > 0 && inset > r) addBottomTailPath(b, path, inset);
                else {
                    // For a bottom tail the body ends ah above the bottom, and the tail is traced
                    // right to left along that line before the bottom-left corner.
                    path.moveTo(b.left + r + inset, b.top + inset);
                    path.lineTo(b.width() - r - inset, b.top + inset);             // Top rail
                    // Right-top corner
                    path.arcTo(new RectF(b.right - r, b.top + inset, b.right - inset, b.top + r), 270, 90);
                    path.lineTo(b.right - inset, b.bottom - ah - r - inset);        // Right edge (above tail band)
                    path.arcTo(new RectF(b.right - r, b.bottom - r - ah, b.right - inset, b.bottom - ah - inset), 0, 90);
                    // Bottom arrow
                    path.lineTo(b.left + aw + ao - inset / 2, b.bottom - ah - inset);
                    path.lineTo(aw / 2 + (b.left + ao), b.bottom - inset - inset);
                    path.lineTo(b.left + ao + inset / 2, b.bottom - ah - inset);
                    // As in case 2, the smaller of r and ao keeps this point from lying right of
                    // the tail's left base.
                    path.lineTo(b.left + Math.min(r, ao) + inset, b.bottom - ah - inset);
                    // Left-bottom corner
                    path.arcTo(new RectF(b.left + inset, b.bottom - r - ah, b.left + r, b.bottom - ah - inset), 90, 90);
                    path.lineTo(b.left + inset, b.top + r + inset);                // Left edge
                    path.arcTo(new RectF(b.left + inset, b.top + inset, b.left + r, b.top + r), 180, 90);
                    path.close();
                }
                break;
        }
    }

    /**
     * Straight-cornered left-tail outline; its tail base and tip follow the same inset rules as
     * the rounded version, so both variants meet the tail at the same points.
     */
    public final void addLeftTailPath(RectF bounds, Path path, float offset) {
        float l = bounds.left;
        float w = this.arrowWidth;
        float t = bounds.top;
        float h = this.arrowHeight;
        float o = this.arrowOffset;

        path.moveTo(l + w + offset, t + offset);                              // Top-left
        path.lineTo(bounds.width() - offset, t + offset);                    // Top-right
        path.lineTo(bounds.right - offset, bounds.bottom - offset);               // Bottom-right
        path.lineTo(l + w + offset, bounds.bottom - offset);               // Bottom-left
        path.lineTo(l + w + offset, h + o - offset / 2);         // Down to arrow
        path.lineTo(l + offset + offset, h / 2 + o);               // Arrow tip
        path.lineTo(l + w + offset, o + offset / 2);              // Arrow upper base
        path.lineTo(l + w + offset, t + offset);                           // Top-left
        path.close();
    }

    /**
     * Straight-cornered right-tail outline; the body ends aw before the right edge, where the tail
     * sticks out.
     */
    public final void addRightTailPath(RectF bounds, Path path, float offset) {
        float l = bounds.left;
        float w = this.arrowWidth;
        float t = bounds.top;
        float h = this.arrowHeight;
        float o = this.arrowOffset;

        path.moveTo(l + offset, t + offset);
        path.lineTo(bounds.width() - w - offset, t + offset);                                              // Top edge
        path.lineTo(bounds.right - w - offset, o + offset / 2);
        path.lineTo(bounds.right - offset - offset, h / 2 + o);
        path.lineTo(bounds.right - w - offset, o + h - offset / 2);
        path.lineTo(bounds.right - w - offset, bounds.bottom - offset);                                       // Down right
        path.lineTo(l + offset, bounds.bottom - offset);                                                 // Bottom edge
        path.lineTo(l + offset, t + offset);                                                            // Back to start
        path.close();
    }

    /**
     * Straight-cornered top-tail outline; the body top sits h below bounds.top, and the path
     * starts and ends at the same point, so close() adds no visible segment.
     */
    public final void addTopTailPath(RectF bounds, Path path, float offset) {
        float l = bounds.left;
        float w = this.arrowWidth;
        float t = bounds.top;
        float h = this.arrowHeight;
        float o = this.arrowOffset;

        path.moveTo(l + o + offset, t + h + offset);                                                                   // start at tail base
        path.lineTo(l + o + offset / 2, t + h + offset);                                                             // tail base
        path.lineTo(l + w / 2 + o, t + offset + offset);                                                              // tail tip
        path.lineTo(l + w + o - offset / 2, t + h + offset);                                                           // down inner
        path.lineTo(bounds.right - offset, t + h + offset);                                                          // top edge
        path.lineTo(bounds.right - offset, bounds.bottom - offset);                                                 // down right
        path.lineTo(l + offset, bounds.bottom - offset);                                                         // bottom edge
        path.lineTo(l + offset, t + h + offset);                                                                     // left back up
        path.lineTo(l + o + offset, t + h + offset);                                                                   // approach tail
        path.close();
    }

    /**
     * Straight-cornered bottom-tail outline; the body bottom sits h above bounds.bottom, and the
     * tail is traced right to left.
     */
    public final void addBottomTailPath(RectF bounds, Path path, float offset) {
        float l = bounds.left;
        float w = this.arrowWidth;
        float t = bounds.top;
        float h = this.arrowHeight;
        float o = this.arrowOffset;

        path.moveTo(l + offset, t + offset);                                                                   // Top-left
        path.lineTo(bounds.right - offset, t + offset);                                                         // Top edge
        path.lineTo(bounds.right - offset, bounds.bottom - h - offset);                                                // Right side
        path.lineTo(l + w + o - offset / 2, bounds.bottom - h - offset);                                                 // Tail right base
        path.lineTo(w / 2 + (l + o), bounds.bottom - offset - offset);                                                  // Tail tip
        path.lineTo(l + o + offset / 2, bounds.bottom - h - offset);                                                 // Tail left base
        path.lineTo(l + o + offset, bounds.bottom - h - offset);
        path.lineTo(l + offset, bounds.bottom - h - offset);                                                       // Back to left side
        path.lineTo(l + offset, t + offset);                                                                    // Back to top
        path.close();
    }

    @Override
    public final void draw(Canvas canvas) {
        // The stroke is drawn first, so the fill painted afterwards covers any overlap between the
        // two paths.
        if (this.strokeWidth > 0.0f) {
            canvas.drawPath(this.strokePath, this.strokePaint);
        }
        canvas.drawPath(this.fillPath, this.fillPaint);
    }

    /**
     * Only fillPaint takes the alpha; the stroke keeps its own.
     */
    @Override
    public final void setAlpha(int alpha) {
        this.fillPaint.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter cf) {
        this.fillPaint.setColorFilter(cf);
    }

    /**
     * -3 is PixelFormat.TRANSLUCENT, telling the framework that this drawable may have partly
     * transparent pixels.
     */
    @Override
    public final int getOpacity() {
        return -3;
    }

    /**
     * Intrinsic size comes from the bounds field, truncated toward zero, so a width of 120.7 gives
     * 120.
     */
    @Override
    public final int getIntrinsicWidth() {
        return (int) this.bounds.width();
    }

    @Override
    public final int getIntrinsicHeight() {
        return (int) this.bounds.height();
    }

    /**
     * Only the superclass runs here; the bounds field and the paths are not updated from the new
     * Drawable bounds.
     */
    @Override
    public final void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
    }
}
