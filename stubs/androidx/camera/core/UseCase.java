// Stand-in for CameraX's UseCase (androidx.camera.core, not served by any registry here): the base
// of Preview, ImageAnalysis and ImageCapture, which the stand-in camera provider binds and feeds.
package androidx.camera.core;

import android.graphics.Bitmap;

public abstract class UseCase {
    /** Receives the current camera image while the use case is bound. */
    public abstract void onFrame(Bitmap image, long timestampNanos);
}
