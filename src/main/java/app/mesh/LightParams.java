package app.mesh;

/**
 * Where a robot head sits in its bitmap (RobotHeads): the head's size in pixels, the padding added
 * on the left and right and, to keep the head centred, above and below (padBottom, the overflow of
 * the lowest part), so that the side parts fit; the scale from shape units to pixels (angle), and
 * the pixel position of the shape's origin (offsetX, offsetY). width() and height() are the padded
 * bitmap's size; left and top are where the head's own square starts in it.
 */
public final class LightParams {
    public final float sizePx;
    public final int padLeft;
    public final int padRight;
    public final int padBottom;
    public final double angle;
    public final double offsetY;
    public final double offsetX;
    public final int left;
    public final int top;

    public LightParams(float sizePx, int padLeft, int padRight, int padBottom, double angle, double offsetY,
            double offsetX) {
        this.sizePx = sizePx;
        this.padLeft = padLeft;
        this.padRight = padRight;
        this.padBottom = padBottom;
        this.angle = angle;
        this.offsetY = offsetY;
        this.offsetX = offsetX;
        this.left = padLeft;
        this.top = padBottom;
    }

    public final int width() {
        return Math.max(1, (int) Math.ceil(sizePx) + padLeft + padRight);
    }

    public final int height() {
        return Math.max(1, (int) Math.ceil(sizePx) + 2 * padBottom);
    }

    public final int getWidth() {
        return width();
    }

    public final int getHeight() {
        return height();
    }
}
