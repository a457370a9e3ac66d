package app.mesh;

import android.graphics.Bitmap;

/**
 * The bitmaps rendered once per head style and scale (SphereRenderer, RobotMath.bitmapCache): the
 * front face's mask, the back face's mask and the backdrop laid behind the face's cells.
 */
public final class BitmapSet {
    public final Bitmap frontMask;
    public final Bitmap backMask;
    public final Bitmap backdrop;

    public BitmapSet(Bitmap frontMask, Bitmap backMask, Bitmap backdrop) {
        this.frontMask = frontMask;
        this.backMask = backMask;
        this.backdrop = backdrop;
    }
}
