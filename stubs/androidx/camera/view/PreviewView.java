// Stand-in for CameraX's PreviewView (androidx.camera.view, not served by any registry here): a
// view that shows the frames of the Preview use case it provides the surface for.
package androidx.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.camera.core.Preview;

public final class PreviewView extends FrameLayout {
    public enum ScaleType {
        FILL_CENTER(ImageView.ScaleType.CENTER_CROP);

        final ImageView.ScaleType imageScaleType;

        ScaleType(ImageView.ScaleType imageScaleType) {
            this.imageScaleType = imageScaleType;
        }
    }

    private final ImageView frameView;
    private ScaleType scaleType = ScaleType.FILL_CENTER;

    public PreviewView(Context context) {
        super(context);
        frameView = new ImageView(context);
        frameView.setScaleType(scaleType.imageScaleType);
        addView(frameView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ScaleType getScaleType() {
        return scaleType;
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
        frameView.setScaleType(scaleType.imageScaleType);
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return (Bitmap image) -> post(() -> frameView.setImageBitmap(image));
    }
}
